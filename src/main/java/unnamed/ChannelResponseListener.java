/*
 * Turns a Volley JSON response into the channel's data. It inspects the channel's generic
 * interface to choose between the requester's list type and its simple type. It then parses the
 * whole body with fastjson as a ResponseBean and passes only the bean's data to onSuccess. A
 * RuntimeException while building the type or parsing goes to the requester's notifyFailure as a
 * ParseError, and onSuccess is then not called.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.telravik.tool.network.core.ResponseBean;
import com.telravik.tool.network.response.IResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

/** VolleyNetworkRequester's success listener: the server's envelope, its data parsed to the type the channel asks for. */
public final class ChannelResponseListener<T> implements Response.Listener<JSONObject> {
    private final VolleyNetworkRequester requester;
    private final IResponse<T> channel;

    public ChannelResponseListener(VolleyNetworkRequester requester, IResponse<T> channel) {
        this.requester = requester;
        this.channel = channel;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResponse(JSONObject response) {
        // With no channel there is nobody to report to, so the response is dropped before any
        // parsing.
        if (channel == null) return;
        ResponseBean<T> bean;
        try {
            ParameterizedType type = asksForList() ? requester.getResponseType(channel) : requester.getSimpleResponseType(channel);
            bean = JSON.parseObject(response.toString(), type);
        } catch (RuntimeException e) {
            requester.notifyFailure(channel, new ParseError(e));
            return;
        }
        // A body that parses to null still counts as a success and delivers null data.
        channel.onSuccess(bean == null ? null : bean.data);
    }

    /** Whether the channel's type argument is a list (IResponse<List<X>>). */
    private boolean asksForList() {
        // The first parameterized interface found decides. For example, IResponse<List<User>>
        // gives true, while IResponse<User> gives false because its argument is a Class, and
        // IResponse<Map<K,V>> also gives false. A channel with no parameterized interface gives
        // false.
        for (Type type : channel.getClass().getGenericInterfaces()) {
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getActualTypeArguments()[0] instanceof ParameterizedType) {
                Type raw = ((ParameterizedType) ((ParameterizedType) type).getActualTypeArguments()[0]).getRawType();
                return raw instanceof Class && List.class.isAssignableFrom((Class<?>) raw);
            }
        }
        return false;
    }
}
