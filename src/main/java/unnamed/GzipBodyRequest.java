/*
 * Volley JSON request that sends its parent's body gzip-compressed and adds one header. getBody
 * takes the bytes BaseJsonRequest builds, writes them through a GZIPOutputStream into an in-memory
 * buffer and returns the compressed array. getHeaders adds one entry to the map that
 * super.getHeaders returns and returns that same map.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

public class GzipBodyRequest extends BaseJsonRequest {

    public GzipBodyRequest(int method,
                           String url,
                           JSONObject jsonRequest,
                           String contentType,
                           Response.Listener<JSONObject> listener,
                           Response.ErrorListener errorListener,
                           int whichAppId) {
        super(method, url, jsonRequest, contentType, listener, errorListener, whichAppId);
    }

    // gzip-compresses the body of the parent request
    @Override
    public byte[] getBody() {

        byte[] body = super.getBody();

        String sKey = AppConstants.CONSTANT;

        // 以下是压缩代码
        byte[] buf = null;

        ByteArrayOutputStream bos = null;
        GZIPOutputStream gzip = null;
        try {
            bos = new ByteArrayOutputStream();
            // The compressed data is complete only after gzip.close() in the finally block writes
            // the gzip trailer, which is why the array is taken from bos after the finally block
            // rather than inside try.
            gzip = new GZIPOutputStream(bos);
            // A failure here is only printed, and the method still returns whatever bos holds
            // after close.
            gzip.write(body);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (null != gzip) {
                try {
                    gzip.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (null != bos) {
                try {
                    // Closing a ByteArrayOutputStream has no effect, so toByteArray below still
                    // returns its contents.
                    bos.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        if (null != bos) {
            buf = bos.toByteArray();
        }

        return buf;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headMap = super.getHeaders();

        // Both the header name and its value come from StringDecoder, and the parent's map is
        // changed in place.
        headMap.put(StringDecoder.decode(""), StringDecoder.decode(""));

        return headMap;
    }
}
