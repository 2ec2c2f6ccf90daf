/*
 * Completes a successful logout: it saves settings (false, false, 0) in the session manager,
 * closes the hint activity, clears the pending-logout flag and reports completion as true.
 */
package unnamed;

import com.android.volley.Response;
import com.xiang.yun.component.activities.LogoutHintActivity;

import org.json.JSONObject;

public class LogoutResponseListener implements Response.Listener {

  public final LogoutHintActivity activity;

  public LogoutResponseListener(LogoutHintActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(Object response) {
    JSONObject responseObj = (JSONObject) response;
    SessionManager.getInstance().saveSettings(false, false, 0L);
    activity.finish();

    SessionManager.getInstance().logoutPending = false;
    SessionManager.getInstance().onComplete(true);
  }
}
