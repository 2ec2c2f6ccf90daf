// Stand-in for the maker's SDK com.xiang.yun (not served here): the app-process lifecycle observer of the stats counter (named as the app imports it).
package com.xiang.yun.major.adcore.core.managers;

import androidx.lifecycle.LifecycleObserver;

public class ProcessLifecycleObserver$1 implements LifecycleObserver {
    public final Object counter;

    public ProcessLifecycleObserver$1(Object counter) {
        this.counter = counter;
    }
}
