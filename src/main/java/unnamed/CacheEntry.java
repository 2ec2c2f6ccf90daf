package unnamed;

/** A file kept under the app's external files, appended to line by line. */
public class CacheEntry {
    public String fileName;

    public CacheEntry(String fileName) {
        this.fileName = fileName;
    }
}
