package unnamed;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Reads the downloaded permission list (key -> permission ids) and hands it to the loader; an empty holder when absent. */
public class PermissionLoadTask implements Runnable {
    public final Context context;
    public final ValueConsumer consumer;

    public PermissionLoadTask(Context context, ValueConsumer consumer) {
        this.context = context;
        this.consumer = consumer;
    }

    @Override
    public void run() {
        Map<String, List<Integer>> map = null;
        File file = new File(Preconditions.getKey(context), StringDecoder.decode(""));
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                byte[] data = new byte[(int) file.length()];
                int n = 0;
                while (n < data.length) {
                    int r = in.read(data, n, data.length - n);
                    if (r < 0) break;
                    n += r;
                }
                JSONObject json = new JSONObject(new String(data, 0, n, "UTF-8"));
                map = new HashMap<>();
                for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                    String key = it.next();
                    JSONArray ids = json.optJSONArray(key);
                    List<Integer> list = new ArrayList<>();
                    for (int i = 0; ids != null && i < ids.length(); i++) list.add(ids.optInt(i));
                    map.put(key, list);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        consumer.accept(NullableHolder.of(map));
    }
}
