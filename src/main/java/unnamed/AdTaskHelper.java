/*
 * Holds no state: the constructor takes a host and a spec and keeps neither.
 */
package unnamed;

public class AdTaskHelper {

    public AdTaskHelper(AdTaskHost host, AdTaskSpec spec) {
    }
}
