package unnamed;

/** What runs the app's downloads and can be asked about them (CompatUtils' download helpers take one). */
public interface TaskManager {
}
