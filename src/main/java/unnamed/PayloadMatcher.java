/*
 * A chain link that accepts a payload only when it parses as a JSON object whose notice-type field
 * is non-empty and equals one expected value. Invalid JSON or any other exception yields false
 * rather than propagating.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

public class PayloadMatcher extends ChainHandler {

    @Override
    public boolean canHandle(Context context, String payload) {
        try {
            JSONObject jsonObject = new JSONObject(payload);
            String noticeType = jsonObject.optString(StringDecoder.decode(""));
            if (TextUtils.isEmpty(noticeType)) {
                return false;
            }
            if (!noticeType.equals(StringDecoder.decode(""))) {
                return false;
            }
            AdConfig appConfig = AppBootstrap2.appConfig;
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
