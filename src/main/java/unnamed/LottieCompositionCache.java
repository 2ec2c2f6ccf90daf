package unnamed;

import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;
import androidx.collection.LruCache;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class LottieCompositionCache {
  public static final LottieCompositionCache INSTANCE = new LottieCompositionCache();

  public final LruCache<String, Composition> cache = new LruCache<>(20);

  @VisibleForTesting public LottieCompositionCache() {
  }
}
