/*
 * Implements FunctionInnerBuy on top of NetRequest. It covers listing commodities, placing orders
 * paid through IWeChatService or IAliSdkService, querying order status, subscribing, binding a
 * phone and looking up the global user. Each request is built with NetRequest.requestBuilder, uses
 * method 1 and a URL from ApiUrls, and is answered through Volley listeners. Several of those
 * listeners write back into this object's public cache fields. User id, phone, lookup time and a
 * device-based signature are loaded from an MMKV store in the constructor. getGlobalUser wipes the
 * store when the stored signature no longer matches a freshly computed one.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.android.volley.Response;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.xiang.yun.common.base.services.IAliSdkService;
import com.xiang.yun.common.base.services.IModuleSceneAdService;
import com.xiang.yun.common.base.services.IWeChatService;
import com.xiang.yun.common.base.services.function.FunctionInnerBuy;
import com.xiang.yun.common.base.services.function.FunctionInnerBuy.GlobalUser;
import com.xiang.yun.common.base.services.function.FunctionInnerBuy.OrderResult;
import com.xiang.yun.encode.AESUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommodityOrderService implements FunctionInnerBuy {
    /**
     * Name of the MMKV store that saveUserId and getGlobalUser use.
     */
    public static final String storeName =
            StringDecoder.decode("");

    /**
     * Key under which saveUserId stores the user id.
     */
    public static final String userIdKey =
            StringDecoder.decode("");

    /**
     * Key for the stored signature; it is assigned in the static block below.
     */
    public static final String signatureKey;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        signatureKey = StringDecoder.decode("");
    }

    public Application application;

    /**
     * A value of 0 means no user id is known; any value above 0 makes getGlobalUser answer from
     * memory.
     */
    public long cachedUserId;

    /**
     * Time in milliseconds of the last successful global-user fetch, or 0 when none has been
     * stored.
     */
    public long userInfoTime;

    public String cachedPhone;

    /**
     * Read once in the constructor; getGlobalUser compares it with computeSignature() to decide
     * whether the cached user data still applies.
     */
    public String cachedSignature;

    public ApiUrls apiUrls;

    /**
     * Set through setUserId; order and subscribe requests include it only when it is non-empty.
     */
    public String accountUserId;

    /**
     * Missing keys load as 0 for the ids and times and as "" for the phone, while decodeString
     * without a default can leave cachedSignature null, which TextUtils.isEmpty treats as empty.
     */
    public CommodityOrderService(Application application) {
        this.application = application;
        this.apiUrls = new ApiUrls(application);
        MMKV kv = MmkvStore.getMmkv(
                StringDecoder.decode(""));
        this.cachedUserId = kv.decodeLong(
                StringDecoder.decode(""), 0L);
        this.userInfoTime = kv.decodeLong(StringDecoder.decode(""));
        this.cachedPhone = kv.decodeString(
                StringDecoder.decode(""), "");
        this.cachedSignature = kv.decodeString(StringDecoder.decode(""));
    }

    /**
     * Concatenates one field of the device-info JSON, the channel code and the configured secret.
     * If any of the three changes, the result changes and getGlobalUser drops the cache. optString
     * contributes "" when the field is missing.
     */
    public final String computeSignature() {
        String data = DeviceInfoHelper.buildDeviceInfo(application).optString(
                StringDecoder.decode(""));
        return StringUtils2.newBuilderWith(data).append(AppContext.getChannelCode()).append(AppBootstrap2.appConfig.signatureSecret).toString();
    }

    /**
     * Static helper taking the instance. It updates the in-memory id, persists it, and rewrites
     * the stored signature to match the current device data.
     */
    public static void saveUserId(CommodityOrderService commodityOrderService, long userId) {
        commodityOrderService.cachedUserId = userId;
        MMKV kv = MmkvStore.getMmkv(storeName);
        kv.encode(userIdKey, userId);
        kv.encode(signatureKey,
                commodityOrderService.computeSignature());
    }

    /**
     * Builds a four-field JSON event and sends it through IModuleSceneAdService.trackEvent. A
     * JSONException is only logged, so the event is still sent with whatever fields were put
     * before the failure.
     */
    public static void trackPayEvent(CommodityOrderService service, String orderId, int payWay, int resultCode, String message) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), orderId);
            jsonObject.put(StringDecoder.decode(""), payWay);
            jsonObject.put(StringDecoder.decode(""), resultCode);
            jsonObject.put(StringDecoder.decode(""), message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((IModuleSceneAdService) ServiceRegistry.services.get(IModuleSceneAdService.class.getCanonicalName()))
                .trackEvent(StringDecoder.decode(""), jsonObject);
    }

    @Override
    public void setUserId(String userId) {
        this.accountUserId = userId;
    }

    @Override
    public void queryCommodityList(SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback) {
        // Delegates with a null commodity id, so requestData stays null.
        queryCommodityList(null, successCallback, errorCallback);
    }

    @Override
    public void queryCommodityList(String commodityId, SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback) {
        JsonArrayResponseListener successListener = new JsonArrayResponseListener(successCallback, errorCallback);
        VolleyErrorCallback errorListener = new VolleyErrorCallback(errorCallback);
        String url = apiUrls.getUrl(ApiUrls.QUERY_COMMODITY_LIST_PATH);
        JSONObject requestData;
        // A null or empty id sends no filter object; only a non-empty id is wrapped into
        // requestData.
        if (!TextUtils.isEmpty(commodityId)) {
            requestData = new JSONObject();
            try {
                requestData.put(StringDecoder.decode(""), commodityId);
            } catch (JSONException e) {
            }
        } else {
            requestData = null;
        }
        BaseNetRequest.Builder builder = NetRequest.requestBuilder(apiUrls.context);
        builder.url = url;
        builder.requestData = requestData;
        builder.success = successListener;
        builder.fail = errorListener;
        builder.method = 1;
        ((NetRequest) builder.build()).request();
    }

    @Override
    public void orderWithCommodity(OrderConfig orderConfig, SuccessCallback<OrderResult> successCallback, ErrorCallback errorCallback) {
        // Defaults to the current top activity and pay way 1.
        orderWithCommodity(ActivityUtils.getTopActivity(), 1, orderConfig, successCallback, errorCallback);
    }

    @Override
    public void orderWithCommodity(Activity activity, int payWay, OrderConfig orderConfig, SuccessCallback<OrderResult> successCallback, ErrorCallback errorCallback) {
        // Only pay ways 0, 1 and 2 are accepted; any other value fails at once with code -1 and
        // sends no request.
        if (payWay != 0 && payWay != 1 &&
                payWay != 2) {
            errorCallback.onError(new ApiError(-1,
                    StringDecoder.decode("")));
            return;
        }
        // pay way 0 falls back to 1
        final int finalPayWay = payWay == 0 ? 1 : payWay;
        String commodityID = orderConfig.getCommodityID();
        int commodityNum = orderConfig.getCommodityNum();

        // The reply carries an order id, an encrypted pay payload and a user id. The user id is
        // saved first, then the payload is decrypted and routed by finalPayWay. Success is
        // reported from the payment service's callback with the order id, and the payResult value
        // is not examined.
        Response.Listener orderListener = response -> {
            JSONObject jsonObject = (JSONObject) response;
            if (jsonObject == null) {
                errorCallback.onError(new ApiError(-1,
                        StringDecoder.decode("")));
                return;
            }
            String orderID = jsonObject.optString(
                    StringDecoder.decode(""));
            String temp = jsonObject.optString(
                    StringDecoder.decode(""));
            long userId = jsonObject.optLong(StringDecoder.decode(""));

            // Saved before decryption, so the id persists even when decryption or payment setup
            // throws.
            saveUserId(this, userId);

            String payInfo;
            try {
                payInfo = AESUtils.decrypt(temp);
                // finalPayWay is 1 or 2 here, because 0 was mapped to 1 above.
                if (finalPayWay == 1) {
                    ((IWeChatService) ServiceRegistry.services.get(IWeChatService.class.getCanonicalName()))
                            .pay(application, payInfo, payResult -> {
                                OrderResult orderResult = new OrderResult();
                                orderResult.setOrderId(orderID);
                                successCallback.onSuccess(orderResult);
                            });
                } else if (finalPayWay == 2) {
                    ((IAliSdkService) ServiceRegistry.services.get(IAliSdkService.class.getCanonicalName()))
                            .pay(activity, payInfo, orderID, payResult -> {
                                OrderResult orderResult = new OrderResult();
                                orderResult.setOrderId(orderID);
                                successCallback.onSuccess(orderResult);
                            });
                }
            } catch (Exception e) {
                // Any exception from decryption or from starting the payment is reported as code
                // -1.
                errorCallback.onError(new ApiError(-1,
                        StringDecoder.decode("")));
            }
        };
        VolleyErrorCallback errorListener = new VolleyErrorCallback(errorCallback);
        String url = apiUrls.getUrl(ApiUrls.ORDER_WITH_COMMODITY_PATH);
        JSONObject requestData = new JSONObject();
        try {
            // The account id is sent only when setUserId supplied a non-empty value.
            if (!TextUtils.isEmpty(accountUserId)) {
                requestData.put(StringDecoder.decode(""), accountUserId);
            }
            requestData.put(StringDecoder.decode(""), commodityID);
            requestData.put(StringDecoder.decode(""), commodityNum);
            // The mapped pay way is sent, so a caller passing 0 reaches the server as 1.
            requestData.put(StringDecoder.decode(""), finalPayWay);
        } catch (JSONException e) {
        }
        BaseNetRequest.Builder builder = NetRequest.requestBuilder(apiUrls.context);
        builder.url = url;
        builder.requestData = requestData;
        builder.success = orderListener;
        builder.fail = errorListener;
        builder.method = 1;
        ((NetRequest) builder.build()).request();
    }

    @Override
    public void queryOrderStatus(String orderID, SuccessCallback<OrderStatus> successCallback, ErrorCallback errorCallback) {
        // Failures here go through ApiError.fromVolleyError via ErrorCallbackListener, unlike the
        // VolleyErrorCallback used by the other requests.
        OrderStatusListener successListener = new OrderStatusListener(this, successCallback, errorCallback);
        ErrorCallbackListener errorListener = new ErrorCallbackListener(this, errorCallback);
        String url = apiUrls.getUrl(ApiUrls.QUERY_ORDER_STATUS_PATH);
        JSONObject requestData;
        // A null or empty order id leaves requestData null.
        if (!TextUtils.isEmpty(orderID)) {
            requestData = new JSONObject();
            try {
                requestData.put(StringDecoder.decode(""), orderID);
            } catch (JSONException e) {
            }
        } else {
            requestData = null;
        }
        BaseNetRequest.Builder builder = NetRequest.requestBuilder(apiUrls.context);
        builder.url = url;
        builder.requestData = requestData;
        builder.success = successListener;
        builder.fail = errorListener;
        builder.method = 1;
        ((NetRequest) builder.build()).request();
    }

    @Override
    public void subscribeCommodityByAlipay(OrderConfig orderConfig, SuccessCallback<OrderResult> successCallback, ErrorCallback errorCallback) {
        // Fails with code -1 without any network call when a required package is not installed.
        if (!AppUtils2.isPackageInstalled(application,
                StringDecoder.decode(""))) {
            errorCallback.onError(new ApiError(-1,
                    StringDecoder.decode("")));
            return;
        }

        String commodityID = orderConfig.getCommodityID();
        AlipaySubscribeListener successListener = new AlipaySubscribeListener(this, errorCallback, successCallback);
        VolleyErrorCallback errorListener = new VolleyErrorCallback(errorCallback);
        String url = apiUrls.getUrl(ApiUrls.SUBSCRIBE_BY_ALIPAY_PATH);
        JSONObject requestData = new JSONObject();
        try {
            if (!TextUtils.isEmpty(accountUserId)) {
                requestData.put(StringDecoder.decode(""), accountUserId);
            }
            requestData.put(StringDecoder.decode(""), commodityID);
            // The two fixed values, 2 and 1, are always sent regardless of the order config.
            requestData.put(StringDecoder.decode(""), 2);
            requestData.put(StringDecoder.decode(""), 1);
        } catch (JSONException e) {
        }
        BaseNetRequest.Builder builder = NetRequest.requestBuilder(apiUrls.context);
        builder.url = url;
        builder.requestData = requestData;
        builder.success = successListener;
        builder.fail = errorListener;
        builder.method = 1;
        ((NetRequest) builder.build()).request();
    }

    @Override
    public void bindPhoneToGlobalUser(String phoneNum, SuccessCallback<String> successCallback, ErrorCallback errorCallback) {
        // For an empty number the error callback is only invoked when non-null; the later branches
        // call both callbacks without this check.
        if (TextUtils.isEmpty(phoneNum)) {
            if (errorCallback != null) {
                errorCallback.onError(new ApiError(-1,
                        StringDecoder.decode("")));
            }
            return;
        }
        // Once a phone is cached, no request is made. The same number succeeds immediately, and a
        // different one fails with code 2, the same code BindPhoneSuccessListener uses for server
        // result 2.
        if (!TextUtils.isEmpty(cachedPhone)) {
            if (cachedPhone.equals(phoneNum)) {
                successCallback.onSuccess(StringDecoder.decode(""));
            } else {
                errorCallback.onError(new ApiError(2,
                        StringDecoder.decode("")));
            }
            return;
        }

        BindPhoneSuccessListener successListener = new BindPhoneSuccessListener(this, phoneNum, successCallback, errorCallback);
        BindPhoneErrorListener errorListener = new BindPhoneErrorListener(this, errorCallback);
        String url = apiUrls.getUrl(ApiUrls.BIND_PHONE_PATH);
        JSONObject requestData = new JSONObject();
        try {
            requestData.put(StringDecoder.decode(""), phoneNum);
        } catch (JSONException e) {
        }
        BaseNetRequest.Builder builder = NetRequest.requestBuilder(apiUrls.context);
        builder.url = url;
        builder.requestData = requestData;
        builder.success = successListener;
        builder.fail = errorListener;
        builder.method = 1;
        ((NetRequest) builder.build()).request();
    }

    @Override
    public void getGlobalUser(SuccessCallback<GlobalUser> successCallback) {
        // cached user data was stored under another signature, drop it
        if (!TextUtils.isEmpty(cachedSignature)) {
            // The check runs only when a signature was stored. A mismatch clears the whole store
            // and resets the in-memory id, phone and lookup time, so the request below runs again.
            String signature = computeSignature();
            if (!signature.equals(cachedSignature)) {
                MmkvStore.getMmkv(storeName).clearAll();
                cachedUserId = 0;
                cachedPhone = "";
                userInfoTime = 0;
            }
        }
        // A positive cached id is returned from memory with no request.
        if (cachedUserId > 0) {
            GlobalUser globalUser = new GlobalUser();
            globalUser.setUserId(cachedUserId);
            globalUser.setPhone(cachedPhone);
            successCallback.onSuccess(globalUser);
            return;
        }

        // Reached only with cachedUserId at or below 0. If a lookup already happened the same day
        // according to Clock.isSameDay, the cached values are returned without a request. For
        // example, a fetch at 09:00 followed by a call at 18:00 that day sends nothing, so users
        // without an id cause at most one lookup per day.
        if (userInfoTime > 0) {
            if (Clock.isSameDay(System.currentTimeMillis(), userInfoTime)) {
                GlobalUser globalUser = new GlobalUser();
                globalUser.setUserId(cachedUserId);
                globalUser.setPhone(cachedPhone);
                successCallback.onSuccess(globalUser);
                return;
            }
        }
        // GlobalUserErrorListener reports failures as a user with id 0, so this method's callback
        // never sees an error.
        GlobalUserSuccessListener successListener = new GlobalUserSuccessListener(this, successCallback);
        GlobalUserErrorListener errorListener = new GlobalUserErrorListener(this, successCallback);
        String url = apiUrls.getUrl(ApiUrls.GET_GLOBAL_USER_PATH);
        // The lookup sends an empty JSON object as its body.
        JSONObject requestData = new JSONObject();
        BaseNetRequest.Builder builder = NetRequest.requestBuilder(apiUrls.context);
        builder.url = url;
        builder.requestData = requestData;
        builder.success = successListener;
        builder.fail = errorListener;
        builder.method = 1;
        ((NetRequest) builder.build()).request();

    }

    /** The callbacks and pay way of one order request. */
    public static class RequestCallback {
        public CommodityOrderService service;
        public SuccessCallback<OrderResult> successCallback;
        public ErrorCallback errorCallback;
        public int eventCode;
        public int category;
    }
}
