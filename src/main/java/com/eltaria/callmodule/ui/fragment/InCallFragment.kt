/*
 * Shows a call screen with accept and reject actions, choosing how to present the caller. It first
 * looks for a theme stored for that contact through ThemeDao, and otherwise uses the global
 * setting theme. A downloaded video or image path found that way is played in CallView when
 * SettingsStore's flag is on, with accept and reject passed to CallRouteManager. Otherwise it
 * shows the contact name or number and the area text. Between onCreate and onDestroy it listens on
 * EventDispatcher for code 8 events that replace the shown number.
 */
package com.eltaria.callmodule.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.eltaria.callmodule.R
import com.eltaria.callmodule.call.CallView
import com.eltaria.callmodule.data.local.dao.ThemeDao
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.databinding.FragmentInCallBinding
import com.eltaria.callmodule.simple.base.SimpleFragment
import com.eltaria.callmodule.util.SystemUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.CallRouteManager
import unnamed.EventDispatcher
import unnamed.PermissionListChecker
import unnamed.SettingsStore
import unnamed.StringDecoder
import unnamed.StringValueHolder
import unnamed.ThemeStorage

class InCallFragment : SimpleFragment<FragmentInCallBinding>() {

    /**
     * Uses the same hand-built binding scheme as the other fragments: id tracks the view being
     * looked up, so the failure message names it.
     */
    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?) {
        val view = layoutInflater.inflate(R.layout.fragment_in_call, container, false)
        // 逐个查找子视图，缺失时抛出带资源名的异常
        var id = R.id.btn_accept
        val btnAccept = view.findViewById<ImageView>(id)
        if (btnAccept != null) {
            id = R.id.btn_reject
            val btnReject = view.findViewById<ImageView>(id)
            if (btnReject != null) {
                id = R.id.call_view
                val callView = view.findViewById<CallView>(id)
                if (callView != null) {
                    id = R.id.iv_avatar
                    val ivAvatar = view.findViewById<ImageView>(id)
                    if (ivAvatar != null) {
                        id = R.id.tv_phone_area
                        val tvPhoneArea = view.findViewById<TextView>(id)
                        if (tvPhoneArea != null) {
                            id = R.id.tv_phone_number
                            val tvPhoneNumber = view.findViewById<TextView>(id)
                            if (tvPhoneNumber != null) {
                                // The cast requires the layout root to be a ConstraintLayout.
                                val binding = FragmentInCallBinding(view as ConstraintLayout,
                                        btnAccept, btnReject, callView, ivAvatar, tvPhoneArea, tvPhoneNumber)
                                this.binding = binding
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup, so id still holds that view's id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringDecoder.decode("") + resourceName)
    }

    @SuppressLint("")
    override fun initView() {
        val number = CallRouteManager.instance.secondaryNumber
        // path stays null unless a downloaded file is chosen.
        var path: String? = null
        // With no number there is no per-contact lookup, so the global theme is used.
        val themeData: ThemeData? = if (!number.isNullOrEmpty()) {
            ThemeDao.getSingleContactTheme(number)
        } else {
            null
        }

        // type starts at 1 and is set to 0 for a video and for every fallback, so only a
        // downloaded image keeps 1.
        var type = 1
        if (themeData != null) {
            // 使用联系人独立设置的主题
            if (themeData.isVideo() && themeData.isVideoDownloadSuccess) {
                // Per-contact files are found by the theme's id, while the global theme uses fixed
                // paths below.
                path = ThemeStorage.getThemeFileByName(themeData.id)
                type = 0
            } else if (themeData.isImageDownloadSuccess) {
                path = ThemeStorage.getCacheFileByName(themeData.id)
            } else {
                type = 0
            }
        } else {
            // 使用全局默认主题
            val defaultTheme = ThemeDao.getCurrentSettingTheme()
            // With no global theme either, path stays null and the text layout is used.
            if (defaultTheme != null) {
                if (defaultTheme.isVideo() && defaultTheme.isVideoDownloadSuccess) {
                    path = ThemeStorage.getThemeFilePath()
                    type = 0
                } else if (defaultTheme.isImageDownloadSuccess) {
                    path = ThemeStorage.getCacheFilePath()
                } else {
                    type = 0
                }
            } else {
                type = 0
            }
        }
        // The theme view is used only with a non-empty path and readDefaultTrueFlag() returning
        // true. Every other case, including each fallback above, runs the text branch.
        if (!path.isNullOrEmpty() && SettingsStore.readDefaultTrueFlag()) {
            // Exceptions from setPhoneNumber are printed and swallowed, so the media setup below
            // still runs.
            try {
                binding.callView.setPhoneNumber(number)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // setType receives 0 for a video file and 1 for an image file.
            binding.callView.setType(type)
            binding.callView.setVideoSource(path)
            binding.callView.visibility = View.VISIBLE
            binding.callView.setOnUserActionListener(object : CallView.CallActionListener {
                // Accept from the theme view goes to CallRouteManager.isSupported with the
                // activity, the same call made by imageAvatar's click below.
                override fun actionAccept() {
                    CallRouteManager.instance.isSupported(activity)
                }

                override fun actionReject() {
                    CallRouteManager.instance.hangUp()
                }
            })
        } else {
            // Contact name is shown if found, else the raw number. The area lookup needs a
            // non-empty number and every permission in permissionListThree.
            binding.textStatus.text = SystemUtil.getContactNameByNumber(number, requireActivity()) ?: number
            if (!number.isNullOrEmpty() && PermissionListChecker.checkAllGranted(PermissionListChecker.permissionListThree, requireContext())) {
                SystemUtil.queryPhoneNumberInfo(requireContext(), number) { phoneInfo ->
                    if (phoneInfo != null && (!phoneInfo.province.isNullOrEmpty() || !phoneInfo.city.isNullOrEmpty())) {
                        binding.textName.visibility = View.VISIBLE
                        binding.textName.text = phoneInfo.province + " " + phoneInfo.city
                    }
                }
            }
        }

        // These listeners are set whichever branch ran above.
        binding.imageMute.setOnClickListener {
            CallRouteManager.instance.hangUp()
        }
        binding.imageAvatar.setOnClickListener {
            CallRouteManager.instance.isSupported(activity)
        }

    }

    @SuppressLint("")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEvent(complexEvent: StringValueHolder) {
        // Only code 8 is handled. The text views are updated even when the theme view is showing,
        // and requireContext needs the fragment to be attached.
        if (complexEvent.code == 8) {
            binding.textStatus.text = SystemUtil.getContactNameByNumber(complexEvent.value, requireContext()) ?: complexEvent.value
            if (!complexEvent.value.isNullOrEmpty()) {
                SystemUtil.queryPhoneNumberInfo(requireContext(), complexEvent.value) { phoneInfo ->
                    if (phoneInfo != null && (!phoneInfo.province.isNullOrEmpty() || !phoneInfo.city.isNullOrEmpty())) {
                        binding.textName.visibility = View.VISIBLE
                        binding.textName.text = phoneInfo.province + " " + phoneInfo.city
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pairs with the unregister in onDestroy, so events arrive only while the fragment exists.
        EventDispatcher.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventDispatcher.getDefault().unregister(this)
    }
}
