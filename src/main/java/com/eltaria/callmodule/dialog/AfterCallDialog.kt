/*
 * Shows a bottom-anchored post-call window for one phone number, read from three intent extras:
 * the number, whether the call went off-hook, and the ringing timestamp. initData fills in a
 * location label, the completed or missed icon and texts, a contact name and the ringing time.
 * initView goes ahead only when the companion flag shouldShow is set, which
 * AfterCallDialogNewInstanceCallback does just before starting this activity. It then clears the
 * flag, sizes the window and attaches the close and shortcut listeners.
 */
package com.eltaria.callmodule.dialog

import android.provider.ContactsContract
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager

import androidx.viewbinding.ViewBinding

import com.telravik.tool.base.activity.AbstractActivity
import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.ActivityAfterCallBinding

import java.util.Calendar

import unnamed.AfterCallDialogClickListener
import unnamed.AfterCallShortcutClickListener
import unnamed.PhoneLocationUtil
import unnamed.StringDecoder
import unnamed.dp2px
import unnamed.getHourOfDay
import unnamed.trackEventWithOptionalProps

class AfterCallDialog : AbstractActivity<ViewBinding>() {
    private val phoneNumber by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra(StringDecoder.decode("")) }
    private val afterOffHook by lazy(LazyThreadSafetyMode.NONE) { intent.getBooleanExtra(StringDecoder.decode(""), false) }
    val isAfterOffHook: Boolean get() = afterOffHook
    /**
     * Falls back to the current time when the extra is absent.
     */
    private val ringingTime by lazy(LazyThreadSafetyMode.NONE) {
        intent.getLongExtra(StringDecoder.decode(""), System.currentTimeMillis())
    }

    companion object {
        private val labelOfAfterOffHook = StringDecoder.decode("")
        private val labelOfRinging = StringDecoder.decode("")
        private val labelOfRemindState = StringDecoder.decode("")

        /**
         * Picks the tracking label by outcome: answered calls get the off-hook label, all others
         * get the ringing label.
         */
        fun getLabel(isOffHook: Boolean): String {
            return if (isOffHook) labelOfAfterOffHook else labelOfRinging
        }

        /**
         * One-shot gate shared with the launcher callback: true lets the next start of this
         * activity display.
         */
        @JvmField
        var shouldShow = false
    }

    override fun getBinding(inflater: LayoutInflater): ViewBinding {
        return ActivityAfterCallBinding.inflate(inflater)
    }

    override fun initData() {
        try {
            (binding as ActivityAfterCallBinding).tvOperator.text = PhoneLocationUtil.lookupLocation(phoneNumber)
        } catch (e: Exception) {
        }
        if (afterOffHook) {
            (binding as ActivityAfterCallBinding).ivCallState.setImageResource(R.mipmap.ic_dialog_call_complete)
            (binding as ActivityAfterCallBinding).tvCallState.text = StringDecoder.decode("")
            (binding as ActivityAfterCallBinding).tvSettingCallShow.text = StringDecoder.decode("")
        } else {
            (binding as ActivityAfterCallBinding).ivCallState.setImageResource(R.mipmap.ic_dialog_miss_call)
            (binding as ActivityAfterCallBinding).tvCallState.text = StringDecoder.decode("")
            (binding as ActivityAfterCallBinding).tvSettingCallShow.text = StringDecoder.decode("")
        }
        // Defaults to the raw number, so an unmatched or failed query still shows it.
        var name = phoneNumber
        try {
            val projection = arrayOf(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            // Queries all phone rows and matches them in code: the first row whose number, with
            // spaces removed, equals phoneNumber exactly supplies the name and stops the loop.
            // Dashes or a country prefix are not stripped.
            contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection,
                null,
                null,
                null
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    val realNumber: String = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")))
                    if (TextUtils.isEmpty(realNumber)) continue
                    if (TextUtils.equals(phoneNumber, realNumber.replace(" ", ""))) {
                        name = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")))
                        break
                    }
                }
            }
        } catch (e: Exception) {
        }
        if (TextUtils.isEmpty(name)) name = StringDecoder.decode("")
        (binding as ActivityAfterCallBinding).tvName.text = name
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = ringingTime
        val hour = calendar.getHourOfDay()
        val minute = calendar[Calendar.MINUTE]
        // The hour is shown as returned, not as a 12-hour value, and only the prefix varies:
        // before 12, exactly 12, 13 to 17, and 18 on. For 15:05 the third prefix is used, and
        // since 5 is below 10 the decoded padding string goes before the minute.
        val hourPrefix = when {
            hour < 12 -> StringDecoder.decode("")
            hour == 12 -> StringDecoder.decode("")
            hour < 18 -> StringDecoder.decode("")
            else -> StringDecoder.decode("")
        }
        (binding as ActivityAfterCallBinding).tvTime.text =
            "$hourPrefix$hour:${if (minute < 10) StringDecoder.decode("") else ""}${minute}"
    }

    override fun initView() {
        // A start not preceded by the callback closes at once.
        if (!shouldShow) {
            finish()
            return
        }
        binding.apply {
            trackEventWithOptionalProps(
                StringDecoder.decode(""),
                getLabel(afterOffHook)
            )
        }
        // Cleared after display, so later starts are rejected until the callback sets it again.
        shouldShow = false
        window.apply {
            decorView.setPadding(
                dp2px(16),
                0,
                dp2px(16),
                dp2px(21)
            )
            val params = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.BOTTOM
            attributes = params
            // FLAG_NOT_TOUCH_MODAL passes touches outside the window to whatever is behind it.
            setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            )
        }
        (binding as ActivityAfterCallBinding).ivClose.setOnClickListener(AfterCallDialogClickListener(this))
        (binding as ActivityAfterCallBinding).tvSettingCallShow.setOnClickListener(AfterCallShortcutClickListener(this))
    }
}
