// Stand-in for the maker's wallpaper SDK (not served here): its preview page, a plain page with the texture view callers read; applying runs the app's listener.
package com.eltaria.wallpapersdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.TextureView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class DynamicWallpaperPreviewActivity extends Activity {
    public static Function0<Unit> applyListener;
    public TextureView textureView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        textureView = new TextureView(this);
        setContentView(textureView);
        textureView.setOnClickListener(v -> {
            if (applyListener != null) applyListener.invoke();
            setResult(RESULT_OK);
            finish();
        });
    }
}
