/*
 * Holds a name and an enabled flag; the Boolean can be null.
 */
package unnamed;

public class NamedFlag {

    public Boolean enabled;

    public String name;
}
