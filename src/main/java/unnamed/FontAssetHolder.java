package unnamed;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class FontAssetHolder {
    public final LookupKey<String> stringKeys = new LookupKey<>();
    public final Map<LookupKey<String>, Typeface> fontCacheByKey = new HashMap<>();
    public final Map<String, Typeface> fontCache = new HashMap<>();
    public final AssetManager assets;
    public String fontExtension;

    public FontAssetHolder(Drawable.Callback callback) {
        this.fontExtension = ".ttf";
        Drawable.Callback callback2 = callback;
        if (!(callback2 instanceof View)) {
            LogFacade.recordKey("LottieDrawable must be inside of a view for images to work.");
            this.assets = null;
            return;
        }
        this.assets = ((View) callback2).getContext().getAssets();
    }
}
