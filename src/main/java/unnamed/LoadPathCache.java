package unnamed;

import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Holds load paths keyed by class pair, plus a shared empty load path. */
public class LoadPathCache {
  public static final ResourceLoadPath<?, ?, ?> EMPTY_LOAD_PATH =
      new ResourceLoadPath<>(Object.class, Object.class,
              Object.class, Collections.singletonList(new ResourceDecodePath<>(
                      Object.class, Object.class, Object.class, Collections.emptyList(),
                      new IdentityTranscoder<>(), null)), null);
  public final ArrayMap<ClassPairKey, ResourceLoadPath<?, ?, ?>> loadPaths = new ArrayMap<>();
  public final AtomicReference<ClassPairKey> lastKey = new AtomicReference<>();

}
