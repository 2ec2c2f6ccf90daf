/*
 * Supplies a ViewModelStore on demand. Each invoke calls the owner producer again and returns that
 * owner's store, so the owner is resolved at call time rather than at construction.
 */
package com.eltaria.callmodule.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreProvider : Function0<ViewModelStore> {
    private final val ownerProducer: Function0<ViewModelStoreOwner>

    constructor(ownerProducer: Function0<out ViewModelStoreOwner>) {
        this.ownerProducer = ownerProducer
    }

    override fun invoke(): ViewModelStore {
        return this.ownerProducer.invoke().viewModelStore
    }
}
