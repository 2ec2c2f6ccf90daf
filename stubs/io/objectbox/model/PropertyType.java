// Stand-in for ObjectBox 3.7 (served, but its native library runs on x86_64 Linux only; data kept in memory): the stored types of properties, as the model names them.
package io.objectbox.model;

public final class PropertyType {
    public static final short Bool = 1;
    public static final short Int = 5;
    public static final short Long = 6;
    public static final short String = 9;

    private PropertyType() {
    }
}
