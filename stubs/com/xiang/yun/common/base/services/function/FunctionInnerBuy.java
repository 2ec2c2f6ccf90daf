// Stand-in for the maker's SDK com.xiang.yun (not served here): the in-app purchase API and its beans.
package com.xiang.yun.common.base.services.function;

import android.app.Activity;

import org.json.JSONArray;

import unnamed.ErrorCallback;
import unnamed.SuccessCallback;

public interface FunctionInnerBuy {
    void setUserId(String userId);
    void queryCommodityList(SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback);
    void queryCommodityList(String commodityId, SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback);
    void orderWithCommodity(OrderConfig orderConfig, SuccessCallback<OrderResult> successCallback, ErrorCallback errorCallback);
    void orderWithCommodity(Activity activity, int payWay, OrderConfig orderConfig, SuccessCallback<OrderResult> successCallback, ErrorCallback errorCallback);
    void queryOrderStatus(String orderID, SuccessCallback<OrderStatus> successCallback, ErrorCallback errorCallback);
    void subscribeCommodityByAlipay(OrderConfig orderConfig, SuccessCallback<OrderResult> successCallback, ErrorCallback errorCallback);
    void bindPhoneToGlobalUser(String phoneNum, SuccessCallback<String> successCallback, ErrorCallback errorCallback);
    void getGlobalUser(SuccessCallback<GlobalUser> successCallback);

    class OrderConfig {
        private String commodityID;
        private int commodityNum = 1;

        public String getCommodityID() { return commodityID; }
        public void setCommodityID(String commodityID) { this.commodityID = commodityID; }
        public int getCommodityNum() { return commodityNum; }
        public void setCommodityNum(int commodityNum) { this.commodityNum = commodityNum; }
    }

    class OrderResult {
        private String orderId;

        public String getOrderId() { return orderId; }
        public void setOrderId(String orderId) { this.orderId = orderId; }
    }

    /** An order's state as the server reports it (a JSON bean). */
    class OrderStatus {
        private String orderId;
        private int status;

        public String getOrderId() { return orderId; }
        public void setOrderId(String orderId) { this.orderId = orderId; }
        public int getStatus() { return status; }
        public void setStatus(int status) { this.status = status; }
    }

    class GlobalUser {
        private long userId;
        private String phone;

        public long getUserId() { return userId; }
        public void setUserId(long userId) { this.userId = userId; }
        public String getPhone() { return phone; }
        public void setPhone(String phone) { this.phone = phone; }
    }
}
