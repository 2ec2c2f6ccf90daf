package unnamed

import callshow.common.bean.SettingBean
import com.telravik.tool.base.live.Live

/**
 * Holds a Live stream of the settings list that observers can share.
 */
class SettingLiveHolder {
    @JvmField
    var settingsLive = Live<List<SettingBean>>()
}
