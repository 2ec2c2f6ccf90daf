// Stand-in for AndroidVideoCache (not served here): the proxy's work was interrupted.
package com.danikula.videocache;

public class InterruptedProxyCacheException extends ProxyCacheException {
    public InterruptedProxyCacheException(String message) {
        super(message);
    }
}
