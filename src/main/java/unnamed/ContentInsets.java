package unnamed;

/**
 * Exposes the edges of the content drawn by the view.
 */
public interface ContentInsets extends LayoutProvider {
    int getContentBottom();
    int getContentLeft();
    int getContentRight();
    int getContentTop();
}
