/*
 * Holds a constant array of two vendor name strings.
 */
package unnamed;

public class VendorNames {

    public static final String[] VENDORS = new String[]{
            "Google",
            "OnePlus",
    };
}
