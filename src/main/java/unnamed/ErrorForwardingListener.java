/*
 * Forwards an error code and message three ways. It logs them through CoroutineLauncher, passes an
 * ErrorResult to the callback's error callback, then tracks a pay event with eventName and the
 * callback's service and category.
 */
package unnamed;

public class ErrorForwardingListener implements ErrorListener {

    public final CommodityOrderService.RequestCallback callback;
    public final String eventName;

    public ErrorForwardingListener(CommodityOrderService.RequestCallback callback, String eventName) {
        this.callback = callback;
        this.eventName = eventName;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        CoroutineLauncher.logError(errorCode, errorMsg);
        callback.errorCallback.onError(new ErrorResult(errorCode, errorMsg));
        CommodityOrderService.trackPayEvent(callback.service, eventName, callback.category, errorCode, errorMsg);
    }
}
