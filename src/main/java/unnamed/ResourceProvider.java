package unnamed;

import android.net.Uri;

import com.bumptech.glide.load.engine.Resource;

/** Loads the resource that an android.resource uri names. */
public interface ResourceProvider {
    Resource<?> load(Uri uri);
}
