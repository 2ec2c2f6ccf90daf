package unnamed;

/** Manages the image loads of one page; clearing a target cancels its load and frees its resource. */
public interface ImageRequestManager {
    void clear(Object target);
}
