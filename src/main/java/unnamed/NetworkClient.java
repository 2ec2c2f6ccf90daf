/*
 * Forwards each request to the caller's requester when one is given. Otherwise it uses a Volley
 * requester that is created on first use and then reused.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;
import com.telravik.tool.network.response.IResponse;

/** Sends the app's API requests: through the requester handed in, else over Volley. */
public final class NetworkClient {
    private Requester requester;

    /**
     * The holder class defers creating the instance until it is first accessed.
     */
    public static final class ClientHolder {
        public static final NetworkClient INSTANCE = new NetworkClient();
    }

    /**
     * Synchronization makes the lazy creation of the default requester happen only once.
     */
    public synchronized <T> Requester request(Requester container, ApiRequest2 request, IResponse<T> response) {
        if (container != null) return container.request(request, response);
        if (requester == null) requester = new VolleyNetworkRequester(Utils.getApp());
        return requester.request(request, response);
    }
}
