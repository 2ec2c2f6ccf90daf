/*
 * Holds two observable ModularBean lists: one for banner modules and one for the general module
 * list.
 */
package unnamed

import com.telravik.tool.base.live.Live
import com.telravik.toolmodularui.bean.ModularBean

open class ModularLiveData {
    @JvmField
    var bannerModules = Live<MutableList<ModularBean>>()

    @JvmField
    var moduleList = Live<MutableList<ModularBean>>()
}
