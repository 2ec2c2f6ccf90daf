/*
 * Collects shared helpers for an ad and analytics module: building a device-info JSON, parsing
 * configuration and activation beans, sending analytics events, and doing unit and colour
 * conversions and screen and system checks. Most methods read from the scene-ad service looked up
 * in ServiceRegistry, and those that unwrap it with !! throw when it is not registered. Event
 * helpers fill a JSONObject under decoded keys and pass it to trackEvent, which forwards to
 * SensorsDataAPI. initStorageDirs must run before getAppContext, because it stores the Application
 * that getAppContext returns; getThirdPartyStatistics creates its callback lazily on first use.
 */
package unnamed

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.os.Build
import android.os.Environment
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Display
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.TextView

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.AppUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.xiang.yun.common.base.services.IModuleSceneAdService
import com.xiang.yun.common.base.services.IUserService
import com.xiang.yun.encode.AESUtils
import com.xiang.yun.encode.EncodeUtils

import java.io.File
import java.net.NetworkInterface
import java.net.URLEncoder
import java.util.Collections
import java.util.HashMap
import java.util.Objects
import java.util.UUID

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object DeviceInfoHelper {
    /**
     * Volatile so the double-checked locking in getThirdPartyStatistics publishes the instance
     * built by initStatistics to other threads.
     */
    @Volatile
    @JvmField
    var thirdPartyStatistics: AdCallback? = null
    /**
     * Set by initStorageDirs; getAppContext throws IllegalStateException while this is still null.
     */
    @JvmField
    var application: Application? = null
    @JvmField
    var extraValue = 0

    /**
     * Draws the glyph outlines with a 2 px stroke on top of the fill, which thickens the text of
     * any typeface without a bold font file.
     */
    @JvmStatic
    public fun setBoldText(textView: TextView) {
        textView.paint.style = Paint.Style.FILL_AND_STROKE
        textView.paint.strokeWidth = 2f
    }

    @JvmStatic
    fun postIntEvent(value: Int) {
        AppEventBus.getInstance().post(IntEventMessage(value))
    }

    /**
     * Cache for getSystemFeatureCount; 0 means not yet read, so a device that reports no features
     * is queried again on every call.
     */
    @JvmField
    var featureCount = 0

    /**
     * Returns the cached count, or with a non-null context reads the package manager's feature
     * list once and keeps its size; a null context before the first read returns 0.
     */
    @JvmStatic
    fun getSystemFeatureCount(context: Context?): Int {
        if (featureCount == 0 && context != null) {
            featureCount = context.packageManager.systemAvailableFeatures.size
        }
        return featureCount
    }

    /**
     * Looks the service up by its interface's canonical name and returns null when nothing is
     * registered under that name.
     */
    @JvmStatic
    fun getSceneAdService(): IModuleSceneAdService? {
        return ServiceRegistry.serviceHandlers[IModuleSceneAdService::class.java.canonicalName] as IModuleSceneAdService?
    }

    /**
     * Appends count tab characters; a count of zero or below appends nothing.
     */
    @JvmStatic
    public fun appendIndent(builder: StringBuilder, count: Int) {
        for (index in 0 until count) {
            try {
                builder.append('\t')
            } catch (e: Exception) {
                return
            }
        }
    }

    /**
     * Keeps the RGB bits and replaces alpha with the old alpha times factor, so factor should stay
     * within 0..1 to keep alpha within 0..255. Example: 0x80FF0000 with 0.5 gives alpha round(128
     * * 0.5) = 64, so 0x40FF0000.
     */
    @JvmStatic
    fun withAlpha(color: Int, factor: Float): Int {
        return color and 16777215 or (Math.round(
            Color.alpha(color) * factor
        ) shl 24)
    }

    /**
     * Uses the service's statistics class only when its scene-ad parameters are set and a class is
     * given; if reflective construction or the cast fails, it falls back to DefaultStatistics, so
     * the field is never left null.
     */
    @JvmStatic
    fun initStatistics() {
        val sceneAdService = getSceneAdService()!!
        if (!sceneAdService.isSceneAdParamEmpty
            && sceneAdService.thirdPartyStatisticsClass != null
        ) {
            val statisticsClass = sceneAdService.thirdPartyStatisticsClass
            try {
                thirdPartyStatistics = statisticsClass!!.newInstance() as AdCallback
                return
            } catch (e: Exception) {
            }
        }
        thirdPartyStatistics = DefaultStatistics()
    }

    /**
     * Prefers the device id held by the scene-ad service and falls back to DeviceIds only when
     * that id is null or empty.
     */
    @JvmStatic
    fun getDeviceId(context: Context): String ?{
        val midInfoDeviceId = getSceneAdService()!!.midInfoDeviceId
        return if (TextUtils.isEmpty(midInfoDeviceId)) DeviceIds.getDeviceId(
            context
        ) else midInfoDeviceId
    }

    /**
     * Adds 0.5 before truncating so positive results round to nearest, for example density 2.75
     * and 10 dp give 27.5 + 0.5 = 28 px. Density comes from RomPermissionManager's app context,
     * not from a passed context.
     */
    @JvmStatic
    fun dpToPx(dp: Int): Int {
        Objects.requireNonNull(RomPermissionManager.getInstance())
        return (RomPermissionManager.appContext.resources.displayMetrics.density * dp + 0.5f).toInt()
    }

    /**
     * Pretty-prints JSON text by breaking and indenting after {, [ and commas and before } and ],
     * all outside string literals. Example: {"a":1} becomes {, newline, tab, "a":1, newline, }.
     * Null, empty input or any exception gives an empty string.
     */
    @JvmStatic
    fun formatJson(str: String?): String ?{
        try {
            if (str != null && !TextUtils.isEmpty(str)) {
                var inQuotes = false
                var previousChar = 0.toChar()
                val sb = StringBuilder()
                var indentLevel = 0
                for (index in 0 until str.length) {
                    val charAt: Char = str.get(index)
                    // Openers are always copied; inside a string literal they are plain text and
                    // change neither line breaks nor indent depth.
                    if (charAt == '{' || charAt == '[') {
                        sb.append(charAt)
                        if (!inQuotes) {
                            sb.append('\n')
                            indentLevel++
                            appendIndent(sb, indentLevel)
                        }
                    } else if (charAt == '}' || charAt == ']') {
                        // The closer goes on a new line one level shallower, so it lines up with
                        // the line that held its opener.
                        if (!inQuotes) {
                            sb.append('\n')
                            indentLevel--
                            appendIndent(sb, indentLevel)
                        }
                        sb.append(charAt)
                    } else if (charAt == ',') {
                        sb.append(charAt)
                        // A comma splits the line only outside string literals and when not right
                        // after a backslash.
                        if (previousChar != '\\' && !inQuotes) {
                            sb.append('\n')
                            appendIndent(sb, indentLevel)
                        }
                    } else {
                        if (charAt == '\"') {
                            // an unescaped quote opens or closes a string literal
                            if (previousChar != '\\') {
                                inQuotes = !inQuotes
                            }
                            sb.append(charAt)
                        } else {
                            sb.append(charAt)
                        }
                    }
                    // Only the single previous character is remembered, so escape detection looks
                    // one character back.
                    previousChar = charAt
                }
                return sb.toString()
            }
        } catch (e: Exception) {
        }
        return ""
    }


    /**
     * Returns a new mutable list of the array's non-empty strings in order; null or empty arrays
     * give an empty list.
     */
    @JvmStatic
    fun parseStringList(jsonArray: JSONArray?): MutableList<String> {
        val arrayList: MutableList<String> = ArrayList<String>()
        if (jsonArray != null && jsonArray.length() > 0) {
            for (index in 0 until jsonArray.length()) {
                val optString = jsonArray.optString(index)
                if (!TextUtils.isEmpty(optString)) {
                    arrayList.add(optString)
                }
            }
        }
        return arrayList
    }

    /**
     * Picks a decoded string by the service's netMode: one each for 0, 2 and 3, and the last
     * branch for every other value, including 1.
     */
    @JvmStatic
    fun getNetModeLabel(): String ?{
        val sceneAdService = getSceneAdService()!!
        if (sceneAdService.netMode == 0) {
            return StringDecoder.decode("")
        }
        if (sceneAdService.netMode == 2) {
            return StringDecoder.decode("")
        }
        return if (sceneAdService.netMode == 3) {
            StringDecoder.decode("")
        } else StringDecoder.decode("")
    }


    /**
     * True when no activation bean is stored, its winningIdea is null, or winningIdea is empty.
     */
    @JvmStatic
    val isWinningIdeaEmpty: Boolean
        get() = "" == (DeviceActivateManagement.getInstance().deviceActivateBean?.winningIdea ?: "")
    @JvmStatic
    val isChannelOne: Boolean
        get() = AccountState.getAccountType() == "1"
    @JvmStatic
    val is64Bit: Boolean
        get() = AccountState.getAccountType() == "64"

    /**
     * Copies common configuration fields from JSON into the bean: enabled defaults to true, level
     * and timestamp to 0. subConfig is replaced with null when the nested object is absent,
     * otherwise a new SubConfigBean whose time defaults to 0. A null object leaves the bean
     * unchanged.
     */
    @JvmStatic
    fun fillConfigBean(baseBean: ConfigBean, jSONObject: JSONObject?) {
        var subConfigBean: SubConfigBean?
        if (jSONObject == null) {
            return
        }
        baseBean.key = jSONObject.optString(StringDecoder.decode(""))
        baseBean.isEnabled = jSONObject.optBoolean(StringDecoder.decode(""), true)
        baseBean.level = jSONObject.optInt(StringDecoder.decode(""), 0)
        jSONObject.optInt(StringDecoder.decode(""), 1)
        val optJSONObject = jSONObject.optJSONObject(StringDecoder.decode(""))
        if (optJSONObject == null) {
            subConfigBean = null
        } else {
            subConfigBean = SubConfigBean()
            optJSONObject.optBoolean(StringDecoder.decode(""), false)
            subConfigBean.time = optJSONObject.optLong(StringDecoder.decode(""), 0)
        }
        baseBean.subConfig = subConfigBean
        baseBean.flagged = jSONObject.optBoolean(StringDecoder.decode(""), false)
        jSONObject.optString(StringDecoder.decode(""))
        jSONObject.optBoolean(StringDecoder.decode(""), false)
        // parseStringList drops empty entries and gives an empty list when the array is missing,
        // so tags is never null after this call.
        baseBean.tags = parseStringList(jSONObject.optJSONArray(StringDecoder.decode("")))
        baseBean.timestamp = jSONObject.optLong(StringDecoder.decode(""), 0)


    }


    /**
     * Packs three strings under decoded keys and tracks them as one event; if a put throws, the
     * event is still sent with the fields already added.
     */
    @JvmStatic
    public fun trackEvent3Str(str: String?, key1: String?, key2: String?) {
        val jSONObject = JSONObject()
        try {
            jSONObject.put(StringDecoder.decode(""), str)
            jSONObject.put(StringDecoder.decode(""), key1)
            jSONObject.put(StringDecoder.decode(""), key2)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        trackEvent(StringDecoder.decode(""), jSONObject)
    }



    /**
     * Same rounding as dpToPx, but with a double dp and the density of the given context.
     */
    @JvmStatic
    fun dpToPxDouble(context: Context, dp: Double): Int {
        return (context.resources.displayMetrics.density * dp + 0.5).toInt()
    }


    /**
     * Joins the three segments, treating null as empty, then picks one of two decoded separators
     * depending on whether a decoded marker already occurs in the joined text, appends a further
     * decoded piece, and ends with the current time in milliseconds, so two calls in different
     * milliseconds give different keys.
     */
    @JvmStatic
    fun generateTimestampedKey(
        stringSegment1: String?,
        stringSegment2: String?,
        stringSegment3: String?
    ): String {
        val combinedSb = StringUtils2.buildConcatBuilder(stringSegment1 ?: "", stringSegment2 ?: "", stringSegment3 ?: "")
        if (combinedSb.indexOf(StringDecoder.decode("")) == -1) {
            combinedSb.append(StringDecoder.decode(""))
        } else {
            combinedSb.append(StringDecoder.decode(""))
        }
        combinedSb.append(StringDecoder.decode(""))
        combinedSb.append(System.currentTimeMillis())
        return combinedSb.toString()
    }

    @JvmStatic
    fun dpToPxFloat(context: Context, dp: Float): Int {
        return (context.resources.displayMetrics.density * dp + 0.5f).toInt()
    }

    /**
     * Integer variant that goes through dpToPxFloat, so it rounds the same way.
     */
    @JvmStatic
    fun dip2px(context: Context, dp: Int): Int = dpToPxFloat(context, dp.toFloat())


    /**
     * Builds the device-info object; a null context returns an empty object. Each encrypted
     * identifier has its own try, so a failure there only drops that field, while any other
     * failure stops at that point and returns the fields already put. A missing scene-ad service
     * makes the first !! throw inside the outer try, which also yields an empty object.
     */
    @JvmStatic
    fun buildDeviceInfo(context: Context?): JSONObject {
        val modulSceneAdService = getSceneAdService()
        val jSONObject = JSONObject()
        val userService = ServiceRegistry.serviceHandlers[IUserService::class.java.canonicalName] as IUserService?
        if (context != null) {
            try {
                var deviceId: String?
                if (modulSceneAdService!!.isDisableAndroidId) {
                    deviceId = StringDecoder.decode("")
                } else {
                    deviceId = modulSceneAdService.midInfoDeviceId
                    if (TextUtils.isEmpty(deviceId)) {
                        deviceId = DeviceIds.getDeviceId(context)
                    }
                }
                // The same id is stored twice under different keys, once with AESUtils and once
                // with the web AES scheme; an empty id stores empty strings rather than
                // encrypting.
                try {
                    var str: String = ""
                    if (!TextUtils.isEmpty(deviceId)) {
                        str = AESUtils.encrypt(deviceId)
                    }
                    jSONObject.put(StringDecoder.decode(""), str)
                    var str2: String = ""
                    if (!TextUtils.isEmpty(deviceId)) {
                        str2 = EncodeUtils.encryptAesWeb(deviceId)
                    }
                    jSONObject.put(StringDecoder.decode(""), str2)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    val deviceImei = DeviceIds.getImei(context)
                    val str3 = if (!TextUtils.isEmpty(deviceImei)) AESUtils.encrypt(deviceImei) else ""
                    jSONObject.put(StringDecoder.decode(""), str3)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                jSONObject.put(StringDecoder.decode(""), StringDecoder.decode(""))
                jSONObject.put(StringDecoder.decode(""), modulSceneAdService.prdId)
                jSONObject.put(StringDecoder.decode(""), modulSceneAdService.activityChannel)
                jSONObject.put(StringDecoder.decode(""), modulSceneAdService.curChannel)
                jSONObject.put(StringDecoder.decode(""), modulSceneAdService.sdkVersionName)
                jSONObject.put(StringDecoder.decode(""), modulSceneAdService.sdkVersionCode)
                jSONObject.put(
                    StringDecoder.decode(""),
                    AppUtils2.getAppVersionName(context, context.packageName)
                )
                jSONObject.put(
                    StringDecoder.decode(""),
                    modulSceneAdService.appVersionCode
                )
                jSONObject.put(
                    StringDecoder.decode(""),
                    modulSceneAdService.appPversionCode
                )
                // The OAID key is only added when the service has a non-empty OAID.
                try {
                    val oaId = modulSceneAdService.oaId
                    if (!TextUtils.isEmpty(oaId)) {
                        jSONObject.put(
                            StringDecoder.decode(""),
                            AESUtils.encrypt(oaId)
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // startFrom is URL-encoded with a decoded charset name; an empty value is stored
                // as an empty string.
                val startFrom = modulSceneAdService.startFrom
                jSONObject.put(
                    StringDecoder.decode(""),
                    if (!TextUtils.isEmpty(startFrom)) URLEncoder.encode(
                        startFrom,
                        StringDecoder.decode("")
                    ) else ""
                )
                jSONObject.put(StringDecoder.decode(""), Build.BRAND)
                jSONObject.put(StringDecoder.decode(""), Build.MANUFACTURER)
                jSONObject.put(StringDecoder.decode(""), Build.MODEL)
                jSONObject.put(StringDecoder.decode(""), Build.VERSION.RELEASE)
                jSONObject.put(StringDecoder.decode(""), context.packageName)
                // cdId and the WeChat user id are optional fields, added only when present; the
                // latter needs both the user service and its user info.
                if (!TextUtils.isEmpty(modulSceneAdService.cdId)) {
                    jSONObject.put(StringDecoder.decode(""), modulSceneAdService.cdId)
                }
                if (userService != null) {
                    val wxUserInfo = userService.wxUserInfo
                    if (wxUserInfo != null) {
                        jSONObject.put(StringDecoder.decode(""), wxUserInfo.userId)
                    }
                }
                jSONObject.put(StringDecoder.decode(""), modulSceneAdService.shumeiDeviceId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return jSONObject
    }

    /**
     * Lazily creates the statistics callback with double-checked locking on the AdCallback class,
     * so initStatistics runs once even when called from several threads at the same time.
     */
    @JvmStatic
    public fun getThirdPartyStatistics(): AdCallback? {
        if (thirdPartyStatistics == null) {
            synchronized(AdCallback::class.java) {
                if ( thirdPartyStatistics == null) {
                    initStatistics()
                }
            }
        }
        return thirdPartyStatistics
    }

    /**
     * Registration on the shared app event bus; callers should pair it with unregisterEventBus for
     * the same object.
     */
    @JvmStatic
    fun registerEventBus(obj: Any?) {
        AppEventBus.getInstance().register(obj)
    }

    /**
     * Builds the event through a HashMap passed to JSONObject, so an int value and two strings
     * share one map under decoded keys.
     */
    @JvmStatic
    public fun trackEventStrIntStr(str1: String?, value: Int, str2: String?) {
        val hashMap = HashMap<Any?, Any?>()
        hashMap[StringDecoder.decode("")] = str1
        hashMap[StringDecoder.decode("")] = value
        hashMap[StringDecoder.decode("")] = str2
        trackEvent(StringDecoder.decode(""), JSONObject(hashMap))
    }

    @JvmStatic
    fun unregisterEventBus(obj: Any?) {
        AppEventBus.getInstance().unregister(obj)
    }


    /**
     * Returns true as soon as any network interface is named one of two decoded names; only the
     * name is compared, not the interface state. Any throwable while listing interfaces gives
     * false.
     */
    @JvmStatic
    fun isVpnInterfaceUp(): Boolean {
        try {
            for (networkInterface in Collections.list(NetworkInterface.getNetworkInterfaces())) {
                val name = networkInterface.name
                if (name == StringDecoder.decode("") || name == StringDecoder.decode(
                        ""
                    )
                ) {
                    return true
                }
            }
            return false
        } catch (th: Throwable  ) {
            th.printStackTrace()
            return false
        }
    }

    /**
     * Linear interpolation rounded to the nearest int, for example 10 to 20 at 0.25 gives 12.5,
     * rounded to 13.
     */
    @JvmStatic
    public fun lerpInt(start: Int, end: Int, fraction: Float): Int {
        return Math.round((end - start) * fraction + start)
    }



    /**
     * Returns 0 for a null context or when the device has a permanent menu key or a hardware back
     * key. Otherwise it uses ScreenUtils' value, and only if that is negative works out the real
     * display height minus the usable height.
     */
    @JvmStatic
    public fun getNavigationBarHeight(context: Context?): Int {
        var height = 0
        if (context == null) {
            return 0
        }
        val density = ScreenUtils.density
        val hasPermanentMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey()
        val hasHardwareKeys = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
        if (!hasPermanentMenuKey && !hasHardwareKeys) {
            height = ScreenUtils.getNavBarHeight(context)
            if (height < 0) {
                val iArr = IntArray(2)
                val defaultDisplay = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
                val displayMetrics = DisplayMetrics()
                defaultDisplay.getMetrics(displayMetrics)
                var width = displayMetrics.widthPixels
                var rawHeight = displayMetrics.heightPixels
                // Reflective raw size lookups may fail on some versions; failures are ignored and
                // the usable metrics stay as defaults.
                try {
                    width = Display::class.java.getMethod("getRawWidth")
                        .invoke(defaultDisplay) as Int
                    rawHeight = Display::class.java.getMethod("getRawHeight")
                        .invoke(defaultDisplay) as Int
                } catch (e: Exception) {
                }
                // getRealSize, when it works, overrides the raw values; any failure keeps what was
                // read before.
                try {
                    val point = Point()
                    defaultDisplay.getRealSize(point)
                    Display::class.java.getMethod("getRealSize", Point::class.java)
                        .invoke(defaultDisplay, point)
                    width = point.x
                    rawHeight = point.y
                } catch (e: Exception) {
                }
                iArr[0] = width
                iArr[1] = rawHeight
                // Example: a real height of 2400 and usable height of 2274 give a bar height of
                // 126 px.
                height = iArr[1] - displayMetrics.heightPixels
            }
        }
        return height
    }


    /**
     * Same netMode selection as getNetModeLabel: a decoded string for 0, 2 and 3, and the final
     * branch for all others.
     */
    @JvmStatic
    fun getNetModeTag(): String ?{
        val sceneAdService = getSceneAdService()!!
        if (sceneAdService.netMode == 0) {
            return StringDecoder.decode("")
        }
        if (sceneAdService.netMode == 2) {
            return StringDecoder.decode("")
        }
        return if (sceneAdService.netMode == 3) {
            StringDecoder.decode("")
        } else StringDecoder.decode("")
    }

    /**
     * Ready only when no user is logged in, test mode is off and an account type is set.
     */
    @JvmStatic
    fun isChannelReady(): Boolean = !AccountState.isLoggedIn() && !AccountState.testMode && !TextUtils.isEmpty(
            AccountState.getAccountType()
        )

    /** Whether an ad may be shown now. */
    @JvmStatic
    fun canShowAd(): Boolean = isChannelReady()

    @JvmStatic
    fun getVersionLabel(): String = AppUtils.getAppVersionName()

    /**
     * Scans up to 1000 running services and matches the exact class name; a null or empty name
     * returns false without querying.
     */
    @JvmStatic
    fun isServiceRunning(context: Context, className: String?): Boolean {
        if (TextUtils.isEmpty(className)) {
            return false
        }
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (info in activityManager.getRunningServices(1000)) {
            if (className == info.service.className) {
                return true
            }
        }
        return false
    }

    /**
     * Returns an endpoint directly when both colours match or fraction is exactly 0 or 1;
     * otherwise it interpolates each ARGB channel with lerpInt. Example: 0xFF000000 to 0xFFFFFFFF
     * at 0.5 gives 127.5, rounded to 128 per colour channel, so 0xFF808080.
     */
    @JvmStatic
    fun blendColor(startColor: Int, endColor: Int, fraction: Float): Int {
        if (startColor == endColor) {
            return endColor
        }
        if (fraction == 0.0f) {
            return startColor
        }
        if (fraction == 1.0f) {
            return endColor
        }
        return Color.argb(
            lerpInt(Color.alpha(startColor), Color.alpha(endColor), fraction),
            lerpInt(Color.red(startColor), Color.red(endColor), fraction),
            lerpInt(Color.green(startColor), Color.green(endColor), fraction),
            lerpInt(Color.blue(startColor), Color.blue(endColor), fraction)
        )
    }

    /**
     * Two-field version of trackEvent3Str with the same failure handling.
     */
    @JvmStatic
    fun trackEvent2Str(str: String?, key1: String?) {
        val jSONObject = JSONObject()
        try {
            jSONObject.put(StringDecoder.decode(""), str)
            jSONObject.put(StringDecoder.decode(""), key1)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        trackEvent(StringDecoder.decode(""), jSONObject)
    }

    /**
     * Stores the Application first, so getAppContext works after this call whatever branch
     * follows. Download paths are moved under the app's external Documents directory only when
     * both target SDK and device are at API 30 or above and all-files access has not been granted;
     * otherwise DownloadPaths keeps its current values.
     */
    @JvmStatic
    fun initStorageDirs(context: Application) {
        this.application = context
        val rootDirPath = DownloadPaths.DownloadDirType.rootDir
        val applicationInfo = context.applicationInfo
        if (applicationInfo.targetSdkVersion >= 30 && Build.VERSION.SDK_INT >= 30) {

            if (!Environment.isExternalStorageManager()) {
                val externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
                // getExternalFilesDir can return null when external storage is unavailable, and
                // the !! then throws here.
                DownloadPaths.DownloadDirType.rootDir = externalFilesDir!!.absolutePath
                val builder = StringBuilder().append(DownloadPaths.DownloadDirType.rootDir)
                val separator = DownloadPaths.separator
                DownloadPaths.DownloadDirType.baseDir =
                    StringBuilderUtils.appendAndBuild(builder, separator, "")
                // data, apk and temp directories all sit under baseDir; the apk directory name
                // includes the app package name.
                DownloadPaths.DownloadDirType.dataDir =
                    DownloadPaths.DownloadDirType.baseDir + separator + StringDecoder.decode(
                        ""
                    )
                DownloadPaths.DownloadDirType.apkDir =
                    DownloadPaths.DownloadDirType.baseDir + separator + AppUtils.getAppPackageName() + StringDecoder.decode(
                        ""
                    )
                DownloadPaths.DownloadDirType.tempDir =
                    DownloadPaths.DownloadDirType.baseDir + separator + StringDecoder.decode(
                        ""
                    )
            }
        }
    }

    /**
     * Always returns a bean: the common fields come from fillConfigBean, then the activation
     * fields. A null object gives a default bean.
     */
    @JvmStatic
    fun parseDeviceActivateBean(jsonObject: JSONObject?): DeviceActivateBean {
        val bean = DeviceActivateBean()

        if (jsonObject != null) {
            fillConfigBean(bean, jsonObject)


            bean.isActivated = jsonObject.optBoolean(StringDecoder.decode(""), false)
            jsonObject.optString(StringDecoder.decode(""))
            jsonObject.optString(StringDecoder.decode(""))
            bean.winningIdea = jsonObject.optString(StringDecoder.decode(""))
            bean.token = jsonObject.optString(StringDecoder.decode(""))
            bean.isJustInstall = jsonObject.optBoolean(StringDecoder.decode(""), false)
            bean.isFirstOpen = jsonObject.optBoolean(StringDecoder.decode(""), false)
            // activateTime is only overwritten when the key exists, so a missing key keeps the
            // bean's default.
            if (jsonObject.has(StringDecoder.decode(""))) {
                bean.activateTime = jsonObject.optLong(StringDecoder.decode(""), 0)
            }
            bean.isSubmitActivate = jsonObject.optBoolean(StringDecoder.decode(""), false)
            bean.deviceChannel = jsonObject.optString(StringDecoder.decode(""))
            bean.result = jsonObject.optString(StringDecoder.decode(""))
            bean.adCodeList = parseStringList(jsonObject.optJSONArray(StringDecoder.decode("")))
        }
        if (AppBootstrap2.isDebug()) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            JSON.toJSONString(bean)
        }
        return bean
    }


    /**
     * Hashes the Android ID, a fresh random UUID, the wall-clock time and elapsed nanoseconds
     * together. The random part means repeated calls are not expected to match, so callers must
     * store the result to keep a stable id. A failed Android ID lookup, including a missing
     * service, leaves the ID part empty.
     */
    @JvmStatic
    fun generateDeviceUuid(): String {
        var androidId: String? = ""
        try {
            androidId = DeviceIds.getAndroidId(
                getSceneAdService()!!.application
            )
        } catch (e: Exception) {
        }
        return HashHelper.hash(
            StringUtils2.newBuilderWith(androidId)
                .append(UUID.randomUUID().toString())
                .append(System.currentTimeMillis())
                .append(SystemClock.elapsedRealtimeNanos())
                .toString()
        )
    }

    /**
     * Requires initStorageDirs to have run; otherwise it throws IllegalStateException with a
     * decoded message.
     */
    @JvmStatic
    fun getAppContext(): Context {
        val application = this.application ?: throw IllegalStateException(
            StringDecoder.decode("")
        )
        return application.applicationContext
    }

    /**
     * Reads channel info from the installed APK at sourceDir and returns its url field; a missing
     * or empty path, a throwing lookup or absent channel info give null.
     */
    @JvmStatic
    fun readApkChannel(
        context: Context
    ): String? {
        var sourceDir: String?
        try {
            val applicationInfo: ApplicationInfo? = context.applicationInfo
            sourceDir = applicationInfo?.sourceDir
        } catch (e: Throwable) {
            sourceDir = null
        }
        val apkInfo: HttpRequestData? =
            if (TextUtils.isEmpty(sourceDir)) null else CompatUtils.readChannelInfo(File(sourceDir!!))
        return apkInfo?.url
    }

    /**
     * Null-safe wrapper over ScreenUtils.getDimenPx that returns 0 for a null context.
     */
    @JvmStatic
    fun getDimenPixels(context: Context?,i: Int): Int {
        return if (context == null) 0 else ScreenUtils.getDimenPx(context,i)
    }

    /**
     * Same netMode selection as the other netMode getters, with its own decoded strings.
     */
    @JvmStatic
    fun getNetModeDesc(): String ?{
        val sceneAdService = getSceneAdService()!!
        if (sceneAdService.netMode == 0) {
            return StringDecoder.decode("")
        }
        if (sceneAdService.netMode == 2) {
            return StringDecoder.decode("")
        }
        return if (sceneAdService.netMode == 3) {
            StringDecoder.decode("")
        } else StringDecoder.decode("")
    }

    /**
     * Same netMode selection as the other netMode getters, with its own decoded strings.
     */
    @JvmStatic
    fun getNetModeName(): String ?{
        val sceneAdService = getSceneAdService()!!
        if (sceneAdService.netMode == 0) {
            return StringDecoder.decode("")
        }
        if (sceneAdService.netMode == 2) {
            return StringDecoder.decode("")
        }
        return if (sceneAdService.netMode == 3) {
            StringDecoder.decode("")
        } else StringDecoder.decode("")
    }


    /**
     * Sends model, OS release, the code and the flag, plus whether RomPermissionManager has a
     * pending key and that key, or an empty string when there is none. A JSONException keeps the
     * fields already put; an empty event name is dropped by trackEvent.
     */
    @JvmStatic
    fun trackDeviceInfo(str: String?, code: Int, flag: Boolean) {
        val jSONObject = JSONObject()
        try {
            jSONObject.put(StringDecoder.decode(""), Build.MODEL)
            jSONObject.put(StringDecoder.decode(""), Build.VERSION.RELEASE)
            jSONObject.put(StringDecoder.decode(""), code)
            jSONObject.put(StringDecoder.decode(""), flag)
            val requestedKey: String? = RomPermissionManager.getInstance().pendingKey
            if (requestedKey != null) {
                jSONObject.put(StringDecoder.decode(""), true)
                jSONObject.put(StringDecoder.decode(""), requestedKey)
            } else {
                jSONObject.put(StringDecoder.decode(""), false)
                jSONObject.put(StringDecoder.decode(""), "")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        trackEvent(str, jSONObject)
    }

    /**
     * Unknown net types map to 0 and send no event.
     */
    @JvmStatic
    fun trackNetModeChange(netType: Int, flag: Boolean) {
        val netTypeCode = mapNetTypeCode(netType)
        if (netTypeCode != 0) {
            trackDeviceInfo(StringDecoder.decode(""), netTypeCode, flag)
        }
    }

    /**
     * An empty or null event name returns without tracking; otherwise the name and properties go
     * to the shared SensorsDataAPI instance.
     */
    @JvmStatic
    fun trackEvent(str1: String?, jSONObject: JSONObject?) {
        if (TextUtils.isEmpty(str1)) {
            return
        }
        SensorsDataAPI.sharedInstance().track(str1,jSONObject)
    }

    /**
     * Returns true only when accessibility is switched on and the colon-separated enabled-services
     * setting holds an entry equal, ignoring case, to packageName/className of cls. A missing
     * accessibility_enabled setting leaves the flag at 0, so the result is false.
     */
    @JvmStatic
    fun isAccessibilityServiceEnabled(context: Context?, cls: Class<*>): Boolean {
        if (context == null) {
            return false
        }
        var enabled = 0
        try {
            enabled = Settings.Secure.getInt(
                context.applicationContext.contentResolver,
                "accessibility_enabled"
            )
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
        }
        val concatThree =
            StringUtils2.concatThree(context.packageName, "/", cls.name)
        if (enabled == 1) {
            val simpleStringSplitter = TextUtils.SimpleStringSplitter(':')
            val string = Settings.Secure.getString(
                context.applicationContext.contentResolver,
                "enabled_accessibility_services"
            )
            if (string != null) {
                simpleStringSplitter.setString(string)
                while (simpleStringSplitter.hasNext()) {
                    if (simpleStringSplitter.next().equals(
                            concatThree,
                            ignoreCase = true
                        )
                    ) {
                        return true
                    }
                }
            }
        }
        return false

    }

    /**
     * Maps raw net types to tracking codes, for example 31 to 3 and 2 to 5; any unlisted type
     * gives 0, which trackNetModeChange uses to skip the event.
     */
    @JvmStatic
    fun mapNetTypeCode(netType: Int): Int {
        when (netType) {
            1 -> return 1
            2 -> return 5
            3 -> return 2
            31 -> return 3
            32 -> return 4
            100 -> return 6
            else -> return 0
        }
    }

    /** Remembers that the widget guide was shown, so that it is not offered again. */
    fun markWidgetGuideShown() {
        MmkvStore2.mmkv.encode(com.eltaria.widget.WidgetManager.KEY_GUIDE_SHOWN, true)
    }
}
