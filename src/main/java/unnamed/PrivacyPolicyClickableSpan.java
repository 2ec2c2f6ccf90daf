/*
 * Clickable text span tied to a PrivacyAgreementAgainDialog. It draws its text in a fixed color.
 * When tapped, it records an event for the dialog's scene and opens the policy page through the
 * ISupportService registered in ServiceRegistry.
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

public class PrivacyPolicyClickableSpan extends ClickableSpan {
    public final PrivacyAgreementAgainDialog dialog;

    public PrivacyPolicyClickableSpan(PrivacyAgreementAgainDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // super applies the link color and underline; only the color is then replaced, so the
        // underline remains.
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor(StringDecoder.decode("")));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(@NonNull View widget) {
        PrivacyEventTracker.track(dialog.scene, 2);
        ((ISupportService) ServiceRegistry.services.get(ISupportService.class.getCanonicalName()))
                .launchPolicyPage(dialog.getContext());
        // SensorsData click tracking runs after the policy page is launched.
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
    }
}
