package unnamed;

import com.telravik.tool.network.response.IResponse;

/** Sends an API request and hands the parsed answer to the response callback. */
public interface Requester {
    <T> Requester request(ApiRequest2 request, IResponse<T> response);
}
