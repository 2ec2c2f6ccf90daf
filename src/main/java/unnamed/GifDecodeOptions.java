/*
 * Defines two keyed Glide options for GIF decoding: the decode format, defaulting to
 * DecodeFormat.DEFAULT, and an animation-disable flag, defaulting to false.
 */
package unnamed;

import com.bumptech.glide.load.DecodeFormat;

/**
 * 配置相关的参数
 */
public final class GifDecodeOptions {

    public static final GlideOption<DecodeFormat> DECODE_FORMAT = GlideOption.of(
            "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", DecodeFormat.DEFAULT);

    public static final GlideOption<Boolean> DISABLE_ANIMATION =
            GlideOption.of("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", false);
}
