/*
 * Adapts URL models to a loader for UrlCacheKey: each URL is wrapped and passed on with size and
 * options unchanged. The factory asks the registry for the UrlCacheKey-to-InputStream loader once,
 * when building.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.net.URL;

public class UrlModelLoader implements ModelLoader<URL, InputStream> {
    public final ModelLoader<UrlCacheKey, InputStream> glideUrlLoader;

    public UrlModelLoader(ModelLoader<UrlCacheKey, InputStream> modelLoader) {
        this.glideUrlLoader = modelLoader;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull URL url, int width, int height, @NonNull GlideOptions options) {
        return this.glideUrlLoader.buildLoadData(new UrlCacheKey(url), width, height, options);
    }

    @Override
    public boolean handles(@NonNull URL url) {
        // Every URL is accepted; whether it can actually be loaded is left to the wrapped loader.
        return true;
    }

    public static class UrlModelLoaderFactory implements ModelLoaderFactory<URL, InputStream> {

        @Override
        @NonNull
        public ModelLoader<URL, InputStream> build(MultiModelLoaderFactory registry) {
            return new UrlModelLoader(registry.build(UrlCacheKey.class, InputStream.class));
        }
    }
}
