/*
 * Returns the decimal text of a string's hashCode; for example, "a" gives "97".
 */
package unnamed;

public class StringHasher {
    public String hashOf(String s) {
        int ha = s.hashCode();
        String hs = String.valueOf(ha);
        return hs;
    }
}
