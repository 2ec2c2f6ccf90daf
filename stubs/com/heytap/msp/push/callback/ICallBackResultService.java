// Stand-in for the heytap (OPPO) push SDK (not served here): the register callback.
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    default void onRegister(int code, String registerId) {}
    default void onUnRegister(int code) {}
    default void onSetPushTime(int code, String time) {}
    default void onGetPushStatus(int code, int status) {}
    default void onGetNotificationStatus(int code, int status) {}
    default void onError(int code, String message) {}
}
