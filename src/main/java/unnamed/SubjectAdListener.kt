/*
 * Once an ad loads, shows the view model's ad handler on the activity, but only if
 * isChannelReady() holds and the activity is neither destroyed nor finishing.
 */
package unnamed

import android.app.Activity
import com.eltaria.callmodule.subject.vm.SubjectDetailViewModel

class SubjectAdListener(private val viewModel: SubjectDetailViewModel, private val activity: Activity) :
    AdListener(){
    override fun onAdLoaded() {
        viewModel.adHandler?.let { adHandler ->
            //广告加载成功且满足条件、页面仍可用时展示广告
            if (DeviceInfoHelper.isChannelReady() && !activity.isDestroyed && !activity.isFinishing){
                adHandler.show(activity)
            }
        }
    }
}
