/*
 * Holds the device-id server URL, context path and key settings, each read once from a JVM system
 * property when the class loads. The public fields can be reassigned later, and the getters return
 * whatever value they hold at the time.
 */
package com.zx.net;

public class BaseConfig {

    public static String baseUrl = System.getProperty("deviceid.server.url", "");
    public static String context = System.getProperty("deviceid.server.context", "");
    public static String key = System.getProperty("deviceid.key", "");
    public static String aesKey = System.getProperty("deviceid.aes.key", "");
    public static String keySeed = System.getProperty("deviceid.key.seed", "");

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static String getContext() {
        return context;
    }
}
