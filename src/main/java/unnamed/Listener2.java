/*
 * Callback taking a single Event; Event is an empty marker type.
 */
package unnamed;

public interface Listener2 {

    void onResult(Event event);

    interface Event {
    }


}
