/*
 * A chain handler that reads its url argument as JSON text, not as an address. It acts only when a
 * top-level string field matches an expected value and a nested object is present. It then copies
 * many fields of that nested object into Intent extras, builds a page address tagged with the ad
 * path, and starts XYWebActivity in a new task. It returns true only after startActivity; a
 * non-matching id, a missing nested object or any exception gives false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.xiang.yun.common.base.common.ad.XYAdPath;
import com.xiang.yun.major.adcore.web.XYWebActivity;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class JsonWebLauncher extends ChainHandler {

    @Override
    public boolean canHandle(Context context, String url) {
        try {
            // Non-JSON input throws JSONException here, which the catch turns into false.
            JSONObject jsonObject = new JSONObject(url);
            String queryId = jsonObject.optString(StringDecoder.decode(""));
            JSONObject innerObject = jsonObject.optJSONObject(StringDecoder.decode(""));

            // Both the id match and a non-null nested object are needed; otherwise no intent is
            // built and false is returned.
            if (!TextUtils.isEmpty(queryId) && queryId.equals(StringDecoder.decode(""))) {
                if (innerObject != null) {
                    // optInt gives 0 for a missing field. Each optBoolean uses its second argument
                    // as the default, so an absent flag takes the true or false written beside it,
                    // and an absent string comes out empty.
                    int n = innerObject.optInt(StringDecoder.decode(""));
                    Intent intent = new Intent();
                    intent.putExtra(StringDecoder.decode(""), n);
                    intent.putExtra(StringDecoder.decode(""), innerObject.optString(StringDecoder.decode("")));
                    String urlString = innerObject.optString(StringDecoder.decode(""));
                    intent.putExtra(StringDecoder.decode(""),urlString);
                    boolean cj = innerObject.optBoolean(StringDecoder.decode(""), true);
                    intent.putExtra(StringDecoder.decode(""), cj);
                    boolean isHideCJButton = innerObject.optBoolean(StringDecoder.decode(""), false);
                    intent.putExtra(StringDecoder.decode(""), isHideCJButton);
                    boolean isHideXukeButton = innerObject.optBoolean(StringDecoder.decode(""), false);
                    intent.putExtra(StringDecoder.decode(""), isHideXukeButton);
                    boolean isHideXczzButton = innerObject.optBoolean(StringDecoder.decode(""), false);
                    intent.putExtra(StringDecoder.decode(""), isHideXczzButton);
                    intent.putExtra(StringDecoder.decode(""), innerObject.optString(StringDecoder.decode("")));
                    intent.putExtra(StringDecoder.decode(""), innerObject.optBoolean(StringDecoder.decode(""), false));
                    intent.putExtra(StringDecoder.decode(""), innerObject.optBoolean(StringDecoder.decode(""), false));
                    intent.putExtra(StringDecoder.decode(""), innerObject.optBoolean(StringDecoder.decode(""), false));
                    intent.putExtra(StringDecoder.decode(""), innerObject.optBoolean(StringDecoder.decode(""), true));
                    intent.putExtra(StringDecoder.decode(""), innerObject.optString(StringDecoder.decode("")));
                    intent.putExtra(StringDecoder.decode(""), innerObject.optBoolean(StringDecoder.decode(""), false));
                    intent.putExtra(StringDecoder.decode(""), innerObject.optString(StringDecoder.decode("")));
                    intent.putExtra(StringDecoder.decode(""), innerObject.optString(StringDecoder.decode("")));
                    intent.putExtra(StringDecoder.decode(""), innerObject.optString(StringDecoder.decode("")));
                    intent.putExtra(StringDecoder.decode(""), innerObject.optString(StringDecoder.decode("")));
                    intent.putExtra(StringDecoder.decode(""), innerObject.optString(StringDecoder.decode("")));
                    intent.putExtra(StringDecoder.decode(""), innerObject.optString(StringDecoder.decode("")));
                    intent.putExtra(StringDecoder.decode(""), innerObject.optBoolean(StringDecoder.decode(""), true));
                    intent.putExtra(StringDecoder.decode(""), innerObject.optBoolean(StringDecoder.decode(""), true));

                    // Entrance and source go into the intent as they are, and are also wrapped in
                    // XYAdPath to tag the page address below.
                    String pathEntrance = innerObject.optString(StringDecoder.decode(""));
                    String pathSource = innerObject.optString(StringDecoder.decode(""));

                    intent.putExtra(StringDecoder.decode(""), pathEntrance);
                    intent.putExtra(StringDecoder.decode(""), pathSource);
                    XYAdPath adPath = new XYAdPath(pathEntrance, pathSource);
                    String pageUrl;
                    // An empty url passes through unchanged, so no parameters are added to an
                    // empty address. Otherwise the entrance and source are appended as two query
                    // parameters, and any query the url already has is kept.
                    if (TextUtils.isEmpty(urlString)) {
                        pageUrl = urlString;
                    } else {
                        Uri.Builder builder = Uri.parse(urlString).buildUpon();
                        builder.appendQueryParameter(StringDecoder.decode(""), adPath.entrance);
                        builder.appendQueryParameter(StringDecoder.decode(""), adPath.source);
                        pageUrl = builder.toString();
                    }
                    intent.putExtra(StringDecoder.decode(""), pageUrl);

                    // NEW_TASK is set because the context passed in may not be an Activity, and
                    // starting an activity from such a context without this flag throws.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(StringDecoder.decode(""), innerObject.optBoolean(StringDecoder.decode("")));
                    Method method = ReflectiveLauncher.primaryMethod;
                    intent.putExtra(StringDecoder.decode(""), innerObject.optString(StringDecoder.decode("")));
                    // The next extra is added only when the decoded value is non-empty, and the
                    // raw url is added only when it is non-empty as well.
                    String reportIsOpen = StringDecoder.decode("");
                    if(!TextUtils.isEmpty(reportIsOpen)){
                        intent.putExtra(StringDecoder.decode(""), reportIsOpen);
                        if(!TextUtils.isEmpty(urlString)){
                            intent.putExtra(StringDecoder.decode(""), urlString);
                        }
                    }

                    // The target class is set after all extras. An exception from startActivity is
                    // caught below and reported as false.
                    intent.setClass(context, XYWebActivity.class);
                    context.startActivity(intent);
                    return true;
                }
                return false;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
