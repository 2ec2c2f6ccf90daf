/*
 * Asks for a system role or opens a settings screen, then reports the outcome through a stored
 * callback. showInstance creates the fragment, stores the callback and a Boolean argument, and
 * adds it by tag. initView then either answers at once or launches the role request or the
 * settings screen. onActivityResult passes the outcome to the same callback, tagged with
 * REQUEST_CHANGE_DIALER.
 */
package com.eltaria.callmodule.ui.permission

import android.app.Activity
import android.app.role.RoleManager
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.telravik.tool.base.fragment.AbstractFragment
import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.FragmentSpecialPermissionBinding
import kotlin.LazyThreadSafetyMode
import unnamed.StringBuilders
import unnamed.StringDecoder
import unnamed.startSettingForResult
import unnamed.withArguments

/**
 * 描述：更换Dialer界面
 */
class SpecialPermissionFragment : AbstractFragment<FragmentSpecialPermissionBinding>() {
    /**
     * Callback that receives requestCode, resultCode and data. It lives only in memory, so a
     * recreated fragment has it null and results are then silently dropped.
     */
    private var result: ((Int, Int, Intent?) -> Unit)? = null

    fun setResult(result: (Int, Int, Intent?) -> Unit) {
        this.result = result
    }

    companion object {
        /**
         * Request code used for every launch here and passed to result, so callers can tell this
         * outcome apart.
         */
        const val REQUEST_CHANGE_DIALER = 2345

        fun showInstance(
            manager: FragmentManager,
            isChangeDialer: Boolean,
            result: (Int, Int, Intent?) -> Unit
        ): SpecialPermissionFragment {
            return SpecialPermissionFragment().apply fragment@{

                this.result = result
                // The flag is read back lazily by isChangeDialer, so the decoded key here must
                // match the one used there.
                withArguments(StringDecoder.decode("") to isChangeDialer)

                manager.beginTransaction().apply {
                    add(this@fragment, StringDecoder.decode(""))
                    // Commits even after the host's state is saved instead of throwing; the add
                    // may then be lost if that state is restored.
                    commitAllowingStateLoss()
                }
            }
        }
    }
    override fun initData() {
    }
    override fun initView() {
        // When the flag is false, nothing is launched and result is never called.
        if (isChangeDialer) {
            // RoleManager exists only from API 29 (Q), so older devices go straight to the
            // settings route.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val roleManager = requireContext().getSystemService(RoleManager::class.java)

                if (roleManager.isRoleAvailable(StringDecoder.decode(""))) {
                    if (roleManager.isRoleHeld(StringDecoder.decode(""))) {
                        // The role is already held, so success is reported at once with null data
                        // and no screen is shown.
                        result?.invoke(REQUEST_CHANGE_DIALER, Activity.RESULT_OK, null)
                    }else {
                        startActivityForResult(roleManager.createRequestRoleIntent(StringDecoder.decode("")), REQUEST_CHANGE_DIALER)

                    }

                } else {
                    // Uses the same request code as the role request, so onActivityResult handles
                    // both routes alike.
                    startSettingForResult(REQUEST_CHANGE_DIALER)
                }
            } else {
                startSettingForResult(REQUEST_CHANGE_DIALER)
            }
        }
    }

    private val isChangeDialer by lazy(LazyThreadSafetyMode.NONE) {
        // Throws if arguments or the key are absent, because null cannot be cast to Boolean, so
        // create the fragment through showInstance.
        arguments?.get(StringDecoder.decode("")) as Boolean
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        StringBuilders.of("").append(StringDecoder.decode("")).append(requestCode)
            .append(StringDecoder.decode("")).append(resultCode).append(StringDecoder.decode(""))
            .append(data?.extras).toString()

        // Forwards every request code unfiltered, so callers must compare it with
        // REQUEST_CHANGE_DIALER.
        result?.invoke(requestCode, resultCode, data)
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?, ): FragmentSpecialPermissionBinding {
        // Inflated with no parent, and the layout root must be a FrameLayout or the cast below
        // fails.
        val view = inflater.inflate(R.layout.fragment_special_permission, null, false) ?: throw NullPointerException(StringDecoder.decode(""))
        return FragmentSpecialPermissionBinding(view as FrameLayout)
    }
}
