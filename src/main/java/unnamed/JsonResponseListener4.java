/*
 * Volley success listener that turns a JSON envelope into a typed ResponseBean with fastjson and
 * hands its data to an IResponse. When a boolean flag field is present and true, a string field is
 * first run through the StringProviderService from ServiceRouter and written back as a parsed
 * JSONArray or JSONObject. Whether the data counts as a list picks
 * EncryptedApiClient.getResponseType or getSimpleResponseType. Parse failures from either JSON
 * library end in handleError with a ParseError.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.telravik.tool.network.core.ResponseBean;
import com.telravik.tool.network.response.IResponse;

import java.lang.reflect.ParameterizedType;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonResponseListener4 implements Response.Listener {

    public final EncryptedApiClient typeResolver;
    public final IResponse responseCallback;

    @Override
    public final void onResponse(Object response) {
        EncryptedApiClient typeResolver = this.typeResolver;
        IResponse responseCallback = this.responseCallback;
        JSONObject jSONObject = (JSONObject) response;
        Objects.requireNonNull(typeResolver);
        try {
            // Boolean.valueOf(...).booleanValue() yields the same value as getBoolean; a flag that
            // is not a boolean throws org.json.JSONException and ends on the ParseError path.
            if (jSONObject.has(StringDecoder.decode("")) && Boolean.valueOf(jSONObject.getBoolean(StringDecoder.decode(""))).booleanValue()) {
                boolean isList = false;
                if (jSONObject.has(StringDecoder.decode(""))) {
                    String jsonStr = jSONObject.getString(StringDecoder.decode(""));
                    ServiceRouter router = ServiceRouter.getInstance();
                    Objects.requireNonNull(router);
                    StringProviderService strProvider = ((StringProviderService) router.getProvider(StringDecoder.decode("")));
                    Objects.requireNonNull(strProvider);
                    jsonStr = strProvider.formatString(jsonStr);
                    // The text counts as a list only if it starts and ends with the two decoded
                    // markers; any other text is parsed as an object, so text that is neither
                    // fails with JSONException.
                    if (jsonStr != null && jsonStr.startsWith(StringDecoder.decode("")) && jsonStr.endsWith(StringDecoder.decode(""))) {
                        isList = true;
                    }
                    if (jsonStr != null) {
                        // The parsed value replaces the field under a decoded key; if formatString
                        // returns null the field stays unchanged and isList stays false.
                        jSONObject.put(StringDecoder.decode(""), isList ? new JSONArray(jsonStr) : new JSONObject(jsonStr));
                    }
                }
                // The list or single-object choice changes only the target type; fastjson still
                // parses the whole envelope, including the replaced field.
                ParameterizedType type = isList ? typeResolver.getResponseType(responseCallback) : typeResolver.getSimpleResponseType(responseCallback);
                ResponseBean responseBean = ((ResponseBean) JSON.parseObject(jSONObject.toString(), type));
                if (responseCallback != null) {
                    // With a null callback the bean is parsed but delivered nowhere.
                    responseCallback.onSuccess(responseBean.data);
                }
                return;
            } 
            // Without the flag, the list choice depends on whether a decoded field already holds a
            // JSONArray; has is checked first, so get never runs on a missing key.
            boolean isList = jSONObject.has(StringDecoder.decode("")) && jSONObject.get(StringDecoder.decode("")) != null && jSONObject.get(StringDecoder.decode("")) instanceof JSONArray;
            ParameterizedType type = isList ? typeResolver.getResponseType(responseCallback) : typeResolver.getSimpleResponseType(responseCallback);
            ResponseBean responseBean = ((ResponseBean) JSON.parseObject(jSONObject.toString(), type));
            if (responseCallback != null) {
                responseCallback.onSuccess(responseBean.data);
            }
            return;
        } catch (JSONException json) {
            json.printStackTrace();
        } catch (org.json.JSONException json) {
            json.printStackTrace();
        }
        // Reached only after one of the two caught exceptions, because both success paths return
        // early.
        typeResolver.handleError(responseCallback, new ParseError());
    }

    public JsonResponseListener4(EncryptedApiClient typeResolver, IResponse responseCallback) {
        this.typeResolver = typeResolver;
        this.responseCallback = responseCallback;
    }
}
