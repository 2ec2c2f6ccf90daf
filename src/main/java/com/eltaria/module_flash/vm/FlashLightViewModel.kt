package com.eltaria.module_flash.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import unnamed.FlashController2

/** The flashlight page: whether the torch is on. */
class FlashLightViewModel : ViewModel() {
    val flashEnabled = MutableLiveData(FlashController2.isOn)
}
