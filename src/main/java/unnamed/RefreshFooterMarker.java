/*
 * Adds no members to RefreshFooter and only gives implementers this extra type.
 */
package unnamed;

public interface RefreshFooterMarker extends RefreshFooter {

}
