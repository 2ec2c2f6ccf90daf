/*
 * One shared holder of three strings. The fields are volatile, so a write on one thread is seen by
 * reads on other threads.
 */
package com.zx.net;

public final class DeviceRecord {

    public volatile String first;
    public volatile String second;
    public volatile String third;

    public static final class Holder {
        public static final DeviceRecord instance = new DeviceRecord();
    }
}
