/*
 * Supplies a single byte through getByteValue.
 */
package unnamed;

public interface ByteProvider {
    byte getByteValue();
}
