// Stand-in for the network-state holder inside ByteDance's applog SDK (not served here).
package com.bytedance.applog;

import java.util.concurrent.atomic.AtomicBoolean;

public class i {
    public static volatile long lastNetworkCheckTime;
    public static volatile x2.a networkType = x2.a.NONE;
    public static final AtomicBoolean networkReceiverRegistered = new AtomicBoolean(false);

    public final Object owner;

    public i(Object owner) { this.owner = owner; }
}
