package unnamed;

import android.content.Context;

/** Loads a native library, finding it in the app's APKs through a LibraryFinder. */
public interface NativeLibraryLoader {
    interface LibraryFinder {
        NativeLibFinder.LibraryEntry findLibraryEntry(Context context, String[] supportedABIs, String mapLibName, LibraryLogger logger);
    }
}
