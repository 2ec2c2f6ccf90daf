package unnamed;

import java.util.LinkedHashMap;

/** The ROM match config: its version and the ROMs by id, each with the features that identify it. */
public class RomConfig {
    public int version;
    public LinkedHashMap<Integer, RomItem> romItems = new LinkedHashMap<>();
}
