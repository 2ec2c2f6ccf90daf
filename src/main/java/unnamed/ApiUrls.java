/*
 * Holds the addresses of the commodity and order service. getUrl appends each relative path below
 * to a base URL read from a system property.
 */
package unnamed;

import android.content.Context;

/** The addresses of the commodity / order service. */
public class ApiUrls extends NetworkRequestBase {
    public static final String QUERY_COMMODITY_LIST_PATH = "/commodity/list";
    public static final String ORDER_WITH_COMMODITY_PATH = "/order/create";
    public static final String QUERY_ORDER_STATUS_PATH = "/order/status";
    public static final String SUBSCRIBE_BY_ALIPAY_PATH = "/order/subscribe-alipay";
    public static final String BIND_PHONE_PATH = "/user/bind-phone";
    public static final String GET_GLOBAL_USER_PATH = "/user/global";

    public final Context context;

    public ApiUrls(Context context) {
        super(context);
        // Keeps the base class's appContext, not the context argument passed in.
        this.context = appContext;
    }

    @Override
    public String getBaseUrl() {
        // Empty string when the property is not set.
        return System.getProperty("pay.server.url", "");
    }

    public String getUrl(String path) {
        return buildUrlWithBase(path);
    }
}
