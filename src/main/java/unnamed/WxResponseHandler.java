/*
 * Static handler for WeChat SDK responses; its body ignores both arguments.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class WxResponseHandler {
   public static void onWxResponse(WxLoginCallback listener, BaseResp baseResp) {
   }
}
