// Stand-in for the maker's SDK com.xiang.yun (not served here): the dialog that asks again after the privacy agreement was declined.
package com.xiang.yun.privacyAgreement;

import android.app.AlertDialog;
import android.content.Context;

public class PrivacyAgreementAgainDialog extends AlertDialog {
    public Runnable onAgree;
    public Runnable onDisagree;
    public String clickSource;
    public int scene;
    public String trackingTag;

    public PrivacyAgreementAgainDialog(Context context) {
        super(context);
        setCancelable(false);
        setButton(BUTTON_POSITIVE, context.getText(android.R.string.ok), (d, w) -> { if (onAgree != null) onAgree.run(); });
        setButton(BUTTON_NEGATIVE, context.getText(android.R.string.cancel), (d, w) -> { if (onDisagree != null) onDisagree.run(); });
    }
}
