/*
 * A clickable text span for the privacy-agreement reminder dialog. A tap records a click tagged
 * with the dialog's click source and the code 2, then opens the policy page through the support
 * service, using the dialog's context.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xiang.yun.common.base.services.ISupportService;
import com.xiang.yun.privacyAgreement.PrivacyAgreementAgainDialog;

public class AgreementClickSpan extends ClickableSpan {
    public final PrivacyAgreementAgainDialog dialog;

    public AgreementClickSpan(PrivacyAgreementAgainDialog privacyAgreementAgainDialog) {
        this.dialog = privacyAgreementAgainDialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(@NonNull View view) {
        CoroutineLauncher.trackClick(this.dialog.clickSource, 2);
        ((ISupportService) ServiceRegistry.services.get(ISupportService.class.getCanonicalName())).launchPolicyPage(this.dialog.getContext());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint textPaint) {
        super.updateDrawState(textPaint);
        // The superclass first applies the default link styling, including the underline; only the
        // color is replaced here, with one parsed from a decoded string.
        textPaint.setColor(Color.parseColor(StringDecoder.decode("")));
    }
}
