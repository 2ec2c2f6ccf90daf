// Stand-in for the maker's SDK com.xiang.yun (not served here): the lifecycle observer of an ad loader (named as the app imports it).
package com.xiang.yun.major.adcore.ad.loader;

import androidx.lifecycle.LifecycleObserver;

public class LifeCycleLoader$1 implements LifecycleObserver {
    public final Object loader;

    public LifeCycleLoader$1(Object loader) {
        this.loader = loader;
    }
}
