/*
 * Forwards both permission outcomes to a wrapped callback and does nothing when that callback is
 * null. Subclasses can override either method to act before forwarding or in place of it.
 */
package com.zx.net;

import com.zx.sdk.api.PermissionCallback;

public class PermissionCallbackWrapper implements PermissionCallback {

    public final PermissionCallback delegate;

    public PermissionCallbackWrapper(PermissionCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAuthorized() {
        if (delegate != null) delegate.onAuthorized();
    }

    @Override
    public void onUnauthorized() {
        if (delegate != null) delegate.onUnauthorized();
    }
}
