package unnamed;

/** A named marker: a unique sentinel object, or a named position in an animation. */
public class Marker {
    public final String name;

    public Marker(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return '<' + name + '>';
    }
}
