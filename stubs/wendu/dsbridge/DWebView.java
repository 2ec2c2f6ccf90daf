// Stand-in for DSBridge (not served here): a WebView whose pages call methods of registered Java objects.
package wendu.dsbridge;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Pages call {@code _dsbridge.call("namespace.method", '{"data": ..., "_dscbstub": "callbackName"}')}.
 * A method taking (argument, CompletionHandler) answers later through window[callbackName](value);
 * one taking (argument) answers at once with '{"code": 0, "data": value}'. Only methods marked
 * {@link JavascriptInterface} are reachable.
 */
public class DWebView extends WebView {
    private final Map<String, Object> objects = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        this(context, null);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    /** Registers an object whose methods the page calls without a namespace. */
    public void addJavascriptInterface(Object object) {
        if (object != null) objects.put("", object);
    }

    public void evaluateJavascript(String script) {
        mainHandler.post(() -> super.evaluateJavascript(script, null));
    }

    private static String toJson(Object value) {
        if (value == null) return "null";
        if (value instanceof String) return JSONObject.quote((String) value);
        Object wrapped = JSONObject.wrap(value);
        return wrapped == null ? JSONObject.quote(value.toString()) : wrapped.toString();
    }

    private static Object convert(Object data, Class<?> type) {
        if (data == null || data == JSONObject.NULL) return null;
        if (type == String.class) return data.toString();
        return type.isInstance(data) ? data : null;
    }

    private final class Bridge {
        @JavascriptInterface
        public String call(String methodName, String argJson) {
            String namespace = "", name = methodName;
            int dot = methodName.lastIndexOf('.');
            if (dot >= 0) {
                namespace = methodName.substring(0, dot);
                name = methodName.substring(dot + 1);
            }
            Object target = objects.get(namespace);
            JSONObject result = new JSONObject();
            try {
                result.put("code", -1);
                if (target == null) return result.toString();
                JSONObject args = argJson == null ? new JSONObject() : new JSONObject(argJson);
                Object data = args.opt("data");
                String callback = args.optString("_dscbstub", null);
                for (Method m : target.getClass().getMethods()) {
                    if (!m.getName().equals(name) || !m.isAnnotationPresent(JavascriptInterface.class)) continue;
                    Class<?>[] types = m.getParameterTypes();
                    // Unlike DSBridge, which looks up only methods taking Object, optionally
                    // followed by a CompletionHandler, any first parameter type matches here, a
                    // mismatched argument arrives as null, and methods without parameters are
                    // called too.
                    if (types.length == 2 && types[1] == CompletionHandler.class) {
                        // Each completion runs the page callback and leaves it defined, so it can
                        // fire again; DSBridge's complete() also deletes window[callback]
                        // afterwards and keeps repeat calls for setProgressData.
                        CompletionHandler<Object> handler = value -> {
                            if (callback != null) {
                                evaluateJavascript("window." + callback + "&&window." + callback + "(" + toJson(value) + ")");
                            }
                        };
                        m.invoke(target, convert(data, types[0]), handler);
                        result.put("code", 0);
                    } else if (types.length == 1) {
                        result.put("data", JSONObject.wrap(m.invoke(target, convert(data, types[0]))));
                        result.put("code", 0);
                    } else if (types.length == 0) {
                        result.put("data", JSONObject.wrap(m.invoke(target)));
                        result.put("code", 0);
                    } else {
                        continue;
                    }
                    break;
                }
            } catch (JSONException | ReflectiveOperationException e) {
                try {
                    result.put("message", String.valueOf(e));
                } catch (JSONException ignored) {
                }
            }
            return result.toString();
        }
    }

    /** File choosers of old WebView versions. */
    public interface FileChooser {
        void openFileChooser(ValueCallback valueCallback, String acceptType);

        void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture);
    }
}
