/*
 * Reacts to a boolean from NewUserFlashActivity. It first stops and hides the intro animation if
 * it is still visible. When the value is true it opens the preview screen through the activity's
 * result launcher. When it is false it loads a reward ad through AdHelper.
 */
package unnamed

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.eltaria.callmodule.databinding.ActivityNewUserFlashBinding
import com.eltaria.callmodule.guide.flash.NewUserFlashActivity
import com.eltaria.callmodule.guide.flash.NewUserFlashPreviewActivity
import com.eltaria.callmodule.guide.flash.NewUserFlashViewModel

class NewUserFlashObserver(@JvmField val activity: NewUserFlashActivity) : Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        val binding: ActivityNewUserFlashBinding = activity.binding as ActivityNewUserFlashBinding

        if (binding.animView.visibility == View.VISIBLE) {
            binding.animView.cancelAnimation()
            binding.contentView.visibility = View.GONE
            binding.animView.visibility = View.GONE
        }
        // The activity's showAdFirst value is passed as an extra; if resultLauncher is null,
        // nothing is launched.
        if (it) {
            // 跳转到预览页面
            val intent = Intent(activity, NewUserFlashPreviewActivity::class.java)
            CommonUtils.putPairsIntoIntent(intent, StringDecoder.decode("") to activity.showAdFirst)
            activity.resultLauncher?.launch(intent)
        } else {
            // 加载广告
            val model: NewUserFlashViewModel = activity.viewModel

            // The returned handler is stored on the view model, and NewUserAdListener receives the
            // ad events with access to both the model and the activity.
            model.videoAdHandler = AdHelper.loadAdWithoutContainer(activity, StringDecoder.decode(""), NewUserAdListener(model, activity))
            ToastUtils.showLong(StringDecoder.decode(""))
        }
    }
}
