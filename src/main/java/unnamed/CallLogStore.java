package unnamed;

import android.net.Uri;
import android.provider.CallLog;

import com.eltaria.callmodule.data.model.CallLogEntity;

import io.objectbox.Box;

public class CallLogStore {
    public static Box<CallLogEntity> box;
    public static final Uri CALL_LOG_URI = CallLog.Calls.CONTENT_URI;

    public static final String[] projection = new String[] {
            (StringDecoder.decode("")),
            (StringDecoder.decode("")),
            (StringDecoder.decode("")),
            (StringDecoder.decode("")),
            (StringDecoder.decode("")),
            (StringDecoder.decode(""))
    };
}
