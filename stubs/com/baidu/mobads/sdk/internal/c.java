// Stand-in for an internal lookup of the Baidu Mobads ad SDK (not served here): finds nothing.
package com.baidu.mobads.sdk.internal;

public class c {
    public static c a() { return new c(); }

    public Entry a(String key) { return new Entry(); }

    public static class Entry {
        public Object a() { return null; }
    }
}
