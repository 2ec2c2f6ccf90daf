/*
 * Builds a fixed list of six debug rows and publishes it through the LiveData held by
 * SettingLiveHolder. Each loadSettings call makes a new list and reads current values at that
 * moment: a stored switch, account nature and review state, the APK and activity channels, and the
 * device id. It then assigns the whole list, so observers always get a complete replacement.
 * DebugActivity observes debugSwitch and calls loadSettings again when it changes.
 */
package callshow.common.debug

import androidx.lifecycle.LiveData
import callshow.common.R
import callshow.common.bean.FunctionType
import callshow.common.bean.SettingBean
import com.telravik.tool.base.live.Live
import com.telravik.tool.base.viewmodel.AbstractViewModel
import unnamed.AccountState
import unnamed.ChannelUtils
import unnamed.DeviceIdProvider
import unnamed.MmkvStore2
import unnamed.PhotoPicker
import unnamed.SettingLiveHolder
import unnamed.StringDecoder

class DebugViewModel : AbstractViewModel() {
    val repository = SettingLiveHolder()
    /**
     * This is the same object as repository.settingsLive, so the values that loadSettings assigns
     * reach anyone observing settingList.
     */
    val settingList: LiveData<List<SettingBean>> = repository.settingsLive
    val debugSwitch = Live<Boolean>()

    fun loadSettings() {
        val live = repository.settingsLive
        val settingList = ArrayList<SettingBean>()

        val settingBean1 = SettingBean()
        settingBean1.title = StringDecoder.decode("")
        // This is the only type 2 row, and it carries a switch state. The type 1 rows that follow
        // show their value by appending it to the title.
        settingBean1.type = 2
        settingBean1.drawableId = R.mipmap.common_ic_setting_about_us
        settingBean1.functionType = FunctionType.DebugLog
        // The switch is read from MmkvStore2 when the list is built, so the row reflects the
        // stored value as of the latest loadSettings call.
        settingBean1.switch = MmkvStore2.getBoolean(StringDecoder.decode(""))
        settingList.add(settingBean1)

        val settingBean2 = SettingBean()
        // The value is joined to the label with string concatenation, so a null value would appear
        // as the text "null".
        settingBean2.title = StringDecoder.decode("") + AccountState.getNature()
        settingBean2.type = 1
        settingBean2.drawableId = R.mipmap.common_ic_setting_about_us
        settingBean2.functionType = FunctionType.Nature
        settingList.add(settingBean2)

        val settingBean3 = SettingBean()
        settingBean3.title = StringDecoder.decode("") + AccountState.review
        settingBean3.type = 1
        settingBean3.drawableId = R.mipmap.common_ic_setting_about_us
        settingBean3.functionType = FunctionType.Review
        settingList.add(settingBean3)

        val settingBean4 = SettingBean()
        settingBean4.title = StringDecoder.decode("") + ChannelUtils.getChannel(PhotoPicker.getContext())
        settingBean4.type = 1
        settingBean4.drawableId = R.mipmap.common_ic_setting_about_us
        settingBean4.functionType = FunctionType.ApkChannel
        settingList.add(settingBean4)

        val settingBean5 = SettingBean()
        settingBean5.title = StringDecoder.decode("") + AccountState.getActivityChannel()
        settingBean5.type = 1
        settingBean5.drawableId = R.mipmap.common_ic_setting_about_us
        settingBean5.functionType = FunctionType.ActivityChannel
        settingList.add(settingBean5)

        val settingBean6 = SettingBean()
        settingBean6.title = StringDecoder.decode("") + DeviceIdProvider.getDeviceId(PhotoPicker.getContext())
        settingBean6.type = 1
        settingBean6.drawableId = R.mipmap.common_ic_setting_about_us
        settingBean6.functionType = FunctionType.DeviceId
        settingList.add(settingBean6)


        // Assigning value calls setValue, which LiveData requires on the main thread.
        // DebugActivity calls this from initData and from its observer.
        live.value = settingList
    }
}
