/*
 * A non-cancelable dialog fragment that shows a tip chosen by type. Its close icon notifies
 * optionListener, dismisses the dialog and posts a StringValueHolder event. For ring, video ring
 * and modify-system types, the open button requests a permission. It uses a vendor intent plus
 * PermissionFloatDialog on EMUI, and RomPermissionManager elsewhere. Other types open
 * FixToolActivity instead. The host Activity or Fragment passed to the secondary constructors
 * decides who launches the request. init reads binding, so it relies on initBinding having
 * assigned it.
 */
package com.eltaria.callmodule.ui.dialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.Utils
import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.DialogPermissionStrongBinding
import com.eltaria.callmodule.ui.activity.FixToolActivity

import unnamed.EventBus
import unnamed.RomUtils2 as RomChecker
import unnamed.RomPermissionManager
import unnamed.StringDecoder
import unnamed.StringValueHolder
import unnamed.startActivityWithExtras

@Suppress("DEPRECATION", "OVERRIDE_DEPRECATION", "NAME_SHADOWING")
class PermissionStrongDialog(val type: Int) : CallShowBaseDialog<DialogPermissionStrongBinding>() {

    /**
     * At most one of these is set, depending on the constructor; both stay null with the
     * single-Int or no-arg constructor.
     */
    private var pageActivity: Activity? = null
    private var pageFragment: Fragment? = null

    var optionListener: OptionCLickListener? = null

    constructor(type: Int, pageFragment: Fragment) : this(type) {
        this.pageFragment = pageFragment
    }
    constructor(type: Int, pageActivity: Activity) : this(type) {
        this.pageActivity = pageActivity
    }

    /**
     * A fragment built through this constructor gets type CALLSHOW and no page host.
     */
    constructor() : this(CALLSHOW)

    fun addOptionListener(optionListener: OptionCLickListener)  {
        this.optionListener = optionListener
    }

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?) {
        val inflate = layoutInflater.inflate(R.layout.dialog_permission_strong, container, false)
        // missingId is updated before each lookup, so the throw below names the first null view;
        // e.g. a missing tv_tips leaves R.id.tv_tips.
        var missingId = R.id.close_iv
        val closeIcon = inflate.findViewById<ImageView>(missingId)
        if (closeIcon != null) {
            missingId = R.id.open
            val openText = inflate.findViewById<TextView>(missingId)
            if (openText != null) {
                missingId = R.id.tv_tips
                val tvTips = inflate.findViewById<TextView>(missingId)
                if (tvTips != null) {
                    binding = DialogPermissionStrongBinding(inflate as FrameLayout, closeIcon, openText, tvTips)
                    return
                }
            }
        }
        val resourceName = inflate.resources.getResourceName(missingId)
        throw NullPointerException(StringDecoder.decode("") + resourceName)
    }

    override fun init(view: View) {
        // Back presses and outside taps do not dismiss the dialog; only the click handlers below
        // do.
        setCancelable(false)
        // Types with no branch, CALLSHOW included, fall to the else text.
        val title = when (type) {
            WALLPAPER -> StringDecoder.decode("")
            RING -> StringDecoder.decode("")
            RING_PERMISSION -> StringDecoder.decode("")
            VIDEO_RING_PERMISSION -> StringDecoder.decode("")
            else -> StringDecoder.decode("")
        }
        binding.tvTips.text = title
        // The listener runs before dismiss, and the event with fixed code 36 is posted after it.
        binding.closeIcon.setOnClickListener {
            optionListener?.close()
            dismiss()
            EventBus.getDefault().post(StringValueHolder(36, StringDecoder.decode("")))
        }

        binding.openText.setOnClickListener {
            if (type == RING_PERMISSION
                || type == VIDEO_RING_PERMISSION
                || type == MODIFY_SYSTEM_PERMISSION) {
                // Only RING_PERMISSION gets 1001; VIDEO_RING_PERMISSION and
                // MODIFY_SYSTEM_PERMISSION both get 1003, so a result handler cannot tell those
                // two apart by code.
                val requestCode = if (type == RING_PERMISSION) {
                    1001
                } else {
                    1003
                }
                if (RomChecker.isRom("EMUI") && Build.VERSION.SDK_INT >= 23) {
                    // 华为手机使用自己的弹窗框
                    val intent = Intent(StringDecoder.decode(""))
                    // The URI is a decoded prefix followed by this app's package name.
                    intent.data =
                        Uri.parse(StringDecoder.decode("") + Utils.getApp().packageName)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    if (pageActivity != null) {
                        pageActivity?.startActivityForResult(intent, requestCode)
                    } else if (pageFragment != null) {
                        // Launching through the fragment's activity delivers the result to that
                        // activity's onActivityResult, not to the fragment.
                        pageFragment?.requireActivity()?.startActivityForResult(intent, requestCode)
                    } else {
                        // With no host, the vendor screen is not opened and the float guide is
                        // skipped.
                        dismiss()
                        return@setOnClickListener
                    }
                    // Any exception from opening the guide is ignored; control then reaches the
                    // dismiss after the branch either way.
                    try {
                        PermissionFloatDialog.startActivity(view.context)
                        dismiss()
                    } catch (e: Exception) {
                    }
                } else if (pageFragment != null) {
                    // A fragment host takes priority over an activity host; all three requests
                    // pass the same 31.
                    RomPermissionManager.getInstance()
                        .requestFromFragment(pageFragment!!, requestCode, 31)
                } else if (pageActivity != null) {
                    RomPermissionManager.getInstance()
                        .requestFromActivity(pageActivity!!, requestCode, 31)
                } else {
                    // With no host, this dialog itself acts as the requesting fragment.
                    RomPermissionManager.getInstance()
                        .requestFromFragment(this, requestCode, 31)
                }
                dismiss()
            } else  {
                // If the activity is gone, destroyed or finishing, the click does nothing and the
                // dialog stays open.
                if (activity != null && !requireActivity().isDestroyed && !requireActivity().isFinishing) {
                    startActivityWithExtras(
                        requireActivity(), FixToolActivity::class.java, StringDecoder.decode("") to false,
                    )
                    dismiss()
                }
            }
        }
    }
    /**
     * close is invoked only from the close icon, before the dialog dismisses.
     */
    interface OptionCLickListener {

        fun close()
    }

    /**
     * These are mutable vars, so reassigning one changes both the when matching in init and the
     * no-arg constructor's default.
     */
    companion object {
        var NEW_USER = 0
        var USER_RETURN = 1
        var SING = 2
        var CALLSHOW = 3
        var WALLPAPER = 4
        var RING = 5
        var RING_PERMISSION = 6
        var ALL_PERMISSION = 7
        var OPEN_NOTIFICATION = 8
        var WATCH_ADVIDEO = 9
        var VIDEO_RING_PERMISSION = 10
        var MODIFY_SYSTEM_PERMISSION = 11
    }
}
