/*
 * A Gson adapter that reads through its delegate unchanged but, when writing, may swap in the
 * adapter Gson gives for the value's actual runtime class.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public final class RuntimeTypeAdapter<T> extends TypeAdapter<T> {
    public final TypeAdapter<T> delegate;
    public final Gson gson;
    public final Type type;

    public RuntimeTypeAdapter(Gson gson, TypeAdapter<T> delegate, Type type) {
        this.gson = gson;
        this.delegate = delegate;
        this.type = type;
    }

    @Override
    public T read(JsonReader jsonReader) throws IOException {
        return this.delegate.read(jsonReader);
    }

    @Override
    public void write(JsonWriter jsonWriter, T t) throws IOException {
        TypeAdapter<T> typeAdapter = this.delegate;
        Type runtimeType = this.type;
        // A non-null value replaces the declared type with its runtime class when that type is
        // Object, a type variable or any Class. Parameterized and other declared types are kept,
        // and a null value is always written by the delegate.
        if (t != null && (runtimeType == Object.class || (runtimeType instanceof TypeVariable) || (runtimeType instanceof Class))) {
            runtimeType = t.getClass(); // 运行时类型
        }
        if (runtimeType != this.type) {
            TypeAdapter runtimeTypeAdapter = this.gson.getAdapter(TypeToken.get(runtimeType));
            // A non-reflective runtime adapter always wins. A reflective one is used only when the
            // delegate is reflective too, so a custom delegate is kept over plain reflection.
            if (!(runtimeTypeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                typeAdapter = runtimeTypeAdapter;
            } else if (typeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter) {
                typeAdapter = runtimeTypeAdapter;
            }
        }
        typeAdapter.write(jsonWriter, t);
    }
}
