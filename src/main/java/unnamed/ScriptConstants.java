/*
 * Holds two string constants that are decoded once, when the class is first initialized.
 */
package unnamed;

public class ScriptConstants {

    public final static String stringPrimary;
    public final static String stringSecondary;

    static {
        stringPrimary = StringDecoder.decode("");
        stringSecondary = StringDecoder.decode("");
    }

}
