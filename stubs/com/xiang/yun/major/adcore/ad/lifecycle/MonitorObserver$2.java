// Stand-in for the maker's SDK com.xiang.yun (not served here): the lifecycle observer of a pending ad-listener registration (named as the app imports it).
package com.xiang.yun.major.adcore.ad.lifecycle;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public class MonitorObserver$2 implements LifecycleObserver {
    public final LifecycleOwner owner;
    public final Object listener;

    public MonitorObserver$2(LifecycleOwner owner, Object listener) {
        this.owner = owner;
        this.listener = listener;
    }
}
