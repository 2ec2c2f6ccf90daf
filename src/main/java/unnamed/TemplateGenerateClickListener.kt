/*
 * When a template preview is selected, tracks a start event, shows a loading message and asks the
 * ad view model to show a video ad, passing the ad result and the preview to the fragment's
 * generatorType. With no current preview, only the click is recorded.
 */
package unnamed

import android.view.View
import com.eltaria.aiface.fragment.TemplateDetailFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class TemplateGenerateClickListener(private val fragment: TemplateDetailFragment) :View.OnClickListener{
    override fun onClick(view: View?) {
        val currentVideo = fragment.currentPreview
        currentVideo?.let {
            trackEventDefaults(
                "\u89c6\u9891\u5408\u6210",
                it.templateName,
                "\u5f00\u59cb\u5236\u4f5c",
                "\u7d20\u6750\u8be6\u60c5\u9875"
            )
            fragment.showLoadingMessage("\u89c6\u9891\u5408\u6210\u4e2d")

            val adViewModel = fragment.templateAdViewModel
            val activity = fragment.requireActivity()
            val categoryId = it.categoryId
            // Categories "61" and "31" use ad id "20001"; every other category, including null,
            // uses "80109".
            val templateAdId =
                if (categoryId == "61" || categoryId == "31") "20001" else "80109"
            adViewModel.showVideoAd(
                activity,
                templateAdId,
                false,
                "",
                true,
                "\u89c6\u9891\u5408\u6210\u4e2d\uff0c\u8bf7\u52ff\u4e2d\u9014\u9000\u51fa",
                { result -> fragment.generatorType(result, currentVideo) }
            )
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)

    }
}
