/*
 * A mutable pair of a float scale and an int count, with no behavior of its own.
 */
package unnamed;

public class ScaleValues {

    public float scale;
    public int count;
}
