package unnamed;

import android.text.TextUtils;

import com.test.rommatch.util.RequestUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ResponseCallback implements Callback {
    public final ValueConsumer listener;
    public final Class targetType;

    public ResponseCallback(ValueConsumer listener, Class targetType) {
        this.listener = listener;
        this.targetType = targetType;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        RequestUtil.notifyFailure(listener);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (listener != null && targetType != null) {
            ResponseBody responseBody = response.body();
            String bodyStr = responseBody == null ? "" : responseBody.string();
            if (TextUtils.isEmpty(bodyStr)) {
                RequestUtil.notifyFailure(listener);
            } else {
                try {
                    ClassLoaderRunnable responseRunnable = new ClassLoaderRunnable(listener, bodyStr, targetType);
                    TaskRunner.execute(responseRunnable);
                } catch (Exception e) {
                    RequestUtil.notifyFailure(listener);
                }
            }
        }
    }
}
