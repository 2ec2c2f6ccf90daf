/*
 * Reports a failed global-user request to the caller as a success carrying an empty user, so
 * getGlobalUser callers receive no error path.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xiang.yun.common.base.services.function.FunctionInnerBuy;

public class GlobalUserErrorListener implements Response.ErrorListener {
    private final SuccessCallback<FunctionInnerBuy.GlobalUser> successCallback;

    public GlobalUserErrorListener(CommodityOrderService commodityOrderService, SuccessCallback<FunctionInnerBuy.GlobalUser> successCallback) {
        this.successCallback = successCallback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Id 0 and an empty phone mark "no user". The cache is left untouched, so the next
        // getGlobalUser call requests again.
        FunctionInnerBuy.GlobalUser globalUser = new FunctionInnerBuy.GlobalUser();
        globalUser.setUserId(0L);
        globalUser.setPhone("");
        successCallback.onSuccess(globalUser);
    }
}
