/*
 * Binds SettingBean rows to four row layouts chosen by the bean's type value, and each bind sets
 * the title and the icon. Switch rows show bean.switch and report taps on the switch through the
 * adapter's child-click callback. Notify rows read a SettingModel from ConfigStore and style the
 * toggle label with applyToggleStyle.
 */
package callshow.common.setting

import android.widget.ImageView
import android.widget.TextView
import callshow.common.R
import callshow.common.bean.SettingBean
import callshow.common.view.Switch
import com.telravik.tool.image.api.load
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import unnamed.ConfigStore
import unnamed.SettingModel
import unnamed.StringDecoder
import unnamed.ToggleSettingClickListener

class SettingAdapter @JvmOverloads constructor(data: List<SettingBean>? = null) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {
    /**
     * These keys must match the type values that SettingViewModel writes into SettingBean.type;
     * each key picks the layout inflated for that row.
     */
    init {
        // 1: 箭头, 2: 开关, 3: 右侧标题, 4: 通知
        addItemType(1, R.layout.item_setting_arrow)
        addItemType(2, R.layout.item_setting_switch)
        addItemType(3, R.layout.item_setting_right_title)
        addItemType(4, R.layout.item_setting_notify)
    }

    /**
     * Every item is cast to SettingBean, so any other MultiItemEntity in the data throws
     * ClassCastException; a null holder or item is skipped. Type 1 rows need nothing beyond the
     * title and icon set for all rows.
     */
    public override fun convert(holder: BaseViewHolder?, item: MultiItemEntity?) {
        if (holder != null && item != null) {
            val bean = item as SettingBean
            holder.setText(R.id.item_tv_title, bean.title)
            val itemIv = holder.getView<ImageView>(R.id.item_iv)
            itemIv.load {
                source(bean.drawableId)
            }
            when (holder.itemViewType) {
                2 -> {
                    val itemSwitch = holder.getView<Switch>(R.id.item_switch)
                    itemSwitch.setChecked(bean.switch)
                    // The switch is not toggled here: the tap goes to the adapter's item-child
                    // click listener, and the shown state changes only when a rebind brings a new
                    // bean.switch.
                    holder.addOnClickListener(R.id.item_switch)
                }

                3 -> {
                    holder.setText(R.id.item_right_content, bean.rightTitle)
                }

                4 -> {
                    val tvSwitch = holder.getView<TextView>(R.id.tv_switch)
                    val store = ConfigStore.getInstance()
                    val settingModel = store.get(
                        StringDecoder.decode("")
                    ) as SettingModel?
                    if (settingModel != null) {
                        applyToggleStyle(settingModel.isPlaying(), tvSwitch)
                        // The listener gets this adapter and the label, so it can restyle the same
                        // view after a toggle.
                        tvSwitch.setOnClickListener(
                            ToggleSettingClickListener(settingModel, this, tvSwitch)
                        )
                    }
                }
            }
        }
    }

    /**
     * Chooses one background and label pair: true gives the rounded shape drawable, false gives
     * the mipmap button background.
     */
    fun applyToggleStyle(isPlaying: Boolean, tvSwitch: TextView) {
        if (isPlaying) {
            tvSwitch.setBackgroundResource(R.drawable.shape_corn14_333742)
            tvSwitch.text = StringDecoder.decode("")
        } else {
            tvSwitch.setBackgroundResource(R.mipmap.common_bg_btn_setting)
            tvSwitch.text = StringDecoder.decode("")
        }
    }
}
