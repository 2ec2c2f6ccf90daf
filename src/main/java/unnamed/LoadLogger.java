package unnamed;

/** Logs the steps of loading a native library. */
public interface LoadLogger {
}
