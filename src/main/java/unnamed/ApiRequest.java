package unnamed;

import com.telravik.tool.network.response.IResponse;

/** A request to the app's server: parameters put one by one, then executed with a response callback. */
public interface ApiRequest {
    ApiRequest put(String key, Object value);

    <T> Requester execute(IResponse<T> response);
}
