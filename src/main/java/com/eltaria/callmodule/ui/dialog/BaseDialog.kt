/*
 * DialogFragment base that inflates a subclass layout, routes clicks by view id to an abstract
 * handler, and reports lifecycle and click events to the Sensors Data analytics helpers. A weak
 * reference to the host FragmentActivity, passed through the secondary constructor, is the only
 * route show(tag) has to a FragmentManager, and dismiss clears it. Subclasses register clickable
 * views with setOnClickListener(id) inside init, which onViewCreated calls once the view exists.
 * setSize and setDimAmount do nothing while the dialog or its window is missing.
 */
package com.eltaria.callmodule.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper
import java.lang.ref.WeakReference

@Deprecated("Stop Use,exit for history class")
abstract class BaseDialog() :
    DialogFragment(), View.OnClickListener {

    /**
     * Weak, so a dialog kept around longer than its activity does not keep that activity alive;
     * null when the no-argument constructor is used.
     */
    private var mActivity: WeakReference<FragmentActivity?>? = null
    /**
     * Only stored here, by the property or setOnActionListener; subclasses decide when to call
     * onPositive or onNegative.
     */
    var mOnActionListener: OnActionListener? = null

    constructor(activity: FragmentActivity?) : this() {
        mActivity = WeakReference(activity)
    }

    interface OnActionListener {
        fun onPositive();
        fun onNegative()
    }

    abstract fun getLayoutId(): Int

    /**
     * Receives the id of a clicked view that was registered through setOnClickListener(id).
     */
    abstract fun onClick(@IdRes id: Int)

    abstract fun init(view: View?)

    fun <T : View?> findViewById(@IdRes id: Int): T? {
        // Returns null before the view is created or after it is destroyed, instead of letting
        // requireView throw.
        return if (view == null) null else requireView().findViewById<T>(id)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Must run before the dialog's content is set, which happens after onCreateView returns;
        // throws if the fragment has no dialog.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(getLayoutId(), container)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        init(view)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // The subclass handler runs first, then the click is recorded for analytics.
        onClick(view.id)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    fun setSize(width: Int, height: Int) {

        if (dialog == null) {
            return
        }
        val win = dialog!!.window
                ?: return
        // Width and height may be pixel sizes or the MATCH_PARENT and WRAP_CONTENT constants.
        win.setLayout(width, height)

    }

    fun setOnClickListener(@IdRes id: Int) {
        // Quietly ignores ids absent from the current view, and calls made before the view exists.
        val v = findViewById<View>(id) ?: return
        v.setOnClickListener(this)
    }

    fun setDimAmount(dimAmount: Float) {
        if (dialog == null) {
            return
        }
        val window = dialog!!.window ?: return
        window.setDimAmount(dimAmount)
    }

    fun setBackgroundColor(@ColorInt color: Int) {
        // Unlike setSize and setDimAmount, this requires the dialog to exist and throws otherwise.
        val window = dialog!!.window ?: return
        window.setBackgroundDrawable(ColorDrawable(color))
    }

    fun setOnActionListener(listener: OnActionListener?) {
        mOnActionListener = listener
    }

    fun getCustomTag(): String {
        // Class simple name; for example, a subclass named ExitDialog yields "ExitDialog", usable
        // as the tag for show.
        return javaClass.simpleName
    }

    fun show(tag: String?) {
        // Requires the activity constructor, since mActivity is otherwise null; returns quietly
        // once the activity has been collected or dismiss has cleared the reference.
        if (mActivity!!.get() == null) {
            return
        }
        val manager: FragmentManager = mActivity!!.get()!!.supportFragmentManager
        val transaction: FragmentTransaction = manager.beginTransaction()
        transaction.add(this, tag)
        // Allows the add after the activity has saved its state, at the cost of the transaction
        // not being restored.
        transaction.commitAllowingStateLoss()
    }

    override fun dismiss() {
        // Clearing the reference makes a later show(tag) on this same instance return without
        // adding anything.
        mActivity?.clear()
        dismissAllowingStateLoss()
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
