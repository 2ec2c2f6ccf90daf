package unnamed

import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.AppUtils
import com.telravik.tool.network.response.IResponse

/** The answer to the launch's label request: logs which of the apps that the server names are installed here. */
class InstalledAppChecker(private val activity: AppCompatActivity) : IResponse<List<String>> {
    override fun onSuccess(data: List<String>?) {
        val installed = data.orEmpty().filter { AppUtils.isAppInstalled(it) }
        ConfigStore2.log("InstalledAppChecker", activity.localClassName + " installed: " + installed)
    }

    override fun onFailure(code: String?, msg: String?) {
        ConfigStore2.log("InstalledAppChecker", "label request failed: " + msg)
    }
}
