package unnamed;

/** A width and height in pixels (a target or maximum image size). */
public class TextureConfig {
    public final int width;
    public final int height;

    public TextureConfig(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
