// Stand-in for the bykv (Pangle mediation) bridge interface (not served here).
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int id, ValueSet values, Class<T> type);

    ValueSet values();
}
