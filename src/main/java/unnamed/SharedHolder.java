/*
 * Shared factory whose create ignores the layout argument and returns a new CallShowRefreshFooter
 * for the given context on every call.
 */
package unnamed;

import android.content.Context;

import com.eltaria.callmodule.ui.view.CallShowRefreshFooter;

public final class SharedHolder implements Releasable{
    public static final SharedHolder INSTANCE = new SharedHolder();

    @Override
    public RefreshFooter create(Context context, RefreshLayoutApi layout) {
        return new CallShowRefreshFooter(context);
    }
}
