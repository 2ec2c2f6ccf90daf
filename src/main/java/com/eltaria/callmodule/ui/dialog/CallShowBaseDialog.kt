/*
 * DialogFragment base driven by a view binding. onCreate picks a no-title style, onCreateView has
 * the subclass create the binding and returns its root, onViewCreated passes that view to init,
 * and onStart lays the window out at full width, content height, centred and non-cancelable.
 * Lifecycle callbacks and view creation are also reported to the Sensors Data analytics helpers.
 * show adds the fragment through a given FragmentManager with a commit that tolerates saved state;
 * dismiss also ignores saved state, but does nothing once the fragment has no activity.
 */
package com.eltaria.callmodule.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.ColorInt
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.viewbinding.ViewBinding
import com.eltaria.callmodule.R
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper
import unnamed.StringDecoder

abstract class CallShowBaseDialog<V : ViewBinding> : DialogFragment() {

    /**
     * Assigned by the subclass in initBinding during onCreateView; reading it earlier throws.
     */
    lateinit var binding: V

    abstract fun init(view: View)
    abstract fun initBinding(inflater: LayoutInflater, container: ViewGroup?)

    override fun dismiss() {
        // Without an activity the fragment is not attached, so there is nothing to dismiss.
        if (activity == null) {
            return
        }

        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must come before the dialog is built, which DialogFragment does after onCreate.
        setStyle(STYLE_NO_TITLE, R.style.dialog_center)
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The subclass must assign binding here, or the return below throws.
        initBinding(inflater, container)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return binding.root
    }

    open fun setBackgroundColor(@ColorInt color: Int) {
        val window = dialog!!.window ?: return
        window.setBackgroundDrawable(ColorDrawable(color))
    }

    /**
     * Attributes are set before super.onStart, which shows the dialog, so the dialog appears
     * already sized.
     */
    override fun onStart() {
        val window = dialog?.window
        if (window != null) {
            val params = window.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.CENTER
            window.attributes = params
            // Back presses and outside touches then no longer close the dialog.
            isCancelable = false
            setCancelable(false)
        }
        super.onStart()
    }

    open fun setSize(width: Int, height: Int) {
        // onStart rewrites width and height, so sizes set before onStart are replaced.
        val win = dialog!!.window ?: return
        win.setLayout(width, height)
    }

    open fun setDimAmount(dimAmount: Float) {
        val win = dialog!!.window ?: return
        win.setDimAmount(dimAmount)
    }

    fun show(fragmentManager: FragmentManager?) {
        // A null manager throws NullPointerException with a message from StringDecoder.
        if (fragmentManager == null) throw NullPointerException(StringDecoder.decode(""))
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()

        val tag = javaClass::getSimpleName.toString()
        transaction.add(this, tag)
        // The add still goes through after the host has saved its state, but it is not restored.
        transaction.commitAllowingStateLoss()
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        init(view)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
