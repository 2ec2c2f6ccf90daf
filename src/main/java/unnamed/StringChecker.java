package unnamed;

import java.io.File;

/** The app's base storage folder, and clearing a path before it is written again. */
public final class StringChecker {
    /** Set by the application: its external files folder. */
    public static File externalFilesDir;

    public static String baseDir() {
        File dir = externalFilesDir != null ? externalFilesDir : PhotoPicker.getContext().getFilesDir();
        return dir.getAbsolutePath();
    }

    /** Deletes the file, or the folder with all it holds, at {@code path}; true when nothing is left there. */
    public static boolean check(String path) {
        return path == null || path.isEmpty() || delete(new File(path));
    }

    private static boolean delete(File file) {
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) delete(child);
        }
        return !file.exists() || file.delete();
    }
}
