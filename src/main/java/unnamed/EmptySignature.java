/*
 * Glide Key that adds no bytes to the disk cache digest; the shared EMPTY_KEY serves where a Key
 * is needed but nothing varies.
 */
package unnamed;

import com.bumptech.glide.load.Key;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class EmptySignature implements Key {
  public static final EmptySignature EMPTY_KEY = new EmptySignature();

  @Override
  public String toString() {
    return "EmptySignature";
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // Do nothing.
  }
}
