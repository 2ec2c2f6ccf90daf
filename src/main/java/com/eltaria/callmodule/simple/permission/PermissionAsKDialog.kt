/*
 * Runs a full-screen dialog that asks for a list of denied permissions one at a time and shows an
 * HTML explanation for each one while it is being requested. When the activity is created, the
 * dialog reads the permission list and the caller's callback from PermissionHelper2. Each result
 * goes to internalCallback, which moves permissionIndex forward and starts the next request. When
 * the list runs out, it reports grated or denied to finalCallback and dismisses the dialog. If the
 * first permission is already marked as force-denied, the dialog reports forceDenied and dismisses
 * without making any request.
 */
package com.eltaria.callmodule.simple.permission

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import com.eltaria.callmodule.R
import unnamed.MmkvStore3
import unnamed.PermissionAsKResultListener
import unnamed.PermissionHelper2
import unnamed.PermissionHelper2.PermissionCallback2
import unnamed.PermissionBuilder as PermissionRequester2
import unnamed.PhotoPicker
import unnamed.StringDecoder

class PermissionAsKDialog : DialogFragment() {

    lateinit var toastView: TextView

    lateinit var permissions: List<String>
    /**
     * Points at the next permission to request. It goes up right after each request starts, so it
     * is 1 while the first permission is pending.
     */
    var permissionIndex = DEFAULT_INDEX

    /**
     * Only denied() sets this to false. Once every permission has been asked, it decides whether
     * finalCallback gets grated or denied.
     */
    var allGranted = true
    lateinit var finalCallback: PermissionCallback2
    lateinit var internalCallback: PermissionCallback2

    /**
     * Maps a permission name to the HTML text shown in toastView while that permission is
     * requested. A permission with no entry shows empty text.
     */
    val permissionMessages = mutableMapOf<String, String>(
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode("")
    )

    /**
     * These two entries are added only on API 26 and above.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            permissionMessages[StringDecoder.decode("")] = StringDecoder.decode("")
            permissionMessages[StringDecoder.decode("")] = StringDecoder.decode("")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen)
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(
            com.eltaria.callmodule.R.layout.dialog_permission_request,
            null
        )
    }

    /**
     * Setup happens here because it needs the inflated view to find toastView and the activity to
     * check rationale.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        toastView = requireView().findViewById(R.id.tv_permission_toast)

        permissions = PermissionHelper2.deniedPermissions
        // If PermissionHelper2 has no callback, this fallback only dismisses the dialog;
        // forceDenied also goes through PhotoPicker first.
        finalCallback = PermissionHelper2.callback ?: object : PermissionCallback2 {

            override fun grated() {
                dismissAllowingStateLoss()
            }

            override fun denied() {
                dismissAllowingStateLoss()
            }

            override fun forceDenied() {
                PhotoPicker.handleForceDenied(this)
                dismissAllowingStateLoss()
            }
        }

        // Requests run in a chain: each result starts the next request from inside grated or
        // denied, so permissions are never asked for together.
        internalCallback = object : PermissionCallback2 {

            override fun grated() {
                // Example with three permissions: the index is 1 after the first request. The
                // results of requests one and two start requests at indexes 1 and 2. The third
                // result sees that size 3 is not greater than index 3, so it finishes.
                if (permissions.size > permissionIndex) {
                    toastView.text = HtmlCompat.fromHtml(permissionMessages[permissions[permissionIndex]] ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
                    requestPermission(permissions[permissionIndex++])
                } else {
                    if (allGranted) {
                        finalCallback.grated()
                    } else {
                        finalCallback.denied()
                    }
                    dismissAllowingStateLoss()
                }
            }

            override fun denied() {
                allGranted = false
                if (permissions.size > permissionIndex) {
                    toastView.text = HtmlCompat.fromHtml(permissionMessages[permissions[permissionIndex]] ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
                    requestPermission(permissions[permissionIndex++])
                } else {
                    // Here the dialog is dismissed before finalCallback runs, while in grated the
                    // callback runs first.
                    dismissAllowingStateLoss()
                    finalCallback.denied()
                }
            }

            // A force-denied result part way through the chain neither moves the index forward nor
            // dismisses the dialog.
            override fun forceDenied() {
                PhotoPicker.handleForceDenied(this)
            }
        }

        when {
            // An empty list reports grated at once, without requesting anything.
            permissionIndex >= permissions.size -> {
                finalCallback.grated()
                dismissAllowingStateLoss()
                return
            }
            else -> {
                toastView.text = HtmlCompat.fromHtml(permissionMessages[permissions[permissionIndex]] ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
        }

        var needForceShow = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // All three conditions must hold: the permission is not granted, the system would not
            // show a rationale, and the stored flag keyed by the permission name is true (false if
            // absent). Only the first permission gets this check.
            if (ContextCompat.checkSelfPermission(requireContext(), permissions[permissionIndex]) != PackageManager.PERMISSION_GRANTED &&
                !requireActivity().shouldShowRequestPermissionRationale(permissions[permissionIndex]) &&
                MmkvStore3.mmkv.decodeBool(permissions[permissionIndex], false)
            ) {
                needForceShow = true
            }
        }
        if (!needForceShow) {
            // The post-increment passes index 0 and leaves permissionIndex at 1.
            requestPermission(permissions[permissionIndex++])
        } else {
            dismissAllowingStateLoss()
            finalCallback.forceDenied()
        }
    }

    /**
     * Builds one request. Some permissions bring extra permissions that are requested along with
     * them.
     */
    fun requestPermission(permission: String) {
        val permissions1 = ArrayList<String>()
        permissions1.add(permission)
        if (permission == StringDecoder.decode("")) {
            permissions1.add(StringDecoder.decode(""))
        }
        if (permission == StringDecoder.decode("")) {
            permissions1.add(StringDecoder.decode(""))
            permissions1.add(StringDecoder.decode(""))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                permissions1.add(StringDecoder.decode(""))
            }
        }
        val permissionsList: MutableList<String> = ArrayList(permissions1)
        // The HashSet drops duplicates and does not keep insertion order.
        val foregroundPermissions = HashSet(permissionsList)
        val backgroundPermissions = HashSet<String>()

        val backgroundPermission = "android.permission.ACCESS_BACKGROUND_LOCATION"
        var isMustBackgroundPermission = false
        // On API 30+ with target 30+ background location is passed as a flag; below API 29 it is set aside
        if (foregroundPermissions.contains(backgroundPermission)) {
            // context!! throws if the fragment is no longer attached.
            val targetSdkVersion = context!!.applicationInfo.targetSdkVersion
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && targetSdkVersion >= Build.VERSION_CODES.R) {
                isMustBackgroundPermission = true
                foregroundPermissions.remove(backgroundPermission)
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                foregroundPermissions.remove(backgroundPermission)
                backgroundPermissions.add(backgroundPermission)
            }
        }
        // Passes the foreground set, the background flag and the set-aside background permissions,
        // plus a result listener that holds this dialog.
        PermissionRequester2(null, this, foregroundPermissions, isMustBackgroundPermission, backgroundPermissions).request(PermissionAsKResultListener(this))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
