/*
 * Holds a fixed main version number, assigned zero when the class initializes.
 */
package unnamed;

public class AdConstants {
  public static final int MAIN_VERSION;

  static {
    MAIN_VERSION = 0;
    String.valueOf(5030090).charAt(0);
  }
}
