// Stand-in for the bykv (Pangle mediation) value-set interface (not served here).
package com.bykv.vk.openvk.api.proto;

import java.util.Set;

public interface ValueSet {
    <T> T[] arrayValue(int key, Class<T> type);
    boolean booleanValue(int key);
    boolean booleanValue(int key, boolean def);
    boolean containsKey(int key);
    double doubleValue(int key);
    float floatValue(int key);
    float floatValue(int key, float def);
    int intValue(int key);
    int intValue(int key, int def);
    long longValue(int key);
    long longValue(int key, long def);
    <T> T objectValue(int key, Class<T> type);
    String stringValue(int key);
    String stringValue(int key, String def);
    boolean isEmpty();
    Set<Integer> keys();
    int size();
}
