/*
 * Base for view-binding dialog fragments. onCreateView builds the binding through getBinding,
 * styles the window and sets cancel behaviour; onViewCreated then calls initView followed by
 * initData. Subclasses change size, gravity, padding and cancelability by overriding the open
 * getters, which initWindow and notCanceledOnTouchOutsize read.
 */
package callshow.common.base

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragmentDialog<VB : ViewBinding> : AppCompatDialogFragment() {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    /**
     * *******************************************以下为逻辑区域********************************************
     */
    var onItemConfirmClickListener: (() -> Unit)? = null

    /**
     * 创建ViewBinding
     */
    abstract fun getBinding(inflate: LayoutInflater, container: ViewGroup?): VB

    /**
     * 初始化数据
     */
    abstract fun initData()

    /**
     * *******************************************以下view设置********************************************
     */
    open fun getWidthParams() = WindowManager.LayoutParams.MATCH_PARENT

    open fun getHeightParams() = WindowManager.LayoutParams.WRAP_CONTENT

    /**
     * One flag drives cancel by back key, cancel by outside tap and the back-key interception
     * below; it is false by default.
     */
    open fun isCanceledOnTouchOutsize(): Boolean = false

    open fun getPadding(): Rect = Rect(0, 0, 0, 0)

    open fun initWindow() {
        dialog?.window?.run {
            setBackgroundDrawableResource(android.R.color.transparent)
            val padding = getPadding()
            decorView.setPadding(padding.left, padding.top, padding.right, padding.bottom)
            val layoutParams = attributes
            layoutParams.gravity = getGravity()
            layoutParams.width = getWidthParams()
            layoutParams.height = getHeightParams()
            // Writing attributes back is what makes the window apply the changed gravity and size.
            attributes = layoutParams
        }
    }

    open fun getGravity() = Gravity.CENTER

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = getBinding(inflater, container)
        initWindow()
        notCanceledOnTouchOutsize()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before initData, so data loading can use the views set up there.
        initView(savedInstanceState)
        initData()
    }

    abstract fun initView(savedInstanceState: Bundle?)

    open fun notCanceledOnTouchOutsize() {
        dialog?.setCancelable(isCanceledOnTouchOutsize())
        dialog?.setCanceledOnTouchOutside(isCanceledOnTouchOutsize())
        // 不可取消时拦截返回键
        dialog?.setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_BACK && !isCanceledOnTouchOutsize()
        }
    }


}
