// Stand-in for the ZX device-id SDK's module base (not served here): the value callback.
package com.zx.module.base;

public interface Callback {
    void callback(String value);
}
