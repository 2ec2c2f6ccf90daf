/*
 * Loads a remote configuration and hands the chosen name to waiting listeners. requestConfig
 * answers at once when a load has finished. Otherwise it queues the listener and, if no load is
 * under way, parses a config cached in the default MMKV store or posts a request for a fresh one.
 * applyConfig picks the first installed package from the names list and collects the installed
 * ones from the urls list. It then notifies listeners directly, finishes with no selection, or
 * sends a follow-up request whose callbacks get this manager, the context, the lists and the
 * store. Each notification round calls every queued listener and then empties the queue.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfigManager {
    public static final String TAG = StringDecoder.decode("");
    /**
     * Set in requestConfig only when the app is not active; while it is true, later requests just
     * queue their listener.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Once true, requestConfig answers from selectedName with no load; set by loadFromNetwork and
     * by a cached config whose lists are all null.
     */
    public final AtomicBoolean loaded = new AtomicBoolean(false);

    /**
     * Copy-on-write, so the notification loop runs over a snapshot while other threads may add
     * listeners.
     */
    public final List<ConfigListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * First entry of the names list that is installed, or null when none is.
     */
    public String selectedName = null;
    /**
     * Entries of the urls list that are installed; cleared and rebuilt on each applyConfig.
     */
    public final Set<String> validNames = new CopyOnWriteArraySet<>();

    private RemoteConfigManager() {
    }

    /**
     * Listeners run on the calling thread and receive the given value, which may be null.
     */
    public final void notifyListeners(String packageName) {
        for (ConfigListener listener : listeners) {
            listener.onResult(packageName);
        }
        listeners.clear();
        StringDecoder.decode("");
    }

    /**
     * Marks loading finished and notifies listeners with the given value before dispatching a
     * PendingDialogTask with the lists and store; applyConfig passes null as the value.
     */
    public final void loadFromNetwork(final String deviceId, final Context context, final CategoryLists categoryLists, final ScopedStringStore scopedStringStore) {
        loaded.set(true);
        notifyListeners(deviceId);
        TaskDispatcher.execute(new PendingDialogTask(this, categoryLists, context, scopedStringStore));
    }

    /**
     * Returns null for null or empty input; malformed JSON still yields a CategoryLists, holding
     * only the lists parsed before the error.
     */
    public final CategoryLists parseConfig(String config) {
        CategoryLists categoryLists = null;
        if (TextUtils.isEmpty(config)) {
            return null;
        }
        categoryLists = new CategoryLists();
        try {
            JSONObject json = new JSONObject(config);
            JSONArray names = json.optJSONArray(StringDecoder.decode(""));
            categoryLists.names = DeviceInfoHelper.parseStringList(names);
            JSONArray ids = json.optJSONArray(StringDecoder.decode(""));
            categoryLists.ids = DeviceInfoHelper.parseStringList(ids);
            JSONArray urls = json.optJSONArray(StringDecoder.decode(""));
            categoryLists.urls = DeviceInfoHelper.parseStringList(urls);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (AppBootstrap2.isDebug()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            JSON.toJSONString(categoryLists);
        }
        return categoryLists;
    }

    /**
     * categoryLists must not be null; the store may be null, because sendConfigRequest creates one
     * when it is missing.
     */
    public final void applyConfig(final Context context, final CategoryLists categoryLists, final ScopedStringStore MMKV) {
        StringDecoder.decode("");
        selectedName = null;
        // The order of names sets priority: with names [a, b] and only b installed, b is selected;
        // with both installed, a wins.
        if (categoryLists.names != null && categoryLists.names.size() > 0) {
            for (String url : categoryLists.names) {
                if (AppUtils2.isPackageInstalled(AppBootstrap2.getApp(), url)) {
                    this.selectedName = url;
                    break;
                }
            }
        }
        StringDecoder.decode("");
        validNames.clear();
        if (categoryLists.urls != null && categoryLists.urls.size() > 0) {
            for (String url : categoryLists.urls) {
                if (AppUtils2.isPackageInstalled(AppBootstrap2.getApp(), url)) {
                    validNames.add(url);
                }
            }
        }
        if (AppBootstrap2.isDebug()) {
            StringDecoder.decode("");
            JSON.toJSONString(validNames);
        }
        // While the app is active, listeners get the selection without a further request, and
        // loaded stays false.
        if (AppBootstrap2.isActive()) {
            notifyListeners(selectedName);
            return;
        }
        // With no installed name the load ends with a null result; otherwise the follow-up request
        // carries the selected name.
        if (TextUtils.isEmpty(selectedName)) {
            loadFromNetwork(null, context, categoryLists, MMKV);
        } else {
            String url = StringDecoder.decode("");
            Response.Listener<JSONObject> activateResultListener = new JsonResponseListener(this, context, categoryLists, MMKV);
            Response.ErrorListener DevicePermissionListener = new ErrorResponseListener(this, context, categoryLists, MMKV);
            sendConfigRequest(context, null, MMKV, url, activateResultListener, DevicePermissionListener);
        }
    }

    public void requestConfig(final Context context, final ConfigListener listener) {
        StringDecoder.decode("");
        // After a finished load the listener is answered with selectedName and not queued.
        if (loaded.get()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            listener.onResult(selectedName);
            return;
        }
        // Queuing before the loading check lets a request that arrives mid-load be answered by the
        // later notification.
        listeners.add(listener);
        if (loading.get()) {
            return;
        }
        // While the app is active the flag stays false, so each request made then starts its own
        // load.
        if (!AppBootstrap2.isActive()) {
            loading.set(true);
        }
        // Use the cached config when there is one, otherwise request it.
        ScopedStringStore storeManager = null;
        MMKV defaultStore = MMKV.defaultMMKV();
        String savedConfig = defaultStore.getString(ConfigStore.KEY, "");
        CategoryLists configLists = parseConfig(savedConfig);
        if (configLists != null) {
            if (AppBootstrap2.isDebug()) {
                StringDecoder.decode("");
                MMKV.defaultMMKV().getString(ConfigStore.KEY, "");
            }
            // A cached config with all three lists null counts as a finished load with no
            // selection.
            if (configLists.names == null && configLists.ids == null && configLists.urls == null) {
                loaded.set(true);
                notifyListeners(null);
            } else {
                // storeManager is still null on this path, so applyConfig runs without a store.
                applyConfig(context, configLists, storeManager);
            }
        } else {
            StringDecoder.decode("");
            // Without a usable cached config, a request with an empty JSON body is posted, with
            // success going through ActivateResponseListener and failure to FailureListener.
            storeManager = new ScopedStringStore(context);
            ActivateResponseListener activateResultListener = new ActivateResponseListener(this, context, storeManager);
            FailureListener DevicePermissionListener = new FailureListener(this);
            String registerConfig = storeManager.buildUrlWithBase(StringDecoder.decode(""));
            BaseRequest.Builder builder = ServerJsonRequest.builder(storeManager.appContext);
            builder.url = registerConfig;
            builder.params = new JSONObject();
            // The success listener is wrapped in an adapter here, while sendConfigRequest passes
            // its listener in directly.
            builder.successListener = new SuccessListenerAdapter(activateResultListener);
            builder.errorListener = DevicePermissionListener;
            builder.method = 1;
            ((ServerJsonRequest) builder.build()).sendRequest();
        }
    }

    /**
     * Posts the current selectedName, plus the secondary names when that list is non-empty, as a
     * JSON body to a URL built on the store's base, with the given listeners handling the reply.
     */
    public final void sendConfigRequest(final Context context, final List<String> secondaryNames, ScopedStringStore scopedStringStore,
                                   final String url, final Response.Listener<JSONObject> activateResultListener,
                                   final Response.ErrorListener DevicePermissionListener) {
        // A null store is replaced by a fresh one built from the context, so callers such as
        // applyConfig may pass null.
        if (scopedStringStore == null) {
            scopedStringStore = new ScopedStringStore(context);
        }
        String name = selectedName;
        String data = scopedStringStore.buildUrlWithBase(StringDecoder.decode(""));
        JSONObject jSONObject = new JSONObject();
        // A JSONException while filling the body is printed, and the request is still sent with
        // whatever was added.
        try {
            jSONObject.put(StringDecoder.decode(""), name);
            if (secondaryNames != null && secondaryNames.size() > 0) {
                jSONObject.put(StringDecoder.decode(""), new JSONArray(secondaryNames));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseRequest.Builder builder = ServerJsonRequest.builder(scopedStringStore.appContext);
        builder.url = data;
        builder.params = jSONObject;
        builder.method = 1;
        builder.successListener = activateResultListener;
        builder.errorListener = DevicePermissionListener;
        ((ServerJsonRequest) builder.build()).sendRequest();
        if (AppBootstrap2.isDebug()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            JSON.toJSONString(secondaryNames);
        }
    }

    /**
     * Receives the selected name, or null when no name was found or the load ended with none.
     */
    public interface ConfigListener {
        void onResult(String packageName);
    }

    /**
     * Holder idiom: the single instance is created the first time InstanceHolder is touched.
     */
    public static final class InstanceHolder {
        public static final RemoteConfigManager INSTANCE = new RemoteConfigManager();
    }
}
