// Stand-in for the maker's SDK com.xiang.yun (not served here): the privacy-agreement dialog: its text links to the
// privacy policy and the user agreement (opened by the SDK's support service); agree / disagree run the app's callbacks.
package com.xiang.yun.privacyAgreement;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.xiang.yun.common.base.services.ISupportService;

import unnamed.ServiceRegistry;

public class PrivacyAgreementDialog extends AlertDialog {
    private static final String POLICY = "Privacy Policy";
    private static final String AGREEMENT = "User Agreement";

    public Runnable onAgree;
    public Runnable onDisagree;
    /** The callback of the button last pressed. */
    public Runnable actionRunnable;

    public PrivacyAgreementDialog(Context context) {
        super(context);
        setCancelable(false);
        SpannableString text = new SpannableString("Please read the " + POLICY + " and the " + AGREEMENT
                + " before you go on. Tap OK to accept them.");
        link(text, POLICY, true);
        link(text, AGREEMENT, false);
        setMessage(text);
        setButton(BUTTON_POSITIVE, context.getText(android.R.string.ok), (d, w) -> run(onAgree));
        setButton(BUTTON_NEGATIVE, context.getText(android.R.string.cancel), (d, w) -> run(onDisagree));
    }

    private void link(SpannableString text, String words, boolean policy) {
        int start = text.toString().indexOf(words);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ISupportService support = (ISupportService) ServiceRegistry.services.get(ISupportService.class.getCanonicalName());
                if (policy) support.launchPolicyPage(getContext());
                else support.launchAgreementPage(getContext());
            }
        }, start, start + words.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = findViewById(android.R.id.message);
        if (message != null) message.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void run(Runnable action) {
        actionRunnable = action;
        dismiss();
        if (action != null) action.run();
    }
}
