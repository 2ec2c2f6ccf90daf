/*
 * Builds the SettingBean lists for three settings screens (main, version, menu) and routes row
 * clicks and switch toggles. Every loader replaces the value of the one repository.settingsLive,
 * so the screen shows whichever loader ran last. Taps go to FunctionManager actions, and the
 * switchChanged and cacheCleared Live objects carry one-shot true signals to observers.
 */
package callshow.common.setting

import android.app.Application
import android.os.Environment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import callshow.common.R
import callshow.common.bean.FunctionManager
import callshow.common.bean.FunctionType
import callshow.common.bean.SettingBean
import com.blankj.utilcode.util.AppUtils
import com.telravik.tool.base.live.Live
import java.math.BigDecimal
import unnamed.AccountState
import unnamed.CoroutineLauncher
import unnamed.DeviceInfoHelper
import unnamed.MmkvStore2
import unnamed.PhotoPicker
import unnamed.SettingLiveHolder
import unnamed.StringDecoder
import unnamed.StringUtils2
import unnamed.CommonUtils

class SettingViewModel(application: Application) : AndroidViewModel(application) {

    val repository = SettingLiveHolder()

    /**
     * This is the same object as repository.settingsLive, exposed as read-only LiveData.
     */
    val settingList: LiveData<List<SettingBean>> = repository.settingsLive

    // 事件：开关切换
    val switchChanged = Live<Boolean>()

    // 事件：清除缓存
    val cacheCleared = Live<Boolean>()

    /**
     * Types with no branch here, such as CallShow or HotWordNotify, do nothing. ClearCache deletes
     * nothing here; it only emits cacheCleared.
     */
    fun onItemClick(bean: SettingBean) {
        when (bean.functionType) {
            FunctionType.Agreement -> FunctionManager.agreement()
            FunctionType.FeedBack -> FunctionManager.feedback()
            FunctionType.Unsubscribe -> FunctionManager.unsubscribe()
            FunctionType.CommonSetting -> FunctionManager.commonSetting()
            FunctionType.Quest -> FunctionManager.question()
            FunctionType.AboutUs -> FunctionManager.aboutUs()
            FunctionType.Privacy -> CoroutineLauncher.openPrivacy(getApplication<Application>())
            FunctionType.ClearCache -> cacheCleared.setValue(true)
            FunctionType.VERSION -> FunctionManager.version()
            else -> {}
        }
    }

    /**
     * Each branch calls the FunctionManager toggle first and then emits true. Observers should
     * treat the value as a signal, since it is never false.
     */
    fun onSwitchToggled(bean: SettingBean) {
        when (bean.functionType) {
            FunctionType.CallShow -> {FunctionManager.switchCallShow(); switchChanged.setValue(true)}
            FunctionType.WallpaperSound -> {FunctionManager.switchWallpaperSound(); switchChanged.setValue(true)}
            FunctionType.Notification -> {FunctionManager.switchNotification(); switchChanged.setValue(true)}
            FunctionType.PersonalizedNotification -> {FunctionManager.switchPersonalizedNotification(); switchChanged.setValue(true)}
            else -> {}
        }
    }

    /**
     * Row order is cache size (type 3), notification switch, unsubscribe arrow, then the
     * personalized switch only when it is enabled.
     */
    fun loadMainSettings() {
        val live = repository.settingsLive
        val array=ArrayList<SettingBean>()
        val bean = SettingBean()
        bean.title = StringDecoder.decode("")
        bean.type = 3
        val context = PhotoPicker.getContext()
        // The app's internal cache folder is always measured; the external cache is added only
        // when the storage-state check passes.
        var totalSize = CommonUtils.getFolderSize(context.cacheDir)
        if (Environment.getExternalStorageState() == StringDecoder.decode("")) {
            totalSize += CommonUtils.getFolderSize(context.externalCacheDir)
        }
        // Each step divides by 1024 until the value is below 1 at the next unit. For example,
        // 3,145,728 bytes gives 3072 KB, then 3.0 MB, then 0.0029 GB, so the MB value is
        // formatted.
        val kiloByte = totalSize / 1024.0
        val formattedSize: String
        // 比较KB
        if (kiloByte < 1) {
            // Any total under 1024 bytes yields this fixed text, whatever the exact size.
            formattedSize = StringDecoder.decode("")
        } else {
            val megaByte = kiloByte / 1024 // 换算成MB
            if (megaByte < 1) {
                formattedSize = StringUtils2.appendScaledDecimal(BigDecimal(kiloByte.toString()),2,4,StringBuilder(),"")
            } else {
                val gigaByte = megaByte / 1024 // 换算成GB
                if (gigaByte < 1) {
                    formattedSize = StringUtils2.appendScaledDecimal(BigDecimal(megaByte.toString()),2,4,StringBuilder(),"")
                } else {
                    val teraByte = gigaByte / 1024 // 换算成TB
                    if (teraByte < 1) {
                        formattedSize = StringUtils2.appendScaledDecimal(BigDecimal(gigaByte.toString()),2,4,StringBuilder(),"")
                    } else {
                        // At 1 TB and above the TB value is formatted, with no larger unit.
                        formattedSize = StringUtils2.appendScaledDecimal(BigDecimal(teraByte),2,4,StringBuilder(),"")
                    }
                }
            }
        }
        bean.rightTitle = formattedSize
        bean.drawableId = R.mipmap.common_ic_setting_question
        bean.functionType = FunctionType.ClearCache
        array.add(bean)
        val bean2 = SettingBean()
        bean2.title = StringDecoder.decode("")
        bean2.type = 2
        bean2.functionType = FunctionType.Notification
        bean2.drawableId =R.mipmap.common_ic_setting_notification
        // The switch's starting state is read from MmkvStore2, so it shows what was stored, not
        // what FunctionManager last toggled.
        bean2.switch = MmkvStore2.getBoolean(StringDecoder.decode(""))
        array.add(bean2)
        val bean3 = SettingBean()
        bean3.title = StringDecoder.decode("")
        bean3.type = 1
        bean3.drawableId= R.mipmap.common_ic_setting_unsubscribe
        bean3.functionType = FunctionType.Unsubscribe
        array.add(bean3)
        // This row is added only while AccountState.personalizedEnabled is true, so the list has
        // three or four rows.
        if (AccountState.personalizedEnabled) {
            val bean4 = SettingBean()
            bean4.title = ""
            bean4.type = 2
            bean4.functionType = FunctionType.PersonalizedNotification
            bean4.drawableId= R.mipmap.common_ic_setting_notification
            bean4.switch = MmkvStore2.getBoolean(StringDecoder.decode(""))
            array.add(bean4)
        }
        live.setValue(array)
    }

    /**
     * A single type 3 row whose right column is a decoded prefix followed by the app's version
     * name.
     */
    fun loadVersionSettings() {
        val live = repository.settingsLive
        val offList = ArrayList<SettingBean>()
        val bean = SettingBean()
        bean.title = StringDecoder.decode("")
        bean.drawableId = R.mipmap.common_ic_setting_version
        bean.type = 3
        bean.rightTitle = StringDecoder.decode("") + AppUtils.getAppVersionName()
        bean.functionType = FunctionType.VERSION
        offList.add(bean)
        live.setValue(offList)
    }

    /**
     * Five arrow rows in a fixed order, plus a type 4 notify row when
     * DeviceInfoHelper.isChannelReady(). That row is driven by the adapter's ConfigStore label,
     * not by onItemClick.
     */
    fun loadMenuSettings() {
        val live = repository.settingsLive
        val menuList = ArrayList<SettingBean>()
        // Each run block gives its own scope, so the name bean can be declared again for every
        // row.
        run {
            val bean = SettingBean()
            bean.drawableId = R.mipmap.common_ic_setting_question
            bean.title = StringDecoder.decode("")
            bean.functionType = FunctionType.Quest
            bean.type = 1
            menuList.add(bean)
        }

        run {
            val bean = SettingBean()
            bean.drawableId= R.mipmap.common_ic_setting_feedback
            bean.title = StringDecoder.decode("")
            bean.functionType = FunctionType.FeedBack
            bean.type = 1
            menuList.add(bean)
        }

        run {
            val bean = SettingBean()
            bean.drawableId = R.mipmap.common_ic_setting_setting
            bean.title = StringDecoder.decode("")
            bean.functionType = FunctionType.CommonSetting
            bean.type = 1
            menuList.add(bean)
        }

        run {
            val bean = SettingBean()
            bean.drawableId = R.mipmap.common_ic_setting_about_us
            bean.title = StringDecoder.decode("")
            bean.functionType = FunctionType.AboutUs
            bean.type = 1
            menuList.add(bean)
        }

        run {
            val bean = SettingBean()
            bean.title = StringDecoder.decode("")
            bean.drawableId = (R.mipmap.common_ic_setting_privacy)
            bean.type = 1
            bean.functionType=FunctionType.Privacy
            menuList.add(bean)
        }
        if (DeviceInfoHelper.isChannelReady()) {
            run {
                val bean = SettingBean()
                bean.title = StringDecoder.decode("")
                bean.type = 4
                bean.drawableId = R.mipmap.common_ic_setting_hot_word_notify
                bean.functionType = FunctionType.HotWordNotify
                menuList.add(bean)
            }
        }
        // The menu list replaces whatever list either of the other loaders published.
        live.setValue(menuList)
    }
}
