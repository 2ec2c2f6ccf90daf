package unnamed;

/** Folders of the files the app keeps: a downloaded rom-match config lies in the data folder. */
public final class StorageDirs {
    private StorageDirs() {
    }

    public static String getConfigDir() {
        return DownloadPaths.DownloadDirType.dataDir;
    }
}
