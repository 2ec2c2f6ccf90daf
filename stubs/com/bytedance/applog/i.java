// Stand-in for the network-state holder inside ByteDance's applog SDK (not served here).
package com.bytedance.applog;

import java.util.concurrent.atomic.AtomicBoolean;

public class i {
    public static volatile long oO0Oo00o;
    public static volatile x2.a o00ooOoo = x2.a.NONE;
    public static final AtomicBoolean o0OOoOOO = new AtomicBoolean(false);

    public final Object OooOo0o;

    public i(Object owner) { OooOo0o = owner; }
}
