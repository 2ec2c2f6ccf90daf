/*
 * Shows a dialog that lists permissions and lets the user repair them. init binds the permission
 * list to a PermissionListAdapter. On each onResume, a PermissionController built from that
 * adapter, this dialog and a completion callback checks and refreshes the same list. The repair
 * button asks the controller whether any permission is still pending. If none is,
 * onAllPermissionsOpen runs the caller's runnable and dismisses the dialog. The companion show
 * opens PermissionRetainDialog instead of this class and records an analytics event.
 */
package com.eltaria.callmodule.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.test.rommatch.R
import com.test.rommatch.adapters.PermissionListAdapter
import com.test.rommatch.dialog.PermissionRetainDialog
import com.test.rommatch.entity.AutoPermission
import org.json.JSONException
import org.json.JSONObject
import unnamed.AccountState
import unnamed.DeviceInfoHelper
import unnamed.PermissionController
import unnamed.PermissionStateChecker
import unnamed.RomPermissionHelper
import unnamed.RomPermissionManager
import unnamed.StringDecoder

class PermissionTipsDialog : BaseDialog {
    /**
     * Starts as the helper's default list. init replaces it with the list returned by
     * PermissionStateChecker.copyPermissions, and that list is handed to both the adapter and the
     * controller.
     */
    private var permissionList: ArrayList<AutoPermission> =
        RomPermissionHelper.defaultPermissions
    private var mAdapter: PermissionListAdapter? = null
    private var dialog: AlertDialog? = null
    private var mCurrentPermission: AutoPermission? = null
    /**
     * Created lazily on the first onResume and reused on later resumes, so check and refresh
     * always go through one controller.
     */
    private var mPermissionOperatingUtil: PermissionController? = null
    /**
     * Optional callback from setRunnable. It is run once all permissions are open, just before the
     * dialog dismisses; if it is null, only the dismissal happens.
     */
    private var runnable: Runnable? = null

    companion object {
        val RETAIN_CLOSE_COUNT: Int

        init {
            TextUtils.equals(StringDecoder.decode(""), AccountState.getAccountKey())
            RETAIN_CLOSE_COUNT = 0
        }

        /**
         * 展示权限弹窗
         */
        fun show(activity: FragmentActivity?, runnable: Runnable?) {
            // Delegates display to PermissionRetainDialog with the same activity and runnable,
            // then records an event whose properties include the number 15.
            PermissionRetainDialog.show(activity, runnable)
            val source = StringDecoder.decode("")
            val properties = JSONObject()
            try {
                properties.put(StringDecoder.decode(""), source)
                // A JSONException from put is only printed. The event is still tracked with
                // whatever properties were added before the failure.
                properties.put(StringDecoder.decode(""), 15)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            DeviceInfoHelper.trackEvent(StringDecoder.decode(""), properties)
        }
    }

    constructor() : super()
    constructor(activity: FragmentActivity?) : super(activity)

    /**
     * 所有权限都开启成功
     */
    private fun onAllPermissionsOpen() {
        // Reached either from a repair click when nothing is pending, or through the callback
        // given to the controller in onResume.
        if (runnable != null) {
            runnable!!.run()
        }
        dismiss()
    }

    /**
     * @param clickType 点击区域
     */
    private fun trackCSAppDialogClick(clickType: String) {
        DeviceInfoHelper.trackEventStrIntStr(StringDecoder.decode(""), 2, clickType)
    }

    /**
     * Every dismissal goes through here, including the close button and onAllPermissionsOpen, so
     * each posts event 1 and a click track before the dialog closes.
     */
    override fun dismiss() {
        DeviceInfoHelper.postIntEvent(1)
        trackCSAppDialogClick(StringDecoder.decode(""))
        super.dismiss()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_permissiontps
    }

    override fun init(view: View?) {
        // With a null view, the adapter is never created, so the controller built in onResume
        // receives a null adapter.
        if (view == null) {
            return
        }
        setBackgroundColor(Color.TRANSPARENT)
        setOnClickListener(R.id.dialog_permissiontps_close)
        //权限列表
        val recyclerView = view.findViewById<RecyclerView>(R.id.dialog_permissiontps_top_list)
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.isAutoMeasureEnabled = true
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(true)
        // 设置适配器
        permissionList = PermissionStateChecker.copyPermissions(permissionList)
        mAdapter = PermissionListAdapter(permissionList, false)
        recyclerView.adapter = mAdapter
        setOnClickListener(R.id.dialog_permissiontps_repair)
    }

    override fun onClick(id: Int) {
        if (id == R.id.dialog_permissiontps_close) {
            // Because dismiss itself posts event 1, a close click records event 1 and then event
            // 20.
            dismiss()
            DeviceInfoHelper.postIntEvent(20)
        }
        if (id == R.id.dialog_permissiontps_repair) { //修复权限
            trackCSAppDialogClick(StringDecoder.decode(""))
            // If the controller has not been created yet, or permissions are still pending, the
            // click only records the tracking event.
            if (mPermissionOperatingUtil != null) {
                // 检查是否有未开启的权限
                val hasPendingPermissions: Boolean =
                    mPermissionOperatingUtil!!.hasPendingPermissions(permissionList)
                if (!hasPendingPermissions) {
                    onAllPermissionsOpen()
                    return
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        RomPermissionManager.setEnabled(true)
        if (mPermissionOperatingUtil == null) {
            mPermissionOperatingUtil =
                PermissionController(mAdapter, this, Runnable { onAllPermissionsOpen() })
        }
        // Width is 305dp converted to pixels; height wraps the content.
        setSize(SizeUtils.dp2px(305f), LinearLayout.LayoutParams.WRAP_CONTENT)
        // Checks the permissions with an empty completion callback, then refreshes the same list,
        // on every resume.
        mPermissionOperatingUtil?.checkPermissions(permissionList, Runnable {})
        mPermissionOperatingUtil?.refreshPermissions(permissionList)
        // super.onResume runs last, after the controller exists and the size is set.
        super.onResume()
    }

    fun setRunnable(runnable: Runnable?) {
        this.runnable = runnable
    }
}
