package unnamed;

/** Holds the id of a GL texture; -1 once it is deleted. */
public class TextureHolder {
    public int textureId = -1;
}
