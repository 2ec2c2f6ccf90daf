// Stand-in for the ZX device-id SDK's module base (not served here): the message listener.
package com.zx.module.base;

public interface Listener {
    void onMessage(String name, String data);
}
