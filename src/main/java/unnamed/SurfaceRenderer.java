package unnamed;

/** Renders into a surface texture and counts the frames that have arrived. */
public class SurfaceRenderer {
    public int frameCount;
}
