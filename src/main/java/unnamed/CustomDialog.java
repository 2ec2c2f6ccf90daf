/*
 * Dialog with a fixed style that inflates an optional layout resource when it is created and keeps
 * a reference to whichever view becomes its content. show and dismiss catch exceptions, so a
 * failure to open or close the window does not reach the caller.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.xiang.yun.R;

public class CustomDialog extends Dialog {
    public int layoutResId;
    public View contentView;

    public static final String dialogTag = StringDecoder.decode("");

    public CustomDialog(Context context, int layoutResId) {
        super(context, R.style.SceneSdkCustomDialog);
        // The cast requires the context to be an Activity; any other kind of context throws
        // ClassCastException during construction.
        Activity activity = (Activity) context;
        this.layoutResId = layoutResId;
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A layoutResId of zero or below skips inflation, so the dialog has no content until
        // setContentView is called directly.
        if (layoutResId > 0) {
            this.contentView = LayoutInflater.from(getContext()).inflate(layoutResId, null);
            setContentView(contentView);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception err) {
            err.getMessage();
        }
    }

    @Override
    public void setContentView(@NonNull View view) {
        super.setContentView(view);
        // Recording the view here keeps contentView current even when callers set content directly
        // instead of through a layout id.
        this.contentView = view;
    }
}
