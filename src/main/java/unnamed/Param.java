package unnamed;

/** One type argument that ResponseTypeResolver reads off a callback's generic interface: its position and nesting depth. */
public class Param {
    public final int index;
    public final int depth;

    public Param(int index, int depth) {
        this.index = index;
        this.depth = depth;
    }
}
