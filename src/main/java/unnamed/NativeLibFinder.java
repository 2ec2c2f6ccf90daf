/*
 * Searches the base APK, then each split APK, for a native library stored at lib/<abi>/<name>,
 * trying ABIs in the caller's order. The first hit is returned with its ZipFile still open,
 * leaving closing to the caller; an opened APK with no hit is closed before the next one, and null
 * means no hit was found.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class NativeLibFinder implements NativeLibraryLoader.LibraryFinder {
    public final LibraryEntry findLibraryEntry(Context context, String[] supportedABIs, String mapLibName, LibraryLogger logger) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        String[] apkFiles;
        // Split paths follow the base APK at index 0, so two splits give a three-element array.
        if (appInfo.splitSourceDirs != null && appInfo.splitSourceDirs.length != 0) {
            apkFiles = new String[1 + appInfo.splitSourceDirs.length];
            apkFiles[0] = appInfo.sourceDir;
            System.arraycopy(appInfo.splitSourceDirs, 0, apkFiles, 1, appInfo.splitSourceDirs.length);
        } else {
            apkFiles = new String[]{appInfo.sourceDir};
        }

        ZipFile apkFile = null;

        for (String apkFileName : apkFiles) {
            int numTries = 0;

            // try opening the APK up to five times
            while(numTries++ < 5) {
                // An IOException simply retries, up to five open attempts per APK.
                try {
                    apkFile = new ZipFile(new File(apkFileName), ZipFile.OPEN_READ);
                    break;
                } catch (IOException e) {
                }
            }

            if (apkFile != null) {
                numTries = 0;

                while(numTries++ < 5) {
                    for (String supportedABI : supportedABIs) {
                        // Example: ABIs {arm64-v8a, armeabi-v7a} and name libfoo.so check
                        // lib/arm64-v8a/libfoo.so, then lib/armeabi-v7a/libfoo.so, using the
                        // platform separator.
                        String libPathInApk = StringBuilderUtils.newBuilder("lib").append(File.separatorChar).append(supportedABI).append(File.separatorChar).append(mapLibName).toString();
                        Object[] args = {libPathInApk, apkFileName};
                        String.format(Locale.US, "Looking for %s in APK %s...", args);
                        ZipEntry entry = apkFile.getEntry(libPathInApk);
                        if (entry != null) {
                            return new NativeLibFinder.LibraryEntry(apkFile, entry);
                        }
                    }
                }

                try {
                    apkFile.close();
                } catch (IOException e) {
                }
            }
        }

        return null;
    }

    /**
     * Pairs the matched entry with its open ZipFile so the entry's bytes can still be read.
     */
    public static class LibraryEntry {
        public ZipFile zipFile;
        public ZipEntry entry;

        public LibraryEntry(ZipFile zipFile, ZipEntry entry) {
            this.zipFile = zipFile;
            this.entry = entry;
        }
    }
}
