/*
 * Adds nothing of its own; all queue behavior comes from BaseFileQueue.
 */
package unnamed;

import java.io.File;

public class DualFileStore extends BaseFileQueue {

    public DualFileStore(File bufferDirectory, File recoveryDirectory, StringHasher stringHasher) {
        super(bufferDirectory,recoveryDirectory,stringHasher);
    }
}
