/*
 * Adapts an owner-returning lambda into the ViewModelStore supplier that createViewModelLazy
 * expects, and resolves the owner on each call.
 */
package com.eltaria.callmodule.flash

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }

}
