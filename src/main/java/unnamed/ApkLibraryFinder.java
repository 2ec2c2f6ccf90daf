package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.Objects;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * An implementation of the {@link LibraryProvider} that attempts to find
 * an Android library inside the APK file of the app itself.
 */
public class ApkLibraryFinder implements LibraryProvider {


    public static class LibraryEntry {
        public ZipFile zipFile;

        public ZipEntry zipEntry;

        public LibraryEntry(ZipFile zipFile, ZipEntry zipEntry) {
            this.zipFile = zipFile;
            this.zipEntry = zipEntry;
        }
    }

    /**
     * Will attempt to find the application's APK file and locate from it
     * a library matching the specified information.
     *
     * @param context           A context used by the OS to access files.
     * @param supportedAbis     The application's supported ABIs in the order they should be used.
     * @param libraryName       The name of the library to locate.
     * @param logger            Logger to be used.
     * @returns A LibraryEntry describing the found library, or null if none was found.
     */
    public final LibraryEntry findLibraryEntry(Context context, String[] supportedAbis, String libraryName, LoadLogger logger) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String[] apkPaths;
        if (applicationInfo.splitSourceDirs == null || applicationInfo.splitSourceDirs.length == 0) {
            apkPaths = new String[]{applicationInfo.sourceDir};
        } else {
            apkPaths = new String[(applicationInfo.splitSourceDirs.length + 1)];
            apkPaths[0] = applicationInfo.sourceDir;
            System.arraycopy(applicationInfo.splitSourceDirs, 0, apkPaths, 1, applicationInfo.splitSourceDirs.length);
        }
        ZipFile zipFile = null;
        for (String apkPath : apkPaths) {
            int attempt = 0;
            while (true) {
                int nextAttempt = attempt + 1;
                if (attempt >= 5) {
                    break;
                }
                try {
                    zipFile = new ZipFile(new File(apkPath), 1);
                    break;
                } catch (IOException e) {
                    attempt = nextAttempt;
                }
            }
            if (zipFile != null) {
                int round = 0;
                while (true) {
                    int nextRound = round + 1;
                    if (round >= 5) {
                        break;
                    }
                    for (String abi : supportedAbis) {
                        String entryPath = StringUtils2.newBuilderWith("lib").append(File.separatorChar).append(abi).append(File.separatorChar).append(libraryName).toString();
                        Object[] args = {entryPath, apkPath};
                        Objects.requireNonNull(logger);
                        String.format(Locale.US, "Looking for %s in APK %s...", args);
                        ZipEntry entry = zipFile.getEntry(entryPath);
                        if (entry != null) {
                            return new LibraryEntry(zipFile, entry);
                        }
                    }
                    round = nextRound;
                }
                try {
                    zipFile.close();
                } catch (IOException e) {
                }
            }
        }
        return null;
    }
}
