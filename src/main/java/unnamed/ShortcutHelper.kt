/*
 * Manages launcher shortcuts through ShortcutManagerCompat. Constants hold the shortcut ids,
 * labels and store keys, and createShortcut turns an id, type, icon and label into a
 * ShortcutInfoCompat whose intent comes from ShortcutIntentHelper. requestPinShortcut only
 * refreshes a home shortcut that is already pinned. It keeps a show count and a last-show time in
 * MmkvStore2 and uses the count to rotate through three label and icon styles. The count advances
 * at most once per band of the day unless the call is manual.
 */
package unnamed

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import callshow.common.R
import callshow.common.function.shortcut.ShortcutParcel
import callshow.common.function.shortcut.ShortcutType
import java.util.Calendar

/**
 * 快捷方式工具类
 *
 */
object ShortcutHelper {

    /**
     * 默认TAG
     */
    val TAG = StringObfuscation.deobfuscate("")

    /**
     * This block runs once, after TAG is set and before the properties below it, and its result is
     * not kept.
     */
    init {
        StringObfuscation.deobfuscate("")
    }

    val DEFAULT_SHORTCUT_NAME = StringObfuscation.deobfuscate("")

    /**
     * 主页Pin情况下的快捷方式id
     */
    val PIN_SHORTCUT_ID = StringObfuscation.deobfuscate("")

    /**
     * 上次显示时间
     */
    val KEY_LAST_SHOW_TIME = StringObfuscation.deobfuscate("")

    /**
     * 展示的数量
     */
    val KEY_SHOW_COUNT = StringObfuscation.deobfuscate("")

    /**
     * 不同Pin的站位
     */
    val mDefaultStyles = arrayListOf(
        ShortcutStyle(StringObfuscation.deobfuscate(""), R.drawable.icon_pin_shortcut_style_4), ShortcutStyle(StringObfuscation.deobfuscate(""), R.drawable.icon_pin_shortcut_style_5),
        ShortcutStyle(StringObfuscation.deobfuscate(""), R.drawable.icon_pin_shortcut_style_6)
    )

    /**
     * 首页快捷方式集合
     */
    val sHomeShortcutIds = arrayListOf(StringObfuscation.deobfuscate(""))

    /**
     * 通话秀快捷方式集合
     */
    val sCallShowShortcutIds = arrayListOf(StringObfuscation.deobfuscate(""), StringObfuscation.deobfuscate(""))

    /**
     * 铃声快捷方式集合
     */
    val sRingtoneShortcutIds = arrayListOf(StringObfuscation.deobfuscate(""), StringObfuscation.deobfuscate(""))

    /**
     * 壁纸快捷方式集合
     */
    val sWallpaperShortcutIds = arrayListOf(StringObfuscation.deobfuscate(""), StringObfuscation.deobfuscate(""))

    /**
     * 每日推荐集合
     */
    val sDailyShortcutIds = arrayListOf(StringObfuscation.deobfuscate(""), StringObfuscation.deobfuscate(""))

    /**
     * 主页展示的集合
     */
    val sHomeShortcutTypes = arrayListOf(
        ShortcutType.SHORTCUT_CALL_SHOW, ShortcutType.SHORTCUT_RINGTONE
    )

    /** The launcher's dynamic shortcuts (id and label are the first and second entry of each group). */
    val callShowId: String get() = sCallShowShortcutIds[0]
    val ringtoneId: String get() = sRingtoneShortcutIds[0]
    /**
     * The dynamic lists are read by position: entry 0 is call show and entry 1 is ringtone, so all
     * of them must keep the same order and length.
     */
    val dynamicIds: List<String> get() = listOf(callShowId, ringtoneId)
    val dynamicTypes: List<ShortcutType> get() = sHomeShortcutTypes
    val dynamicLabels: List<String> get() = listOf(sCallShowShortcutIds[1], sRingtoneShortcutIds[1])
    /**
     * Each name pairs by index with dynamicExtras, and the two entries differ only in their extra.
     */
    val dynamicNames = listOf("/app/MainActivity", "/app/MainActivity")
    val dynamicExtras = listOf("/callshow/ThemeListFragment", "/callshow/RingtoneClassifyFragment")

    /** Dynamic shortcuts of earlier versions, removed again. */
    val removedIds: List<String> get() = listOf(sWallpaperShortcutIds[0], sDailyShortcutIds[0])

    /** When the widget pin shortcut was last requested, and what came of it. */
    val pinRequestTimeKey = "widget_pin_request_time"
    val pinResultKey = StringObfuscation.deobfuscate("")

    /**
     * 是否包含了pin的快捷方式
     */
    fun hasPinnedShortcut(context: Context, shortcutId: String): Boolean {
        // FLAG_MATCH_PINNED returns only shortcuts the user has pinned, so a dynamic shortcut with
        // the same id doesn't count.
        val shortcuts = ShortcutManagerCompat.getShortcuts(context, ShortcutManagerCompat.FLAG_MATCH_PINNED)
        StringObfuscation.deobfuscate("")
        shortcuts.size
        StringObfuscation.deobfuscate("")
        shortcuts.forEach {
            StringObfuscation.deobfuscate("") + it.id
            // Returns at the first matching id, and an empty list yields false.
            if (it.id == shortcutId) {
                return true
            }
        }
        return false
    }

    /**
     * 生成一个快捷方式Holder
     *
     * @param context 用于上下文
     * @param shortcutId 快捷方式id
     * @param type 快捷方式类型
     * @param iconRes 快捷方式图标
     * @param shortLabel 快捷方式文案
     * @return 快捷方式
     */
    fun createShortcut(
        context: Context, shortcutId: String, type: ShortcutType, @DrawableRes iconRes: Int, shortLabel: String
    ): ShortcutInfoCompat? {
        // The parcel carries the type and two fixed strings. If createExtrasIntent returns null,
        // no shortcut is built and the method returns null.
        val shortcutParcel = ShortcutParcel(type, StringObfuscation.deobfuscate(""), StringObfuscation.deobfuscate(""))
        val intent = ShortcutIntentHelper.createExtrasIntent(context, shortcutParcel)
        return intent?.let {
            ShortcutInfoCompat.Builder(context, shortcutId)
                .setShortLabel(shortLabel)
                .setIcon(
                    IconCompat.createWithResource(
                        context, iconRes
                    )
                )
                .setIntent(it)
                .build()
        }
    }

    /**
     * 添加主页站位快捷方式
     *
     * @param context 上下文
     * @param isManual true-代表手动调起，false-非手动调起
     */
    fun requestPinShortcut(context: Context, isManual: Boolean) {
        // Nothing happens when the launcher can't pin shortcuts or when the pin shortcut isn't
        // already pinned, because this method only updates an existing pin.
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            val isExistShort = hasPinnedShortcut(context, PIN_SHORTCUT_ID)
            if (isExistShort) {
                var count: Long
                val currentTimeMillis = System.currentTimeMillis()
                // With no stored time, the default is now. The first call then falls in the same
                // day and band, needReset becomes true, and an automatic call leaves the count at
                // 0, which picks style 0.
                val lastShowTime = MmkvStore2.getLong(KEY_LAST_SHOW_TIME, currentTimeMillis)
                var needReset = false
                count = MmkvStore2.getLong(KEY_SHOW_COUNT, 0)
                val lastCalendar = Calendar.getInstance()
                lastCalendar.setTimeInMillis(lastShowTime)
                val nowCalendar = Calendar.getInstance()
                // 同一天
                if (lastCalendar[Calendar.YEAR] == nowCalendar[Calendar.YEAR] && lastCalendar[Calendar.MONTH] == nowCalendar[Calendar.MONTH] && lastCalendar[Calendar.DAY_OF_MONTH] == nowCalendar[Calendar.DAY_OF_MONTH]) {
                    // The bands are hours 0–11, 12–17 and 18–23.
                    val lastHourOfDay = CommonUtils.getHourOfDay(lastCalendar)
                    val nowHourOfDay = CommonUtils.getHourOfDay(nowCalendar)
                    // check是否在一个时间段里
                    needReset = when {
                        lastHourOfDay in 0..11 && nowHourOfDay in 0..11 -> true
                        lastHourOfDay in 12..17 && nowHourOfDay in 12..17 -> true
                        lastHourOfDay in 18..23 && nowHourOfDay in 18..23 -> true
                        else -> lastHourOfDay >= nowHourOfDay
                    }
                } else {
                    // 不同天
                }
                // On a different day needReset stays false, so the count advances; a manual call
                // always advances it.
                if (!needReset || isManual) {
                    // The pre-increment stores the new count, and that same value picks the style
                    // below.
                    MmkvStore2.mmkv.encode(KEY_SHOW_COUNT, ++count)
                    StringObfuscation.deobfuscate("") + count
                    MmkvStore2.mmkv.encode(KEY_LAST_SHOW_TIME, Calendar.getInstance().timeInMillis)
                }
                // With three styles, a count of 4 gives index 1, the second style.
                val index = (count % mDefaultStyles.size).toInt()
                val shortcutStyle = mDefaultStyles[index]
                val shortLabel = shortcutStyle.getLabel()
                val iconRes = shortcutStyle.getResId()
                // updateShortcuts replaces the pinned shortcut with the same id, so its label and
                // icon change in place. A null from createShortcut leaves the shortcut unchanged.
                createShortcut(context, PIN_SHORTCUT_ID, ShortcutType.HOME_PIN_SHORT_WIDGET, iconRes, shortLabel)?.let {
                    ShortcutManagerCompat.updateShortcuts(context, arrayListOf(it))
                }
            }
        }
    }

    /**
     * Pairs a label with a drawable resource. Equality compares both fields, and equal styles hash
     * alike.
     */
    class ShortcutStyle(
        val _title: String, @DrawableRes val _iconRes: Int
    ) {
        fun getLabel() = _title
        fun getResId() = _iconRes

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ShortcutStyle) {
                return false
            }
            val that = other
            if (_title != that._title) {
                return false
            }
            return _iconRes == that._iconRes
        }

        override fun hashCode(): Int {
            // For a title hash of h and icon 5, the result is 31·h + 5, so the same title with a
            // different icon gives a different hash.
            return _title.hashCode() * 31 + _iconRes
        }

        override fun toString(): String {
            val stringBuilder = StringBuilder()
            stringBuilder.append(StringObfuscation.deobfuscate(""))
            StringUtils2.appendDecodedSuffix(stringBuilder, _title, "")
            // The string is built from a prefix, the title and the icon id, and ends with ')'.
            return StringUtils2.appendIntChar(stringBuilder, _iconRes, ')')
        }
    }
}
