/*
 * Loads the ROM match configuration, preferring rom_match_config.json in the directory from
 * StorageDirs.getConfigDir and falling back to the same file name in the app assets. The JSON is
 * streamed into a RomConfig that holds a version and RomItem entries keyed by rom_id, each entry
 * with a FeatureGroup of key, value and condition items. loadConfig caches a successful result and
 * tracks progress in loadState. A later call returns the cached object, while a failed load is
 * attempted again on the next call.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.JsonReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.LinkedHashMap;
import java.util.Objects;

public class RomMatchConfigLoader {

    /**
     * Null until a parse completes; once set, loadConfig returns it without reading any source
     * again.
     */
    public RomConfig config;
    /**
     * Holds 0 before any attempt, 1 while loading, 2 after a failed attempt and 3 after success; 4
     * stops loading but nothing in this class sets it.
     */
    public int loadState=0;
    public Context appContext;

    public static RomMatchConfigLoader instance;


    /**
     * Keeps the application context rather than the caller's whenever one exists, so an activity
     * passed in is not retained. With a null argument, requireNonNull on
     * RomPermissionManager.getInstance fails fast if there is no manager, and the loader then
     * takes the manager's stored appContext.
     */
    public RomMatchConfigLoader(Context activity) {
        if (activity != null) {
            if (activity.getApplicationContext() != null) {
                appContext = activity.getApplicationContext();
            } else {
                appContext = activity;
            }
        } else {
            Objects.requireNonNull(RomPermissionManager.getInstance());
            appContext = RomPermissionManager.appContext;
        }
    }


    public RomConfig loadConfig() {

        if (config != null) {
            return config;
        }
        // 1: loading in progress, 4: loading disabled
        if (loadState == 4 || loadState == 1) {
            // While the state is 1, a second caller gets null instead of starting a parallel read.
            // State 2 is not checked here, so a failed load is simply retried.
            return config;
        }

        config = null;
        // Set to 1 before any I/O, so a call made during the read takes the early return above.
        loadState = 1;
        JsonReader reader = null;
        String folder = StorageDirs.getConfigDir();
        try {
            File jsonFile = null;
            jsonFile = new File(folder, "rom_match_config.json");
            // A missing file leaves reader null instead of failing, which sends control to the
            // assets fallback.
            if (jsonFile.exists()) {
                reader = new JsonReader(new InputStreamReader(new FileInputStream(jsonFile), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }


        if (reader == null) {
            // 若从文件加载失败,在从assets中加载
            AssetManager manager = appContext.getResources().getAssets();
            InputStreamReader inReader = null;
            try {
                // Any failure opening the asset, including its absence, is only printed and leaves
                // reader null.
                inReader = new InputStreamReader(manager.open("rom_match_config.json"), "UTF-8");
                reader = new JsonReader(inReader);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (reader == null) {
            // Neither source could be opened, so the state becomes 2 with config still null, and
            // the next call tries both sources again.
            loadState = 2;
        } else {
            try {
                // Each object level reads names in a loop and handles only the keys it knows,
                // passing over the rest with skipValue so that extra fields in the file do not
                // break parsing.
                reader.beginObject();
                RomConfig nConfig = new RomConfig();
                while (reader.hasNext()) {
                    String attr = reader.nextName();
                    if ("version".equals(attr)) {
                        nConfig.version = reader.nextInt();
                        continue;
                    }
                    if ("rom_items".equals(attr)) {
                        reader.beginArray();
                        LinkedHashMap<Integer, RomItem> items = new LinkedHashMap<>();
                        while (reader.hasNext()) {
                            reader.beginObject();
                            RomItem itemData = new RomItem();
                            while (reader.hasNext()) {
                                String roomAttr = reader.nextName();
                                if ("rom_id".equals(roomAttr)) {
                                    itemData.id = reader.nextInt();
                                    continue;
                                }
                                if ("rom_name".equals(roomAttr)) {
                                    itemData.name = reader.nextString();
                                    continue;
                                }
                                if ("feature_items".equals(roomAttr)) {
                                    reader.beginArray();
                                    FeatureGroup rootfeature = new FeatureGroup();
                                    itemData.featureInfo = rootfeature;
                                    while (reader.hasNext()) {
                                        FeatureGroup.ConditionItem featureItem = new FeatureGroup.ConditionItem();
                                        reader.beginObject();
                                        while (reader.hasNext()) {
                                            String featureAttr = reader.nextName();
                                            if ("key".equals(featureAttr)) {
                                                featureItem.key = reader.nextString();
                                                continue;
                                            }
                                            if ("value".equals(featureAttr)) {
                                                featureItem.value = reader.nextString();
                                                continue;
                                            }
                                            if ("condition".equals(featureAttr)) {
                                                featureItem.operator = reader.nextString();
                                                continue;
                                            }
                                            reader.skipValue();
                                        }
                                        reader.endObject();
                                        rootfeature.items.add(featureItem);
                                    }
                                    reader.endArray();
                                    continue;
                                }
                                reader.skipValue();
                            }
                            // Items are keyed by rom_id in a LinkedHashMap, so their order follows
                            // the file. A repeated rom_id replaces the earlier item's value but
                            // keeps its first position: ids 5, 7, 5 give keys 5 then 7, with key 5
                            // holding the data of the second item.
                            items.put(itemData.id, itemData);
                            reader.endObject();
                            // Assigned inside the loop, so an empty rom_items array leaves
                            // nConfig.romItems at whatever a new RomConfig starts with.
                            nConfig.romItems = items;
                        }
                        reader.endArray();
                        continue;
                    }
                    reader.skipValue();
                }
                reader.endObject();
                // config is set only after the whole object has been read, so a partial parse
                // never becomes the cached result.
                config = nConfig;
                loadState = 3;
            } catch (IOException e) {
                e.printStackTrace();
                loadState = 2;
            }
        }
        // Null after any failure, so callers must check the result.
        return config;
    }

}
