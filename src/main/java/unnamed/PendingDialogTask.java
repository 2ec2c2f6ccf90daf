/*
 * When run, keeps only the request ids that are installed packages and, if any remain, sends a
 * config request for them with the stored context and store. Null ids, an empty list, or a list
 * with nothing installed all end the task without a request. In debug builds the filtered list is
 * also serialized to JSON.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class PendingDialogTask implements Runnable {
    public final RemoteConfigManager callback;
    public final CategoryLists request;
    public final Context context;
    public final ScopedStringStore listener;

    @Override
    public final void run() {
        RemoteConfigManager callback = this.callback;
        CategoryLists request = this.request;
        Context context = this.context;
        ScopedStringStore listener = this.listener;
        // Throws NullPointerException if no manager was supplied, before any package checks run.
        Objects.requireNonNull(callback);
        ArrayList<String> arrayList = null;
        // arrayList stays null when ids are null or empty, and the check below treats that the
        // same as an empty result.
        if (request.ids != null && request.ids.size() > 0) {
            arrayList = new ArrayList<>();
            for (String packageName : request.ids) {
                // Each package is checked against the application from AppBootstrap2, not against
                // the stored context.
                if (AppUtils2.isPackageInstalled(AppBootstrap2.getApp(), packageName)) {
                    arrayList.add(packageName);
                }
            }
        }
        if (AppBootstrap2.isDebug()) {
            StringDecoder.decode("");
            JSON.toJSONString(arrayList);
        }
        if (arrayList == null || arrayList.size() <= 0) {
            return;
        }
        callback.sendConfigRequest(context, arrayList, listener, StringDecoder.decode(""), null, null);
    }

    public PendingDialogTask(RemoteConfigManager remoteConfigManager, CategoryLists categoryLists, Context context, ScopedStringStore scopedStringStore) {
        this.callback = remoteConfigManager;
        this.request = categoryLists;
        this.context = context;
        this.listener = scopedStringStore;
    }
}
