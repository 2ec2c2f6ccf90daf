/*
 * Handles the server reply to the bind-phone request from
 * CommodityOrderService.bindPhoneToGlobalUser. It reads a result code from the reply. On 1 it
 * records the phone number in the service's cachedPhone field and in the MMKV store, and reports
 * success. Codes 2 and 3 become ApiErrors with those codes, and anything else becomes code 0.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

public class BindPhoneSuccessListener implements Response.Listener {
    private final CommodityOrderService service;

    private final String phoneNum;

    private final SuccessCallback successCallback;

    private final ErrorCallback errorCallback;

    public BindPhoneSuccessListener(CommodityOrderService commodityOrderService, String phoneNum, SuccessCallback successCallback, ErrorCallback errorCallback) {
        this.service = commodityOrderService;
        this.phoneNum = phoneNum;
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        // optInt yields 0 when the field is missing or not numeric, which falls to the default
        // branch and is reported as error code 0.
        int result = jsonObject.optInt(
                StringDecoder.decode(""));
        switch (result) {
            case 1:
                // Caching the number in memory and in the store makes later bindPhoneToGlobalUser
                // calls answer locally without a request.
                service.cachedPhone = phoneNum;
                MmkvStore.getMmkv(StringDecoder.decode(""))
                        .encode(StringDecoder.decode(""),
                                phoneNum);
                successCallback.onSuccess(StringDecoder.decode(""));
                break;
            case 2:
                errorCallback.onError(new ApiError(2,
                        StringDecoder.decode("")));
                break;
            case 3:
                errorCallback.onError(new ApiError(3,
                        StringDecoder.decode("")));
                break;
            default:
                errorCallback.onError(new ApiError(0,
                        StringDecoder.decode("")));
                break;
        }
    }
}
