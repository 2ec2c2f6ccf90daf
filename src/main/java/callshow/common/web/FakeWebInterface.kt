/*
 * Exposes methods to web page JavaScript through a bridge. Each JavascriptInterface method takes a
 * JSON argument from the page and then routes to another screen, opens an in-app page through
 * WebPageLauncher, decrypts text or saves an image. Saving an image runs in order: a permission
 * request, a Glide download into its cache, then a copy into the DCIM folder followed by a
 * broadcast. The isDownload flag is the only state shared between calls. It is set when a download
 * starts and cleared by either Glide callback.
 */
package callshow.common.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.xiang.yun.encode.EncodeUtils
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject
import com.bumptech.glide.request.target.Target
import unnamed.PermissionHelper
import unnamed.CommonUtils as RouteNavigator
import unnamed.StringDecoder
import unnamed.CoroutineLauncher as WebPageLauncher
import com.bumptech.glide.request.RequestListener
import wendu.dsbridge.CompletionHandler

/**
 * js交互对象
 */
@Keep
class FakeWebInterface(val context: Context) {
    /**
     * Limits saving to one image at a time. A request that arrives while this is true only shows a
     * toast.
     */
    private val isDownload = AtomicBoolean(false)

    @JavascriptInterface
    @Throws(JSONException::class)
    fun jumpWallPaperDetail(jsonObject: JSONObject?, completionHandler: CompletionHandler<Any>?) {
        LogUtils.e(StringDecoder.decode(""), StringDecoder.decode(""))
        val resultObject = JSONObject()
        // A null argument returns before any field is read, so nothing navigates and the
        // completion handler is not called.
        if (jsonObject == null) {
            try {
                resultObject.put(StringDecoder.decode(""), 0)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return
        }
        // The opt reads fall back to an empty string or 0 when a key is absent. The get reads
        // below throw JSONException for a missing or unconvertible key, which ends the call before
        // any navigation.
        val deviceId = jsonObject.optString(StringDecoder.decode(""))
        val widthPixels = jsonObject.optInt(StringDecoder.decode(""))
        val statusBarHeight = jsonObject.optInt(StringDecoder.decode(""))
        val navBarHeight = jsonObject.optInt(StringDecoder.decode(""))
        val currentProgress = jsonObject.optInt(StringDecoder.decode(""))
        val fromSource = jsonObject.getLong(StringDecoder.decode(""))
        val wallPaperResource = jsonObject.getString(StringDecoder.decode(""))
        val videoUrl = jsonObject.getString(StringDecoder.decode(""))
        val configContent = jsonObject.getString(StringDecoder.decode(""))
        val wallPaperId = jsonObject.getInt(StringDecoder.decode(""))
        val actionFlag = jsonObject.getInt(StringDecoder.decode(""))
        val thumbImage = jsonObject.getString(StringDecoder.decode(""))
        val userQQ = jsonObject.getString(StringDecoder.decode(""))
        val wxComId = jsonObject.getInt(StringDecoder.decode(""))
        val wxFloatID = jsonObject.getInt(StringDecoder.decode(""))
        val is_wallpaper = jsonObject.getInt(StringDecoder.decode(""))
        // Only the values 1 and 3 navigate, and any other value returns without effect.
        when (is_wallpaper) {
            1 -> {
                RouteNavigator.navigateWithParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") to is_wallpaper,
                    StringDecoder.decode("") to fromSource,
                    StringDecoder.decode("") to wallPaperResource,
                    StringDecoder.decode("") to videoUrl,
                    StringDecoder.decode("") to configContent
                )
            }
            // Unlike branch 1, this branch does not pass is_wallpaper. It passes userQQ, wxComId
            // and wxFloatID in addition to the shared fields.
            3 -> RouteNavigator.navigateWithParams(
                StringDecoder.decode(""),
                StringDecoder.decode("") to fromSource,
                StringDecoder.decode("") to wallPaperResource,
                StringDecoder.decode("") to videoUrl,
                StringDecoder.decode("") to configContent,
                StringDecoder.decode("") to userQQ,
                StringDecoder.decode("") to wxComId,
                StringDecoder.decode("") to wxFloatID
            )
        }
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun openPrivacyPage(jsonObject: JSONObject?, completionHandler: CompletionHandler<Any>?) {
        WebPageLauncher.openPrivacyPolicy(context)
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun openUserAgreement(jsonObject: JSONObject?, completionHandler: CompletionHandler<Any>?) {
        WebPageLauncher.openUserAgreement(context)
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun downloadImageInPhoto(jsonObject: JSONObject?) {
        // The download is started only from onGranted, so nothing runs unless the permission is
        // granted.
        PermissionHelper.requestPermissions(context, StringDecoder.decode(""), object : PermissionHelper.PermissionCallback2() {
            override fun onGranted() {
                // compareAndSet flips the flag atomically, so two quick calls cannot both start a
                // download. The second call gets the toast in the else branch.
                if (isDownload.compareAndSet(false, true)) {
                    // A null argument yields an empty path, which takes the toast branch instead
                    // of downloading.
                    val path = jsonObject?.getString(StringDecoder.decode("")) ?: ""
                    if (TextUtils.isEmpty(path)) {
                        ToastUtils.showLong(StringDecoder.decode(""))
                    } else if (path.startsWith(StringDecoder.decode(""))) {
                        downloadImage(path)
                    } else {
                        downloadImage(StringDecoder.decode("") + path)
                    }
                } else {
                    ToastUtils.showLong(StringDecoder.decode(""))
                }
            }
        })
    }

    @JavascriptInterface
    fun openAboutUs(jsonObject: JSONObject) {
        ARouter.getInstance().build(StringDecoder.decode("")).navigation()
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun decryptPublicAes(jsonObject: JSONObject?, completionHandler: CompletionHandler<Any>) {
        LogUtils.e(StringDecoder.decode(""), StringDecoder.decode(""))
        val resultObject = JSONObject()
        if (jsonObject == null) {
            try {
                resultObject.put(StringDecoder.decode(""), 0)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return
        }
        val encodeText = jsonObject.optString(StringDecoder.decode(""))
        // optString gives an empty string when the key is absent. Whatever decryptByPublic returns
        // is sent back to the page through the completion handler.
        val result = EncodeUtils.decryptByPublic(encodeText)
        completionHandler.complete(result)
    }

    @JavascriptInterface
    fun openPrivacySecurityPage(jsonObject: JSONObject) {
        WebPageLauncher.openPrivacy(context)
    }

    @JavascriptInterface
    fun userFeedback(jsonObject: JSONObject) {
        val url = StringDecoder.decode("")
        WebPageLauncher.openFeedback(context)
    }

    /**
     * 下载图片保存到相册
     */
    private fun downloadImage(url: String?) {
        // downloadOnly with preload fetches the image into a File in Glide's cache without showing
        // it, and the listener receives the result.
        Glide.with(context)
            .downloadOnly()
            .load(url)
            .listener(object : RequestListener<File> {
                override fun onLoadFailed(
                    e: GlideException?,
                    any: Any?,
                    target: Target<File>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Clearing the flag on failure lets the page try again. Returning false leaves
                    // Glide's default failure handling in place.
                    isDownload.set(false)
                    ToastUtils.showLong(StringDecoder.decode(""))
                    return false
                }

                override fun onResourceReady(
                    file: File?,
                    model: Any?,
                    target: Target<File>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    isDownload.set(false)
                    // A null file becomes an empty path, which shows a toast instead of copying.
                    val cachePath = file?.absolutePath ?: ""
                    if (TextUtils.isEmpty(cachePath)) {
                        ToastUtils.showLong(StringDecoder.decode(""))
                    } else {
                        saveToAlbum(cachePath)
                    }
                    return false
                }
            }).preload()
    }

    /**
     * 保存到相册
     */
    private fun saveToAlbum(srcPath: String?) {
        val localDir = PathUtils.getExternalDcimPath()
        // Putting the current millisecond time in the name gives each saved copy a distinct file
        // in DCIM.
        val fileName = StringDecoder.decode("") + System.currentTimeMillis() + StringDecoder.decode("")
        val localFile = File(localDir, fileName)
        // FileUtils.copy reports success as a boolean, which picks between the broadcast and the
        // failure toast.
        val isSuccess = FileUtils.copy(srcPath, localFile.absolutePath)
        if (isSuccess) {
            // The broadcast carries a URI built from the prefix and the new file's absolute path,
            // and is sent only after the copy succeeds.
            context.sendBroadcast(Intent(StringDecoder.decode(""), Uri.parse(StringDecoder.decode("") + localFile.absolutePath)))
            ToastUtils.showShort(StringDecoder.decode(""))
        } else {
            ToastUtils.showShort(StringDecoder.decode(""))
        }
    }

}
