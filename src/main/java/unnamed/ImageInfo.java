/*
 * Holds an image's fixed width, height, URL and path, together with a bitmap that may be attached
 * later.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

public class ImageInfo {
  public final int width;
  public final int height;
  public final String url;
  public final String path;
  /**
   * Unlike the other fields, this one is mutable and starts as null, so a bitmap can be set after
   * construction.
   */
  @Nullable public Bitmap bitmap;

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public ImageInfo(int width, int height, String url, String path, String mimeType) {
    this.width = width;
    this.height = height;
    this.url = url;
    this.path = path;
  }
}
