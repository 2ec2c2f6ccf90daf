/*
 * A full-screen, untitled DialogFragment that inflates the permission layout and renders HTML tip
 * text into one TextView. The first tip comes from the arguments in onViewCreated.
 * handleShowTipsByHtml can replace it later, but it only takes effect once onViewCreated has bound
 * tvPermission.
 */
package com.eltaria.callmodule.ui.permission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import com.eltaria.callmodule.R
import kotlin.LazyThreadSafetyMode
import unnamed.StringDecoder

class PermissionTipsDialog : DialogFragment() {

    private lateinit var tvPermission: TextView // 权限提示文本
    private val firstTip: String by lazy(LazyThreadSafetyMode.NONE) {
        // Unsynchronized lazy value read in onViewCreated; a missing argument casts null to String
        // and throws.
        arguments?.get(StringDecoder.decode("")) as String
    }

    fun handleShowTipsByHtml(content: String) {
        // Calls made before onViewCreated are ignored rather than touching the unset field.
        if (::tvPermission.isInitialized) {
            tvPermission.text = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_permission_request, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvPermission = requireView().findViewById(R.id.tv_permission_toast)
        tvPermission.text = HtmlCompat.fromHtml(firstTip, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
