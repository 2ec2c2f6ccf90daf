/*
 * Moves a launch task on after a network call: success and failure both continue to
 * fetchRemoteConfig.
 */
package unnamed;

import com.telravik.tool.network.response.IResponse;

import java.util.Objects;

public class NetworkResponseHandler implements IResponse<Object> {

  public final BaseLaunchTask owner;

  public NetworkResponseHandler(BaseLaunchTask baseLaunchTask) {
    owner = baseLaunchTask;
  }

  @Override
  public void onSuccess(Object obj) {
    owner.fetchRemoteConfig();
  }

  @Override
  public void onFailure(String str, String str2) {
    owner.fetchRemoteConfig();
    DeviceInfoReporter reporterInstance = DeviceInfoReporter.getInstance();
    Objects.requireNonNull(reporterInstance);
    
    // On failure, if the value stored under this key reads 0, a label request is also sent through
    // the device info reporter, and its response is ignored.
    if (MmkvStore2.getLong(StringDecoder.decode("")) == 0) {
      RequestBuilder source = CommonUtils.createLabelParam(
          CommonUtils.prefixWithNetworkMode(StringDecoder.decode("")));
      source.execute(new EmptyResponseHandler2(reporterInstance));
    }
  }
}
