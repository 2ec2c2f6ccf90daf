// Stand-in for the maker's SDK com.xiang.yun (not served here): the privacy-agreement dialog: agree / disagree run the app's callbacks.
package com.xiang.yun.privacyAgreement;

import android.app.AlertDialog;
import android.content.Context;

public class PrivacyAgreementDialog extends AlertDialog {
    public Runnable onAgree;
    public Runnable onDisagree;
    /** The callback of the button last pressed. */
    public Runnable actionRunnable;

    public PrivacyAgreementDialog(Context context) {
        super(context);
        setCancelable(false);
        setButton(BUTTON_POSITIVE, context.getText(android.R.string.ok), (d, w) -> run(onAgree));
        setButton(BUTTON_NEGATIVE, context.getText(android.R.string.cancel), (d, w) -> run(onDisagree));
    }

    private void run(Runnable action) {
        actionRunnable = action;
        dismiss();
        if (action != null) action.run();
    }
}
