// Stand-in for the umeng share SDK (not served here): platform keys, kept nowhere.
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {}

    public static void setWXFileProvider(String authority) {}
}
