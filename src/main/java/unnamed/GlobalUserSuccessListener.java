/*
 * Handles the global-user reply. It reads the phone and user id, copies them into the service's
 * cache fields with the current time, and persists all of them plus a fresh computeSignature()
 * value to the MMKV store before reporting the user. The stored time lets getGlobalUser skip
 * further requests the same day, and the signature lets it detect changed device data later.
 */
package unnamed;

import com.android.volley.Response;
import com.tencent.mmkv.MMKV;
import com.xiang.yun.common.base.services.function.FunctionInnerBuy;

import org.json.JSONObject;

public class GlobalUserSuccessListener implements Response.Listener {
    private final CommodityOrderService service;

    private final SuccessCallback<FunctionInnerBuy.GlobalUser> successCallback;

    public GlobalUserSuccessListener(CommodityOrderService commodityOrderService, SuccessCallback<FunctionInnerBuy.GlobalUser> successCallback) {
        this.service = commodityOrderService;
        this.successCallback = successCallback;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        String phoneNum = jsonObject.optString(
                StringDecoder.decode(""));
        // optLong yields 0 when the id is missing, which getGlobalUser treats as no user.
        long userId = jsonObject.optLong(StringDecoder.decode(""));
        // One specific phone value from the server is treated as no phone and normalized to "".
        if (StringDecoder.decode("").equals(phoneNum)) {
            phoneNum = "";
        }
        FunctionInnerBuy.GlobalUser globalUser = new FunctionInnerBuy.GlobalUser();
        globalUser.setUserId(userId);
        globalUser.setPhone(phoneNum);
        service.cachedUserId = userId;
        service.cachedPhone = phoneNum;
        service.userInfoTime = System.currentTimeMillis();
        MMKV kv = MmkvStore.getMmkv(StringDecoder.decode(""));
        kv.encode(StringDecoder.decode(""), userId);
        kv.encode(StringDecoder.decode(""), phoneNum);
        kv.encode(StringDecoder.decode(""), service.userInfoTime);
        // The signature is written alongside the data so a later mismatch in getGlobalUser can
        // invalidate this cache.
        kv.encode(StringDecoder.decode(""), service.computeSignature());
        successCallback.onSuccess(globalUser);
    }
}
