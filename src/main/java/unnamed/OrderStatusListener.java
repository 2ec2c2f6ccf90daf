/*
 * Turns the order-status reply into a FunctionInnerBuy.OrderStatus by re-serializing the org.json
 * object and parsing it with fastjson. A non-null result goes to the success callback, and a null
 * result becomes ApiError code -1.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xiang.yun.common.base.services.function.FunctionInnerBuy;

import org.json.JSONObject;

public class OrderStatusListener implements Response.Listener {
    private final SuccessCallback<FunctionInnerBuy.OrderStatus> successCallback;

    private final ErrorCallback errorCallback;

    public OrderStatusListener(CommodityOrderService commodityOrderService, SuccessCallback<FunctionInnerBuy.OrderStatus> successCallback, ErrorCallback errorCallback) {
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        // fastjson fills OrderStatus fields by matching names in the reply text; it returns null
        // here only when the text parses to no object, which is sent to the error callback below.
        FunctionInnerBuy.OrderStatus orderStatus = JSON.parseObject(jsonObject.toString(), FunctionInnerBuy.OrderStatus.class);
        if (orderStatus != null) {
            this.successCallback.onSuccess(orderStatus);
        } else {
            this.errorCallback.onError(new ApiError(-1,
                    StringDecoder.decode("")));
        }
    }
}
