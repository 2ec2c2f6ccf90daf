package unnamed;

import android.os.Environment;

import java.io.File;

/** Where config files shared between the maker's apps lie (the root of the external storage). */
public final class FilePaths {
    public static final String configDir = Environment.getExternalStorageDirectory().getPath() + File.separator;

    private FilePaths() {
    }
}
