// Stand-in for the shuzilm device-id SDK (not served here): every query reports an empty id.
package cn.shuzilm.core;

import android.content.Context;

public class Main {
    public static void init(Context context, String key) {}

    public static void setConfig(String key, String value) {}

    public static void getQueryID(Context context, String channel, String message, int flag, Listener listener) { listener.handler(""); }

    public static void getOpenAnmsID(Context context, Listener listener) { listener.handler(""); }

    public static void getHMSOpenAnmsID(Context context, Listener listener) { listener.handler(""); }
}
