/*
 * Volley listener that parses a JSON login response into a WxUserLoginResult and copies it into
 * the given LoginManager.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xiang.yun.common.base.beans.wx.WxUserLoginResult;

import org.json.JSONObject;

public final class WxLoginResponseListener3 implements Response.Listener {
   public final LoginManager loginState;

   @Override
   public final void onResponse(Object response) {
      LoginManager loginState = this.loginState;
      // The response must be a JSONObject; any other type throws ClassCastException here.
      JSONObject object = (JSONObject)response;
      WxUserLoginResult result = JSON.parseObject(object.toString(), WxUserLoginResult.class);
      // A null parse leaves login state and Clock unchanged.
      if (result != null) {
         StringDecoder.decode("");
         StringDecoder.decode("");
         result.toString();
         loginState.userResult = result;
         loginState.bindWeixin = result.isBindWeixinFlag();
         loginState.bindAli = loginState.userResult.isBindAliFlag();
         // Server time and local elapsedRealtime are stored together, pairing the server clock
         // with the moment this response arrived.
         Clock.serverTime = loginState.userResult.getCurrentTimeStamp();
         Clock.elapsedRealtime = SystemClock.elapsedRealtime();
      }
   }

   public WxLoginResponseListener3(LoginManager loginState) {
      this.loginState = loginState;
   }
}
