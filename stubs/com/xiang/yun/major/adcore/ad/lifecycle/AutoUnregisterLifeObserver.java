// Stand-in for the maker's SDK com.xiang.yun (not served here): a lifecycle observer that removes itself when its owner is destroyed.
package com.xiang.yun.major.adcore.ad.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public abstract class AutoUnregisterLifeObserver implements LifecycleEventObserver {
    public Lifecycle lifecycle;

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY && lifecycle != null) lifecycle.removeObserver(this);
    }
}
