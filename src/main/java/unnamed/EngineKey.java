/*
 * A cache key made from the eight inputs of a resource load: model, signature, size,
 * transformations, resource class, transcode class and options. Both equals and hashCode use all
 * eight, so two keys match only when every input matches. The hash is computed on first use and
 * then reused.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.util.Map;
import java.util.Objects;

/**
 * A key object that uniquely identifies the inputs into a resource load.
 */
public class EngineKey implements CacheKey {
  public final Object model;
  public final int width;
  public final int height;
  public final CacheKey signature;
  public final Class<?> resourceClass;
  public final Class<?> transcodeClass;
  public final GlideOptions options;
  public final Map<Class<?>, ResourceTransformation<?>> transformations;

  /**
   * Zero means the hash has not been computed yet; a hash that really comes out as 0 is recomputed
   * on every call.
   */
  public int cachedHashCode;

  public EngineKey(
      Object model,
      CacheKey signature,
      int width,
      int height,
      Map<Class<?>, ResourceTransformation<?>> transformations,
      Class<?> resourceClass,
      Class<?> transcodeClass,
      GlideOptions options) {
    // Each reference argument is checked and throws NullPointerException when null; width and
    // height are not checked.
    this.model = Objects.requireNonNull(model, "Argument must not be null");
    this.signature =
        Objects.requireNonNull(signature, "Signature must not be null");
    this.width = width;
    this.height = height;
    this.transformations =
        Objects.requireNonNull(transformations, "Argument must not be null");
    this.resourceClass = Objects.requireNonNull(
        resourceClass, "Resource class must not be null");
    this.transcodeClass = Objects.requireNonNull(
        transcodeClass, "Transcode class must not be null");
    this.options = Objects.requireNonNull(options, "Argument must not be null");
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof EngineKey) {
      EngineKey other = (EngineKey) o;
      return model.equals(other.model)
          && signature.equals(other.signature)
          && height == other.height
          && width == other.width
          && transformations.equals(other.transformations)
          && resourceClass.equals(other.resourceClass)
          && transcodeClass.equals(other.transcodeClass)
          && options.equals(other.options);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 and adds the next field; with a model hash of 1, a signature hash
    // of 2 and a width of 100, the result goes 1, 33, 1123.
    if (cachedHashCode == 0) {
      cachedHashCode = model.hashCode();
      cachedHashCode = 31 * cachedHashCode + signature.hashCode();
      cachedHashCode = 31 * cachedHashCode + width;
      cachedHashCode = 31 * cachedHashCode + height;
      cachedHashCode = 31 * cachedHashCode + transformations.hashCode();
      cachedHashCode = 31 * cachedHashCode + resourceClass.hashCode();
      cachedHashCode = 31 * cachedHashCode + transcodeClass.hashCode();
      cachedHashCode = 31 * cachedHashCode + options.hashCode();
    }
    return cachedHashCode;
  }

  @Override
  public String toString() {
    // cachedHashCode prints 0 until hashCode has been called at least once.
    return StringUtils2.newBuilderWith("EngineKey{model=").append(model).append(", width=").append(width)
        .append(", height=").append(height).append(", resourceClass=").append(resourceClass)
        .append(", transcodeClass=").append(transcodeClass).append(", signature=").append(
            signature)
        .append(", hashCode=").append(cachedHashCode).append(", transformations=").append(
            transformations)
        .append(", options=").append(options).append('}')
        .toString();
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // Always throws UnsupportedOperationException, so this key cannot feed a disk cache digest.
    throw new UnsupportedOperationException();
  }
}
