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
    return CommonUtils.generateTimestampedKey(
        CommonUtils.getNetModeDesc(), getBaseUrl(), path);
  }
}
