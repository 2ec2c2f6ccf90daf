/*
 * Callable that loads an animation composition from a raw resource. It prefers the weakly held
 * context and falls back to the application context once that has been collected. It builds the
 * cache key from the context and resource id, then parses the opened stream. A missing resource
 * becomes a failed Result2 rather than a thrown exception.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public class RawResourceLoader implements Callable<Result2<Composition>> {
    public final WeakReference<Context> contextRef;
    public final Context appContext;
    public final int resId;

    public RawResourceLoader(WeakReference<Context> contextRef, Context appContext, int resId) {
        this.contextRef = contextRef;
        this.appContext = appContext;
        this.resId = resId;
    }

    @Override
    public Result2<Composition> call() throws Exception {
        Context context = contextRef.get();
        if (context == null) {
            context = this.appContext;
        }
        int rawRes = resId;
        String rawCacheKey = AnimationLoader.cacheKeyFor(context, rawRes);
        try {
            return AnimationLoader.fromJsonStream(context.getResources().openRawResource(rawRes), rawCacheKey);
        } catch (Resources.NotFoundException e) {
            return new Result2<>(e);
        }
    }
}
