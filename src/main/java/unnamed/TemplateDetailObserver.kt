/*
 * On each emission, this clears the shared ExchangeUtil.exchange flag and asks the activity's
 * guide helper, if there is one, to show its guide when needed.
 */
package unnamed

import androidx.lifecycle.Observer
import com.eltaria.aiface.activity.TemplateDetailListActivity

class TemplateDetailObserver(val activity: TemplateDetailListActivity) : Observer<Any?> {

    override fun onChanged(photoUri: Any?) {
        photoUri as String?
        ExchangeUtil.exchange = false
        activity.guideHelper?.showGuideIfNeeded()
    }
}
