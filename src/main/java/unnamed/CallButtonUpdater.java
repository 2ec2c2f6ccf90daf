/*
 * A Runnable that applies the saved custom call settings to a CallView: first the accept and
 * reject way, then the accept and reject button images.
 */
package unnamed;

import android.widget.ImageView;

import com.eltaria.callmodule.call.CallView;
import com.eltaria.callmodule.data.model.CustomCallEntity;

/**
 * 用于刷新button显示
 */
public class CallButtonUpdater implements Runnable {
    public final CallView callView;

    public CallButtonUpdater(CallView callView) {
        this.callView = callView;
    }

    @Override
    public void run() {
        // The saved entity is used without a null check, so a saved custom call must exist before
        // this runs.
        CustomCallEntity customCallEntity = CallView.getSavedCustomCall();
        callView.setAcceptAndRejectWay(customCallEntity.getAcceptWay());
        int acceptRes = customCallEntity.getAcceptRes();
        int rejectRes = customCallEntity.getRejectRes();
        // Images are set only when both buttons exist, so a view without bound buttons still gets
        // its accept way but keeps its old images.
        if (callView.rejectButton != null) {
            ImageView acceptButton = callView.acceptButton;
            if (acceptButton != null) {
                acceptButton.setImageResource(acceptRes);
                callView.rejectButton.setImageResource(rejectRes);
            }
        }
    }
}
