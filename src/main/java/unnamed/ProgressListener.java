/*
 * A callback that receives a note, a view, and current and total counts.
 */
package unnamed;

import android.view.View;

public interface ProgressListener {
    void onProgressUpdate(String note, View input, int current, int total);
}
