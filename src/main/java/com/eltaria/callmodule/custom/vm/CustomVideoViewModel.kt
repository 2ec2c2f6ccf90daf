/*
 * Holds a flag that HandleSettingCallShowListener posts true or false to.
 */
package com.eltaria.callmodule.custom.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CustomVideoViewModel : ViewModel() {

    val successLiveData = MutableLiveData<Boolean>()
}
