package com.eltaria.callmodule.flash

import androidx.lifecycle.ViewModel

/** The flash settings page's view model: the page keeps its state in FlashSettingsSaver. */
class CallFlashSettingViewModel : ViewModel()
