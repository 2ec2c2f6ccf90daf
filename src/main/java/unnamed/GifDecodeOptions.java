package unnamed;

import com.bumptech.glide.load.DecodeFormat;

/**
 * 配置相关的参数
 */
public final class GifDecodeOptions {

    public static final Option<DecodeFormat> DECODE_FORMAT = Option.of(
            "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", DecodeFormat.DEFAULT);

    public static final Option<Boolean> DISABLE_ANIMATION =
            Option.of("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", false);
}
