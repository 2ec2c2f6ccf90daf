/*
 * Turns a decoder that yields Bitmap resources into one that yields BitmapDrawable resources for
 * the same source type. Both the decode check and the decoding itself go through the wrapped
 * decoder. The Resources given at construction are used only when wrapping each decoded bitmap.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import java.io.IOException;

public class BitmapDrawableDecoder<DataType> implements ResourceDecoder<DataType, BitmapDrawable> {
    public final ResourceDecoder<DataType, Bitmap> decoder;
    public final Resources resources;

    public BitmapDrawableDecoder(@NonNull Resources resources, @NonNull ResourceDecoder<DataType, Bitmap> underlyingDecoder) {
        this.resources = resources;
        this.decoder = underlyingDecoder;
    }

    @Override
    public boolean canDecode(@NonNull DataType source, @NonNull GlideOptions options) throws IOException {
        return this.decoder.canDecode(source, options);
    }

    @Override
    public Resource<BitmapDrawable> decode(@NonNull DataType source, int width, int height, @NonNull GlideOptions options) throws IOException {
        Resource<Bitmap> bitmapResourceFile = this.decoder.decode(source, width, height, options);
        // The wrapped decoder's result is passed on exactly as produced, after it has applied the
        // width, height and options. Only the wrapping into a drawable resource happens here.
        return BitmapDrawableResource.of(this.resources, bitmapResourceFile);
    }
}
