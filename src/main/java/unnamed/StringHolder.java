/*
 * Specializes CodeValue to String values without adding any members.
 */
package unnamed;

public class StringHolder extends CodeValue<String> {
}
