package com.telravik.tool.base.live

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/** MutableLiveData whose observeValue hands on only non-null values. */
open class Live<T> : MutableLiveData<T>() {

    fun observeValue(owner: LifecycleOwner, block: (T) -> Unit) {
        observe(owner) { value -> if (value != null) block(value) }
    }
}
