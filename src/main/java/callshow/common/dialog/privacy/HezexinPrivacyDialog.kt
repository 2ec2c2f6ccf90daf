/*
 * Privacy consent dialog built on the zhenzhen_dialog_privacy layout. Confirm gets a
 * PrivacyDialogClickListener and cancel a PrivacyDialogClickListener2, each given this dialog. The
 * title comes from consent_title, and showPrivacyText fills the linked body text.
 */
package callshow.common.dialog.privacy

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import callshow.common.R
import callshow.common.databinding.ZhenzhenDialogPrivacyBinding
import unnamed.PrivacyDialogClickListener
import unnamed.PrivacyDialogClickListener2

/** The privacy dialog of one app edition (PrivacyManager picks it by the app's version key). */
class HezexinPrivacyDialog : BasePrivacyDialog<ZhenzhenDialogPrivacyBinding>() {
    /**
     * The container is ignored. The layout is inflated with no parent and so is not attached to
     * one.
     */
    override fun getBinding(inflate: LayoutInflater, container: ViewGroup?) = ZhenzhenDialogPrivacyBinding.inflate(inflate)

    override fun getPadding(): Rect {
        // One base_dp_42 offset is used for the left and right sides, with zero top and bottom.
        val padding = resources.getDimensionPixelOffset(R.dimen.base_dp_42)
        return Rect(padding, 0, padding, 0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.tvConfirm.setOnClickListener(PrivacyDialogClickListener(this))
        binding.tvCancel.setOnClickListener(PrivacyDialogClickListener2(this))
        binding.tvTitle.setText(R.string.consent_title)
        showPrivacyText(binding.tvContent)
    }

    /**
     * No data to load. All content is set in initView.
     */
    override fun initData() {}
}
