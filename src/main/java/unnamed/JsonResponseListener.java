/*
 * Volley success listener that responds to a JSON reply by making the RemoteConfigManager load
 * again through loadFromNetwork. It uses the manager's selectedName and the context, CategoryLists
 * and ScopedStringStore captured at construction.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;

import java.util.Objects;

import org.json.JSONObject;

public final class JsonResponseListener implements Response.Listener {

    public final RemoteConfigManager manager;
    public final Context context;
    public final CategoryLists categories;
    public final ScopedStringStore store;

    public JsonResponseListener(RemoteConfigManager manager, Context context, CategoryLists categories, ScopedStringStore store) {
        this.manager = manager;
        this.context = context;
        this.categories = categories;
        this.store = store;
    }

    @Override
    public final void onResponse(Object o) {
        // The payload is only cast, so a reply that is not a JSONObject throws ClassCastException;
        // its content is not given to the manager.
        JSONObject response = (JSONObject) o;
        // Throws NullPointerException at once when no manager was supplied.
        Objects.requireNonNull(this.manager);
        StringDecoder.decode("");
        this.manager.loadFromNetwork(this.manager.selectedName, this.context, this.categories, this.store);
    }
}
