/*
 * Base class for the privacy dialogs. It holds an optional PrivacyCallback and opens the user
 * agreement or the privacy policy through CoroutineLauncher with the attached context. Calling
 * either while the fragment is detached throws from requireContext.
 */
package callshow.common.dialog.privacy

import androidx.viewbinding.ViewBinding

import callshow.common.base.BaseFragmentDialog

import unnamed.CoroutineLauncher
import unnamed.PrivacyCallback

/**
 * 隐私弹窗基类
 */
abstract class BasePrivacyDialog<VB : ViewBinding> : BaseFragmentDialog<VB>() {

    var listener: PrivacyCallback? = null

    /**
     * 打开用户协议
     */
    fun openUserAgreement() {
        CoroutineLauncher.openUserAgreement(requireContext())
    }

    /**
     * 打开隐私政策
     */
    fun openPrivacyPolicy() {
        CoroutineLauncher.openPrivacyPolicy(requireContext())
    }
}
