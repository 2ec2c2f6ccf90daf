package unnamed;

import java.io.File;

/** Files kept in a buffer directory, with a recovery directory beside it; names hashed by the given hasher. */
public class BaseFileQueue {
    public final File bufferDirectory;
    public final File recoveryDirectory;
    public final StringHasher stringHasher;

    public BaseFileQueue(File bufferDirectory, File recoveryDirectory, StringHasher stringHasher) {
        this.bufferDirectory = bufferDirectory;
        this.recoveryDirectory = recoveryDirectory;
        this.stringHasher = stringHasher;
    }
}
