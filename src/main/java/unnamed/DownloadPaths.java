/*
 * Builds download folder paths under the external storage root, joining each with the platform
 * separator: data, apk, temp and image below baseDir. The strings are computed once, when
 * DownloadDirType is first loaded, so reassigning baseDir later does not change the paths already
 * built from it.
 */
package unnamed;

import android.os.Environment;

import java.io.File;

/** The folders downloads go to; DeviceInfoHelper.initStorageDirs moves them into the app's folder where needed. */
public final class DownloadPaths {
    public static final String separator = File.separator;

    private DownloadPaths() {
    }

    public static final class DownloadDirType {
        public static String dirName = Environment.DIRECTORY_DOWNLOADS;
        public static String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        public static String baseDir = rootDir;
        public static String dataDir = baseDir + separator + "data";
        /**
         * For example, with the root /storage/emulated/0 this is /storage/emulated/0/apk.
         */
        public static String apkDir = baseDir + separator + "apk";
        public static String tempDir = baseDir + separator + "temp";
        public static String imageCacheDir = baseDir + separator + "image";

        private DownloadDirType() {
        }
    }
}
