/*
 * List item for a settings screen. getItemType returns type, which a multi-item adapter uses to
 * pick the row layout; type is -1 by default.
 */
package callshow.common.bean

import com.chad.library.adapter.base.entity.MultiItemEntity as ItemTypeEntity

class SettingBean : ItemTypeEntity {

    var title: String = ""

    var drawableId: Int = 0

    var type: Int = -1

    var rightTitle:String = ""

    var content: String = ""

    var functionType: FunctionType? = null

    var switch: Boolean = false

    override fun getItemType(): Int = type

}
