/*
 * Static holder whose initializer decodes three strings when the class loads and keeps the third
 * in thirdString.
 */
package unnamed;

public class AppStrings {
    public static String firstString;
    public static String secondString;
    public static String thirdString;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        thirdString = StringDecoder.decode("");
    }

}
