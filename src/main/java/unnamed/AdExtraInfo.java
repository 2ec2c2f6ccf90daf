/*
 * Abstract subtype of AdSource2 that declares no members of its own.
 */
package unnamed;

public abstract class AdExtraInfo extends AdSource2 {
}
