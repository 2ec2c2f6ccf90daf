/*
 * Builds request URLs for a network request from the current network mode, the base returned by
 * getBaseUrl and the given path.
 */
package unnamed;

import android.content.Context;

public class ScopedStringStore extends NetworkRequestBase {

  public ScopedStringStore(Context context) {
    super(context);
  }

  @Override
  public String getBaseUrl() {
    return StringDecoder.decode(
        "");
  }

  @Override
  public String buildUrlWithBase(String path) {
    return DeviceInfoHelper.generateTimestampedKey(
        DeviceInfoHelper.getNetModeDesc(), getBaseUrl(), path);
  }
}
