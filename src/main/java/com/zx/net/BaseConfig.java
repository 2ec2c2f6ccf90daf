package com.zx.net;

import unnamed.StringDecoder;

public class BaseConfig {

    public static String baseUrl = StringDecoder.decode("");
    public static String context = StringDecoder.decode("");
    public static String key = StringDecoder.decode("");
    public static String aesKey = StringDecoder.decode("");
    public static String keySeed = StringDecoder.decode("");

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static String getContext() {
        return context;
    }
}
