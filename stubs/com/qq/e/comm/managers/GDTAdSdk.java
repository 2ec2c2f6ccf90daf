// Stand-in for the Tencent GDT (YLH) ad SDK (not served here): the SDK entry; no buyer id here.
package com.qq.e.comm.managers;

import java.util.Map;

public class GDTAdSdk {
    private static final GDTAdSdk INSTANCE = new GDTAdSdk();

    public static GDTAdSdk getGDTAdManger() { return INSTANCE; }

    public String getBuyerId(Map<String, Object> params) { return ""; }
}
