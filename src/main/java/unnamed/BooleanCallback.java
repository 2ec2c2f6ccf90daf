/*
 * Single-method callback reporting a boolean flag, named for scroll direction.
 */
package unnamed;

public interface BooleanCallback {
    public void onChanged(boolean isScrollingUp);
}
