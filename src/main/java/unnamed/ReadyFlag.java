/*
 * Holds one volatile ready flag, so a write on one thread is visible to reads on other threads.
 */
package unnamed;

public class ReadyFlag {
    public volatile boolean ready = false;
}
