// Stand-in for the maker's SDK com.xiang.yun (not served here): the lifecycle observer of a monitored ad listener (named as the app imports it).
package com.xiang.yun.major.adcore.ad.lifecycle;

import androidx.lifecycle.LifecycleObserver;

public class MonitorObserver$1 implements LifecycleObserver {
    public final Object listener;

    public MonitorObserver$1(Object listener) {
        this.listener = listener;
    }
}
