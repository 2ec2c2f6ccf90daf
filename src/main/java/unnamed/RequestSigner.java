package unnamed;

import com.xiang.yun.common.base.services.IModuleSceneAdService;

import org.json.JSONException;
import org.json.JSONObject;

/** Completes a signed request header with the access key the server checks the sign against. */
public final class RequestSigner {
    private RequestSigner() {
    }

    public static void sign(JSONObject header) throws JSONException {
        IModuleSceneAdService service = DeviceInfoHelper.getSceneAdService();
        if (service != null && service.getAk() != null) {
            header.put("accessKey", service.getAk());
        }
    }
}
