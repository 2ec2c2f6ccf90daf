/*
 * Handles the reply to the subscription order request that
 * CommodityOrderService.subscribeCommodityByAlipay sends. It reads a sign string, an order id and
 * a user id from the JSON reply and stores the user id through CommodityOrderService.saveUserId.
 * It then decrypts the sign with AESUtils and passes the result to the IAliSdkService subscribe
 * call. The order id reaches the success callback. A null reply, or any exception from decryption
 * or the subscribe call, goes to the error callback with code -1.
 */
package unnamed;

import com.android.volley.Response;
import com.xiang.yun.common.base.services.IAliSdkService;
import com.xiang.yun.common.base.services.function.FunctionInnerBuy;
import com.xiang.yun.encode.AESUtils;

import org.json.JSONObject;

public class AlipaySubscribeListener implements Response.Listener {
    private final ErrorCallback errorCallback;

    private final CommodityOrderService service;

    private final SuccessCallback successCallback;

    public AlipaySubscribeListener(CommodityOrderService service, ErrorCallback errorCallback, SuccessCallback successCallback) {
        this.service = service;
        this.errorCallback = errorCallback;
        this.successCallback = successCallback;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        if (jsonObject == null) {
            errorCallback.onError(new ApiError(-1,
                    StringDecoder.decode("")));
            return;
        }
        String sign = jsonObject.optString(
                StringDecoder.decode(""));
        String orderID = jsonObject.optString(StringDecoder.decode(""));
        long userId = jsonObject.optLong(
                StringDecoder.decode(""));
        // The user id is stored before decryption, so it stays saved even when the steps below
        // fail.
        CommodityOrderService.saveUserId(service, userId);
        String payInfo;
        try {
            payInfo = AESUtils.decrypt(sign);
            ((IAliSdkService) ServiceRegistry.services.get(IAliSdkService.class.getCanonicalName()))
                    .subscribe(AppContext.getApp(), payInfo);
            FunctionInnerBuy.OrderResult orderResult = new FunctionInnerBuy.OrderResult();
            orderResult.setOrderId(orderID);
            // Success is reported as soon as the subscribe call returns; no payment outcome is
            // awaited or inspected here.
            successCallback.onSuccess(orderResult);
        } catch (Exception e) {
            e.printStackTrace();
            errorCallback.onError(new ApiError(-1,
                    StringDecoder.decode("")));
        }
    }
}
