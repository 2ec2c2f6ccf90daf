/*
 * Collects a URL, request type and parameters, then builds an ApiRequest2 and hands it to the
 * shared NetworkClient.
 */
package unnamed;

import com.telravik.tool.network.response.IResponse;

import java.util.HashMap;

public class RequestBuilder implements ApiRequest {
    public String url;
    public HashMap<String, Object> params;
    public int type;

    @Override
    public ApiRequest put(String key, Object value) {

        // 参数为null时候, 初始化
        if (params == null) {
            params = new HashMap<>();
        }
        // params stays null until the first put, so a request with no params passes null. A
        // repeated key replaces the earlier value, and returning this allows chaining.
        params.put(key, value);
        return this;
    }

    @Override
    public <T> Requester execute(IResponse<T> response) {
        ApiRequest2 request = new ApiRequest2(type, url, null, params, null);
        Requester requester = NetworkClient.ClientHolder.INSTANCE.request(null, request, response);
        return requester;
    }

    /**
     * Same as execute, except the given Requester is passed to the client as the container instead
     * of null.
     */
    public <T> Requester executeWith(Requester container, IResponse<T> response) {
        ApiRequest2 request = new ApiRequest2(type, url, null, params, null);
        Requester requester = NetworkClient.ClientHolder.INSTANCE.request(container, request, response);
        return requester;
    }
}
