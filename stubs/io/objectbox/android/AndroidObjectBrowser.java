// Stand-in for ObjectBox 3.7 (served, but its native library runs on x86_64 Linux only; data kept in memory): the debug browser (an HTTP server on the device) does not run here; start() reports that.
package io.objectbox.android;

import android.content.Context;

import io.objectbox.BoxStore;

public class AndroidObjectBrowser {
    private final BoxStore boxStore;

    public AndroidObjectBrowser(BoxStore boxStore) {
        this.boxStore = boxStore;
    }

    public boolean start(Context context) {
        return false;
    }
}
