/*
 * Each change loads an ad into the splash container and stores the returned handler in the ad view
 * model under the same ad key.
 */
package unnamed

import androidx.lifecycle.Observer
import com.eltaria.aiface.activity.TemplateDetailListActivity

class TemplateAdObserver(private val activity: TemplateDetailListActivity) : Observer<Any?> {
    override fun onChanged(result: Any?) {
        result as String?

        val viewModel = activity.adViewModelLazy.value
        val frameLayout = activity.binding.splashAdContainer
        // The load and finish callbacks both do nothing.
        val adFinished = {}
        val adLoad = {}
        val handler = loadAd(
            activity,
            "80101",
            frameLayout,
            ViewAdCallback(frameLayout, adLoad, adFinished)
        )
        viewModel.adHandlers["80101"] = handler
    }
}
