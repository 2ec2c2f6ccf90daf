package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;

/** Reports a permission outcome to the user: the tip is logged and shown as a toast. */
public final class ReportLogger {
    public static void report(String tip) {
        if (TextUtils.isEmpty(tip)) return;
        Log.i("ReportLogger", tip);
        ToastUtils.showShort(tip);
    }
}
