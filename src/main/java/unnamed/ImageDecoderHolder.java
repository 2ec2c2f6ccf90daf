/*
 * Groups the header parsers, content resolver, cache holder and bitmapPool used for decoding; the
 * fields are fixed at construction, and defaultConfig is one static instance shared by every
 * holder.
 */
package unnamed;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.List;

public class ImageDecoderHolder {

  public final List<ImageHeaderParser> parsers;
  public final ContentResolver contentResolver;
  public final Registry2 bitmapPool;
  public final CacheHolder cacheHolder;

  public ImageDecoderHolder(List<ImageHeaderParser> parsers, CacheHolder cacheHolder,
      Registry2 bitmapPool, ContentResolver contentResolver) {
    this.cacheHolder = cacheHolder;
    this.bitmapPool = bitmapPool;
    this.contentResolver = contentResolver;
    this.parsers = parsers;
  }

  public static final DefaultConfig defaultConfig = new DefaultConfig();
}
