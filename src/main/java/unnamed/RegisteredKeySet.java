/*
 * Holds one static, process-wide set of string keys, in which duplicates are stored once.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class RegisteredKeySet implements LogDelegate {

  public static final Set<String> registeredKeys = new HashSet<>();

}
