// Stand-in for the Baidu Mobads ad SDK (not served here): the bidding and load plumbing its ads share; a load reports no fill on the main thread.
package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;
import java.util.HashMap;

abstract class BaiduAd {
    static final String NO_AD = "no ad";

    static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    public void setRequestParameters(RequestParameters parameters) {}

    public String getECPMLevel() { return ""; }

    public void biddingSuccess(String price) {}

    public void biddingFail(String price, HashMap<String, Object> info) {}

    public void destroy() {}
}
