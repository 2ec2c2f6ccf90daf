package unnamed;

/** Finds a native library to load. */
public interface LibraryProvider {
}
