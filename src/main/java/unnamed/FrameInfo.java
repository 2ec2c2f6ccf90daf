package unnamed;

/** The start and end values of the keyframe a ValueCallback2 is asked about. */
public class FrameInfo<T> {
    public T startValue;
    public T endValue;
}
