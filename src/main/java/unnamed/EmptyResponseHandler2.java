/*
 * Implements the network IResponse callbacks without returning data or storing state; the
 * constructor keeps no reference to the reporter it receives.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.telravik.tool.network.response.IResponse;

public class EmptyResponseHandler2 implements IResponse {
    public EmptyResponseHandler2(DeviceInfoReporter deviceInfoReporter) {
    }

    @Override // com.telravik.tool.network.response.IResponse
    public void onFailure(String errorCode, String errorMsg) {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    @Override // com.telravik.tool.network.response.IResponse
    public void onSuccess(Object obj) {
        // The cast assumes the success payload is a fastjson JSONObject; any other type throws
        // ClassCastException here.
        JSONObject json = (JSONObject) obj;
        StringDecoder.decode("");
        StringDecoder.decode("");
    }
}
