/*
 * Mutable holder for a single int that any code can read and write.
 */
package unnamed;

public class ValueHolder2 {
    public int value;
}
