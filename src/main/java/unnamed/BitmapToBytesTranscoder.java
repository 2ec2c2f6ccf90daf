/*
 * Turns a decoded Bitmap resource into a byte-array resource by compressing it to JPEG at quality
 * 100. It then recycles the source resource.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;

public class BitmapToBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    public final int quality = 100;

    @Override
    @Nullable
    public Resource<byte[]> transform(@NonNull Resource<Bitmap> resource, @NonNull GlideOptions options) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        resource.get().compress(this.format, this.quality, byteArrayOutputStream);
        // The bitmap resource is recycled only after compress has written all its bytes into the
        // stream, so the bitmap is not handed back while it is still being read.
        resource.recycle();
        return new BytesResource(byteArrayOutputStream.toByteArray());
    }
}
