/*
 * Callback interface with a single onResume hook for implementers.
 */
package unnamed;

public interface Resumable {

    void onResume();
}
