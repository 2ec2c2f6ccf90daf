// Stand-in for MMKV (served, but it has no native library for the JVM): log levels.
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug
}
