package unnamed;

public interface BeginMarker extends StoreMixin {
    public static boolean begun = markBegun();

    public static boolean markBegun() {
        StringDecoder.decode("");
        return true;
    }
}
