/*
 * Subclass of AdHelperBase with no members of its own, so it behaves exactly like its base.
 */
package unnamed;

public class BaseAdHelper extends AdHelperBase{
}
