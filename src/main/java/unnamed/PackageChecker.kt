package unnamed

import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.telravik.tool.network.response.IResponse

/**
 * Checks the app's package name against a decoded string and records the outcome in MmkvStore2. If
 * the package name is non-empty and does not contain that string, the check stops once a stored
 * flag is true. Otherwise it sends a text request, and a successful response stores true. A failed
 * request stores nothing, so the next call requests again.
 */
object PackageChecker {
    val tagName = StringDecoder.decode("")
    val checkedKey: String = StringDecoder.decode("")
    var hasChecked = false
    val requestKey = StringDecoder.decode("")

    init {
        StringDecoder.decode("")
    }

    fun verifyPackage() {
        val packageName = AppUtils.getAppPackageName()


        // An empty package name, or one that contains the decoded string, skips the stored-flag
        // check and the request.
        if (packageName.isNotEmpty() && !packageName.contains(StringDecoder.decode(""))) {
            // Once true is stored under checkedKey, verifyPackage returns here and sends no
            // further request.
            if (MmkvStore2.getBoolean(checkedKey, false)) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("i am a java")
                }
                return
            }
            // The request key gets the network-mode prefix before the text request is built.
            val requestParam = CommonUtils.createTextParam(CommonUtils.prefixWithNetworkMode(requestKey))

            requestParam.execute(PackageCheckCallback())
            for (i in 0 until 10) {
            }
            return
        }
        StringDecoder.decode("")
        StringDecoder.decode("") +
                packageName
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * Handles the check request's response. Only onSuccess writes to storage.
     */
    class PackageCheckCallback : IResponse<Any> {
        override fun onFailure(errCode: String?, errMsg: String?) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }

        override fun onSuccess(response: Any?) {
            // A null response, or one that is not a PackageCheckResult, throws here before
            // anything is stored.
            val result = response as PackageCheckResult
            StringDecoder.decode("")
            StringDecoder.decode("")
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            MmkvStore2.mmkv.encode(StringDecoder.decode(""), true)
            for (i in 0 until 10) {
            }
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
        }
    }
}
