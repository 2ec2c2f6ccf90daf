package unnamed;

/** Where a native library lookup logs its steps. */
public interface LibraryLogger {
}
