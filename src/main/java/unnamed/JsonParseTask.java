/*
 * Runnable that deserializes a JSON string into the given model class with a new Gson instance and
 * hands the result, wrapped by NullableHolder.of, to a ValueConsumer.
 */
package unnamed;

import com.google.gson.Gson;
import com.test.rommatch.bean.BaseModel;

public final class JsonParseTask implements Runnable {

    public final ValueConsumer callback;
    public final String json;
    public final Class modelClass;

    @Override
    public final void run() {
        callback.accept(NullableHolder.of((BaseModel) new Gson().fromJson(json, modelClass)));
    }


    public JsonParseTask(ValueConsumer callback, String json, Class modelClass) {
        this.callback = callback;
        this.json = json;
        this.modelClass = modelClass;
    }
}
