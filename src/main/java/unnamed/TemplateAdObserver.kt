package unnamed

import androidx.lifecycle.Observer
import com.eltaria.aiface.activity.TemplateDetailListActivity
import com.eltaria.aiface.databinding.ActivityTemplateDetailListBinding

class TemplateAdObserver(private val activity: TemplateDetailListActivity) : Observer<Any?> {
    override fun onChanged(result: Any?) {
        result as String?

        val viewModel = activity.adViewModelLazy.value
        val frameLayout = (activity.binding as ActivityTemplateDetailListBinding).splashAdContainer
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
