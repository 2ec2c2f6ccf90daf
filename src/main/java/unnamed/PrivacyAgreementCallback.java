/*
 * Runs the dialog's actionRunnable, reading it at run time rather than at construction; it does
 * nothing when that field is null.
 */
package unnamed;

import com.xiang.yun.privacyAgreement.PrivacyAgreementDialog;

public class PrivacyAgreementCallback implements Runnable {
    public final PrivacyAgreementDialog dialog;

    public PrivacyAgreementCallback(PrivacyAgreementDialog privacyAgreementDialog) {
        this.dialog = privacyAgreementDialog;
    }

    @Override
    public void run() {
        Runnable runnable = this.dialog.actionRunnable;
        if (runnable != null) {
            runnable.run();
        }
    }
}
