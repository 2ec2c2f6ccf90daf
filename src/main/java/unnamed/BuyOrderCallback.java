/*
 * Turns an order-status result into the caller's success or error callback and records a pay event
 * either way. On finish it reports the order, passes an OrderResult holding orderId, and tracks
 * status 200 with an empty message. On error it reports the error, passes an ErrorResult, and
 * tracks the same code and message.
 */
package unnamed;

import com.xiang.yun.common.base.services.function.FunctionInnerBuy;

/**
 * Buy order status callback
 */
public class BuyOrderCallback implements ResultCallback2 {

    public final CommodityOrderService.RequestCallback owner;
    public final String orderId;

    public BuyOrderCallback(CommodityOrderService.RequestCallback owner, String orderId) {
        this.owner = owner;
        this.orderId = orderId;
    }

    @Override
    public void onFinish() {
        CoroutineLauncher.reportOrder(orderId);
        FunctionInnerBuy.OrderResult result = new FunctionInnerBuy.OrderResult();
        result.setOrderId(orderId);
        owner.successCallback.onSuccess(result);
        CommodityOrderService.trackPayEvent(
                owner.service, orderId, owner.eventCode, 200, "");
    }

    @Override
    public void onError(int code, String msg) {
        CoroutineLauncher.reportError(code, msg);
        owner.errorCallback.onError(new ErrorResult(code, msg));
        CommodityOrderService.trackPayEvent(
                owner.service, orderId, owner.eventCode, code, msg);
    }
}
