/*
 * Handles a config response by parsing the string through the loader. If something usable comes
 * back, it applies the parsed lists and caches the raw response. Otherwise it marks the loader
 * loaded, notifies listeners with null and caches a fixed decoded value.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;

public final class ActivateResponseListener implements Response.Listener {

  public final RemoteConfigManager loader;
  public final Context context;
  public final ScopedStringStore callback;

  public ActivateResponseListener(RemoteConfigManager loader, Context context, ScopedStringStore callback) {
    this.loader = loader;
    this.context = context;
    this.callback = callback;
  }

  @Override
  public final void onResponse(Object response) {
    RemoteConfigManager loader = this.loader;
    Context context = this.context;
    ScopedStringStore callback = this.callback;
    final String responseString = (String) response;
    CategoryLists categoryLists = loader.parseConfig(responseString);
    // && binds tighter than ||, so this branch runs for a null result or when names, ids and urls
    // are all null; one non-null list is enough to apply the config.
    if (categoryLists == null || categoryLists.names == null && categoryLists.ids == null && categoryLists.urls == null) {
      loader.loaded.set(true);
      loader.notifyListeners(null);
      ResponseCache.save(StringDecoder.decode("Vk8="));
    } else {
      loader.applyConfig(context, categoryLists, callback);
      ResponseCache.save(responseString);
    }
  }
}
