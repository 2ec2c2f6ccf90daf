/*
 * Shared state for load-path lookups: a map from class-pair keys to load paths, an atomic slot for
 * the most recent key, and one empty load path instance.
 */
package unnamed;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Holds load paths keyed by class pair, plus a shared empty load path. */
public class LoadPathCache {
  /**
   * Holds one decode path with no decoders and a unit transcoder, all typed to Object.
   */
  public static final LoadPath<?, ?, ?> EMPTY_LOAD_PATH =
      new LoadPath<>(Object.class, Object.class,
              Object.class, Collections.singletonList(new DecodePath<>(
                      Object.class, Object.class, Object.class, Collections.emptyList(),
                      new UnitTranscoder<>(), null)), null);
  public final ArrayMap<ClassPairKey, LoadPath<?, ?, ?>> loadPaths = new ArrayMap<>();
  public final AtomicReference<ClassPairKey> lastKey = new AtomicReference<>();

}
