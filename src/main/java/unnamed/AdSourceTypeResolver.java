/*
 * Maps an ad loader to an AdSourceType in two steps. The loader's ad source gives a string source
 * type, which selects an inner table, and the loader's adType number then selects the type within
 * that table. The static block builds every table once, when the class loads. resolveSourceType
 * only reads the tables and falls back to OTHER whenever a step finds nothing.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

public class AdSourceTypeResolver {

    /**
     * The outer key is a source-type string and the inner key is an ad-type code. The same number
     * can mean different types in different tables: for example, 6 is REWARD_VIDEO in the first
     * table but INTERACTION in the second. The map is public and mutable, so anything written to
     * it after class load changes later lookups.
     */
    public static final Map<String, Map<Integer, AdSourceType>> SOURCE_TYPE_MAP = new HashMap<>();

    static {
        // Each table is created, registered in the outer map, and only then filled. This works
        // because the outer map keeps a reference to the same inner map object, so puts made after
        // registration are visible through it.
        Map<Integer, AdSourceType> typeMap = new HashMap<>();
        // The key comes from StringDecoder.decode. If two blocks produce equal keys, the later put
        // replaces the earlier table in the outer map.
        SOURCE_TYPE_MAP.put(StringDecoder.decode(""), typeMap);
        // Several codes may share one type: here 3, 5 and 7 all give FEED, and both 9 and 11 give
        // INTERACTION.
        typeMap.put(3, AdSourceType.FEED);
        typeMap.put(5, AdSourceType.FEED);
        typeMap.put(6, AdSourceType.REWARD_VIDEO);
        typeMap.put(7, AdSourceType.FEED);
        typeMap.put(8, AdSourceType.SPLASH);
        typeMap.put(9, AdSourceType.INTERACTION);
        typeMap.put(10, AdSourceType.BANNER);
        typeMap.put(11, AdSourceType.INTERACTION);
        typeMap.put(12, AdSourceType.FULL_VIDEO);

        // Reassigning typeMap starts a new table; the previous table stays reachable only through
        // the outer map.
        typeMap = new HashMap<>();
        SOURCE_TYPE_MAP.put(StringDecoder.decode(""), typeMap);
        typeMap.put(1, AdSourceType.INTERACTION);
        typeMap.put(2, AdSourceType.REWARD_VIDEO);
        typeMap.put(4, AdSourceType.FEED);
        typeMap.put(5, AdSourceType.FULL_VIDEO);
        typeMap.put(6, AdSourceType.INTERACTION);
        typeMap.put(7, AdSourceType.SPLASH);
        typeMap.put(8, AdSourceType.FEED);
        typeMap.put(12, AdSourceType.INTERACTION);
        typeMap.put(15, AdSourceType.INTERACTION);
        typeMap.put(16, AdSourceType.FEED);
        typeMap.put(17, AdSourceType.FEED);
        typeMap.put(20, AdSourceType.BANNER);
        typeMap.put(21, AdSourceType.BANNER);
        typeMap.put(23, AdSourceType.BANNER);

        typeMap = new HashMap<>();
        SOURCE_TYPE_MAP.put(StringDecoder.decode(""), typeMap);
        typeMap.put(2, AdSourceType.SPLASH);
        typeMap.put(3, AdSourceType.FEED);
        // Insertion order does not matter in a HashMap, so placing 9 between 3 and 4 behaves the
        // same as any other position.
        typeMap.put(9, AdSourceType.FEED);
        typeMap.put(4, AdSourceType.FEED);
        typeMap.put(5, AdSourceType.FEED);
        typeMap.put(6, AdSourceType.REWARD_VIDEO);
        typeMap.put(7, AdSourceType.BANNER);
        typeMap.put(8, AdSourceType.INTERACTION);
        typeMap.put(10, AdSourceType.INTERACTION);

        typeMap = new HashMap<>();
        SOURCE_TYPE_MAP.put(StringDecoder.decode(""), typeMap);
        typeMap.put(1, AdSourceType.REWARD_VIDEO);
        typeMap.put(2, AdSourceType.FEED);
        typeMap.put(3, AdSourceType.INTERACTION);
        typeMap.put(4, AdSourceType.BANNER);
        typeMap.put(5, AdSourceType.FULL_VIDEO);
        typeMap.put(6, AdSourceType.SPLASH);
        typeMap.put(7, AdSourceType.INTERACTION);

        typeMap = new HashMap<>();
        SOURCE_TYPE_MAP.put(StringDecoder.decode(""), typeMap);
        // This table holds a single code: only 1 resolves, to FEED, and every other adType falls
        // back to OTHER.
        typeMap.put(1, AdSourceType.FEED);

        typeMap = new HashMap<>();
        SOURCE_TYPE_MAP.put(StringDecoder.decode(""), typeMap);
        typeMap.put(1, AdSourceType.SPLASH);
        typeMap.put(2, AdSourceType.FEED);
        typeMap.put(3, AdSourceType.INTERACTION);
        typeMap.put(4, AdSourceType.REWARD_VIDEO);
        typeMap.put(5, AdSourceType.FULL_VIDEO);

        typeMap = new HashMap<>();
        SOURCE_TYPE_MAP.put(StringDecoder.decode(""), typeMap);
        typeMap.put(1, AdSourceType.BANNER);
        typeMap.put(2, AdSourceType.FEED);

        typeMap = new HashMap<>();
        SOURCE_TYPE_MAP.put(StringDecoder.decode(""), typeMap);
        typeMap.put(1, AdSourceType.REWARD_VIDEO);
        // OTHER is stored explicitly for some codes, which gives the same result that a missing
        // code would produce in resolveSourceType.
        typeMap.put(2, AdSourceType.OTHER);
        typeMap.put(3, AdSourceType.FEED);

        typeMap = new HashMap<>();
        SOURCE_TYPE_MAP.put(StringDecoder.decode(""), typeMap);
        typeMap.put(1, AdSourceType.REWARD_VIDEO);
        typeMap.put(2, AdSourceType.OTHER);
        typeMap.put(3, AdSourceType.FEED);
        typeMap.put(4, AdSourceType.INTERACTION);
        typeMap.put(5, AdSourceType.OTHER);
        typeMap.put(6, AdSourceType.REWARD_VIDEO);

        typeMap = new HashMap<>();
        SOURCE_TYPE_MAP.put(StringDecoder.decode(""), typeMap);
        typeMap.put(1, AdSourceType.FEED);
        typeMap.put(2, AdSourceType.INTERACTION);
        typeMap.put(3, AdSourceType.FEED);
        typeMap.put(4, AdSourceType.SPLASH);
        typeMap.put(5, AdSourceType.REWARD_VIDEO);
        typeMap.put(6, AdSourceType.FULL_VIDEO);

        typeMap = new HashMap<>();
        SOURCE_TYPE_MAP.put(StringDecoder.decode(""), typeMap);
        typeMap.put(1, AdSourceType.REWARD_VIDEO);
        typeMap.put(2, AdSourceType.FEED);
        typeMap.put(3, AdSourceType.INTERACTION);
        typeMap.put(4, AdSourceType.REWARD_VIDEO);
        typeMap.put(5, AdSourceType.FEED);
        typeMap.put(7, AdSourceType.BANNER);
        typeMap.put(6, AdSourceType.SPLASH);

        typeMap = new HashMap<>();
        SOURCE_TYPE_MAP.put(StringDecoder.decode(""), typeMap);
        typeMap.put(1, AdSourceType.REWARD_VIDEO);
        typeMap.put(2, AdSourceType.FULL_VIDEO);
        typeMap.put(3, AdSourceType.FEED);
        typeMap.put(4, AdSourceType.FEED);
        typeMap.put(5, AdSourceType.FEED);
        typeMap.put(6, AdSourceType.OTHER);
        typeMap.put(7, AdSourceType.SPLASH);

        typeMap = new HashMap<>();
        SOURCE_TYPE_MAP.put(StringDecoder.decode(""), typeMap);
        typeMap.put(1, AdSourceType.REWARD_VIDEO);
        typeMap.put(2, AdSourceType.INTERACTION);
        typeMap.put(3, AdSourceType.FEED);
        typeMap.put(4, AdSourceType.INTERACTION);

        typeMap = new HashMap<>();
        SOURCE_TYPE_MAP.put(StringDecoder.decode(""), typeMap);
        typeMap.put(1, AdSourceType.BANNER);
        typeMap.put(2, AdSourceType.SPLASH);
        typeMap.put(3, AdSourceType.INTERACTION);
        typeMap.put(4, AdSourceType.FEED);
        typeMap.put(5, AdSourceType.REWARD_VIDEO);
        typeMap.put(6, AdSourceType.FULL_VIDEO);

        typeMap = new HashMap<>();
        SOURCE_TYPE_MAP.put(StringDecoder.decode(""), typeMap);
        typeMap.put(1, AdSourceType.SPLASH);
        typeMap.put(2, AdSourceType.REWARD_VIDEO);
        typeMap.put(4, AdSourceType.INTERACTION);
        typeMap.put(3, AdSourceType.FEED);

        typeMap = new HashMap<>();
        SOURCE_TYPE_MAP.put(StringDecoder.decode(""), typeMap);
        typeMap.put(1, AdSourceType.SPLASH);
        typeMap.put(2, AdSourceType.REWARD_VIDEO);
        typeMap.put(3, AdSourceType.FULL_VIDEO);

        typeMap = new HashMap<>();
        SOURCE_TYPE_MAP.put(StringDecoder.decode(""), typeMap);
        typeMap.put(1, AdSourceType.FEED);
        typeMap.put(2, AdSourceType.REWARD_VIDEO);
        typeMap.put(3, AdSourceType.INTERACTION);
        typeMap.put(4, AdSourceType.SPLASH);

        typeMap = new HashMap<>();
        SOURCE_TYPE_MAP.put(StringDecoder.decode(""), typeMap);
        typeMap.put(1, AdSourceType.REWARD_VIDEO);

        typeMap = new HashMap<>();
        SOURCE_TYPE_MAP.put(StringDecoder.decode(""), typeMap);
        typeMap.put(1, AdSourceType.SPLASH);

        typeMap = new HashMap<>();
        SOURCE_TYPE_MAP.put(StringDecoder.decode(""), typeMap);
        typeMap.put(1, AdSourceType.SPLASH);
        typeMap.put(2, AdSourceType.REWARD_VIDEO);
        typeMap.put(3, AdSourceType.FULL_VIDEO);
        typeMap.put(4, AdSourceType.INTERACTION);
        typeMap.put(5, AdSourceType.BANNER);
        typeMap.put(6, AdSourceType.FEED);
        typeMap.put(7, AdSourceType.INTERACTION);


        typeMap = new HashMap<>();
        SOURCE_TYPE_MAP.put(StringDecoder.decode(""), typeMap);
        typeMap.put(1, AdSourceType.REWARD_VIDEO);
        typeMap.put(8, AdSourceType.FEED);
        typeMap.put(6, AdSourceType.FEED);

        typeMap = new HashMap<>();
        SOURCE_TYPE_MAP.put(StringDecoder.decode(""), typeMap);
        typeMap.put(1, AdSourceType.SPLASH);
        typeMap.put(2, AdSourceType.REWARD_VIDEO);
        typeMap.put(4, AdSourceType.INTERACTION);
        typeMap.put(5, AdSourceType.BANNER);
        typeMap.put(8, AdSourceType.FEED);

        typeMap = new HashMap<>();
        SOURCE_TYPE_MAP.put(StringDecoder.decode(""), typeMap);
        typeMap.put(1, AdSourceType.SPLASH);
        typeMap.put(2, AdSourceType.REWARD_VIDEO);
        typeMap.put(4, AdSourceType.INTERACTION);
        typeMap.put(8, AdSourceType.FEED);
        typeMap.put(9, AdSourceType.FEED);
        typeMap.put(12, AdSourceType.INTERACTION);

        typeMap = new HashMap<>();
        SOURCE_TYPE_MAP.put(StringDecoder.decode(""), typeMap);
        typeMap.put(2, AdSourceType.REWARD_VIDEO);
        typeMap.put(4, AdSourceType.INTERACTION);
        typeMap.put(1, AdSourceType.SPLASH);

        typeMap = new HashMap<>();
        // This last table is registered with no entries, so a loader whose source type selects it
        // resolves to OTHER whatever its adType.
        SOURCE_TYPE_MAP.put(StringDecoder.decode(""), typeMap);

    }

    /**
     * Returns the type for the loader and never returns null. Example: if the source type selects
     * the first table, adType 12 gives FULL_VIDEO, while adType 4, which is absent there, gives
     * OTHER. A null source, a source that is an AdExtraInfo, or a source type with no table also
     * gives OTHER.
     */
    public static AdSourceType resolveSourceType(AdLoader loader) {
        AdSource2 source = loader.getAdSource();
        Map<Integer, AdSourceType> sourceTypeMap;
        AdSourceType sourceType = null;
        // Short-circuit order matters here. The null check guards both the instanceof test and the
        // getSourceType call, and the table lookup is assigned inside the condition so that the
        // inner get runs only when a table exists.
        if(source != null
                      && !(source instanceof AdExtraInfo)
                      && (sourceTypeMap = SOURCE_TYPE_MAP.get(loader.getAdSource().getSourceType())) != null) {
            // loader.adType is the inner key. A code not present in the table yields null here,
            // and the return statement turns that into OTHER.
            sourceType = sourceTypeMap.get(loader.adType);
        }
        return sourceType == null ? AdSourceType.OTHER : sourceType;
    }

}
