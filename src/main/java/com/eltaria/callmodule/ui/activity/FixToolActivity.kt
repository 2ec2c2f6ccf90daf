/*
 * Shows the permissions the call feature relies on as an ExpandableListView with a not-yet-granted
 * group and a granted group, and lets the user open each setting or request them all at once.
 * onCreate binds the views and calls init, which may start a PermissionFixFlow on
 * RomPermissionManager before it wires the views and creates the adapter. The list itself is built
 * only in initData, which showDialog runs from every onResume, either directly or once the user
 * answers a confirmation dialog. mPermissionItemInfo carries the item the user was last sent to
 * set, from the click handler to that next onResume. The companion flag shouldShowOneKey decides
 * whether the one-key panel appears and is cleared after the first onResume.
 */
package com.eltaria.callmodule.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import callshow.common.bean.FunctionManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.Utils
import com.eltaria.callmodule.R
import com.eltaria.callmodule.data.local.dao.ThemeDao
import com.eltaria.callmodule.data.model.PermissionItemInfo
import com.eltaria.callmodule.data.model.ThemeData_
import com.eltaria.callmodule.receiver.MyDeviceReceiver
import com.eltaria.callmodule.ui.adapter.FixToolAdapter
import com.eltaria.callmodule.ui.view.CommonActionBar
import com.eltaria.callmodule.ui.view.GuideToastView
import com.eltaria.callmodule.ui.view.OnekeyFixConstraintLayout
import com.eltaria.callmodule.util.SystemUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import unnamed.AccessUtils
import unnamed.BrandChecker
import unnamed.DataStoreUtils
import unnamed.DensityUtils
import unnamed.MiuiVideoRingtoneChecker
import unnamed.PermissionCallbackImpl
import unnamed.PermissionFixFlow
import unnamed.PermissionRequester
import unnamed.PermissionStateChecker
import unnamed.PhotoPicker
import unnamed.PreferenceCache
import unnamed.ReportUtil
import unnamed.RomPermissionHelper
import unnamed.RomPermissionManager
import unnamed.RomUtils2
import unnamed.RomVersionChecker
import unnamed.SensorsTrackUtils
import unnamed.ServiceRegistry2
import unnamed.startPackageIntent
import unnamed.StringDecoder

/**
 * 修复工具
 *
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/callshow/FixToolActivity")
class FixToolActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * When true, every item builder picks the *_trial icon in place of the normal one.
     */
    private var isStoreCheckHide: Boolean = false
    private lateinit var mActionBar: CommonActionBar
    private lateinit var mExpandListView: ExpandableListView
    private lateinit var mOneKeyFixView: View
    private lateinit var mFixBottomView: ImageView
    private lateinit var mOnKeyTipsTv: TextView
    private lateinit var mOnKeyFixTv: TextView
    private lateinit var mOneKeyBtn: View
    private lateinit var mLineDashIv: ImageView
    /**
     * The one-key panel. initView, onResume and initData each set its visibility, and the fling-up
     * text fades it out through slowlyDisappear.
     */
    private lateinit var mOneKeyView: OnekeyFixConstraintLayout
    /**
     * Shown only when the selected permissions are granted, plus usage access for some sources;
     * see setAllPermissionsAllowViewVisible.
     */
    private lateinit var mAllPermissionsAllowView: View
    private lateinit var mBtnSetCallshow: TextView
    private lateinit var mFlyingUpTv: TextView

    /**
     * Built lazily by showAnim and then reused; onPause cancels it.
     */
    private var mDashLineAnim: ValueAnimator? = null
    /**
     * Item whose setting page the user was last sent to. showDialog reads it on the next onResume,
     * and null means nothing is pending, so the list is just rebuilt. The default-dialer row (-1)
     * always sets it to null.
     */
    private var mPermissionItemInfo: PermissionItemInfo? = null
    /**
     * Created in initView, so initData, which calls setData on it, must not run before initView.
     */
    private lateinit var mAdapter: FixToolAdapter

    /**
     * Filled by ARouter.inject in onCreate from the intent extras. Several methods compare it with
     * fixed keys to switch behaviour for a given caller.
     */
    @JvmField
    @Autowired(name = "fromPath")
    var fromPath = ""

    /**
     * Builds a row for one default permission id, with its state read live from
     * PermissionStateChecker. Only ids 1, 2, 3, 31, 32 and 100 get an icon and a name; any other
     * id keeps just its id and granted flag.
     */
    private fun getPermissionItem(permissionId: Int): PermissionItemInfo {
        val permissionItemInfo = PermissionItemInfo()
        permissionItemInfo.permissionId = permissionId
        val isGranted = PermissionStateChecker.getPermissionState(
            this, permissionId, 2
        ) == PermissionStateChecker.GRANTED
        permissionItemInfo.isGranted = isGranted
        if (permissionId == 2) {
            //通知权限
            permissionItemInfo.resId = if (isStoreCheckHide)
                R.mipmap.ic_permission_notify_trial
            else
                R.mipmap.ic_permission_notify
            permissionItemInfo.name =
                StringDecoder.decode("")
        } else if (permissionId == 3) {
            //自启动权限
            permissionItemInfo.resId = if (isStoreCheckHide)
                R.mipmap.ic_permission_autostart_trial
            else
                R.mipmap.ic_permission_autostart
            permissionItemInfo.name =
                StringDecoder.decode("")
        } else if (permissionId == 1) {
            //悬浮窗权限
            permissionItemInfo.resId = if (isStoreCheckHide)
                R.mipmap.ic_permission_floatwindow_trial
            else
                R.mipmap.ic_permission_floatwindow
            permissionItemInfo.name =
                StringDecoder.decode("")
        } else if (permissionId == 100) {
            //后台跳转权限
            permissionItemInfo.resId = if (isStoreCheckHide)
                R.mipmap.ic_permission_list_background_jump_trial
            else
                R.mipmap.ic_permission_background_jump
            permissionItemInfo.name =
                StringDecoder.decode("")
        } else if (permissionId == 32) {
            //锁屏权限
            permissionItemInfo.resId = if (isStoreCheckHide)
                R.mipmap.ic_permission_loacksrc_trial
            else
                R.mipmap.ic_permission_loacksrc
            permissionItemInfo.name =
                StringDecoder.decode("")
        } else if (permissionId == 31) {
            //铃声权限
            permissionItemInfo.resId = if (isStoreCheckHide)
                R.mipmap.ic_permission_list_trial_audio
            else
                R.mipmap.ic_permission_set_ring
            permissionItemInfo.name =
                StringDecoder.decode("")
        }
        return permissionItemInfo
    }

    /**
     * Extra ids that go through getOtherPermissionItem rather than the ROM checker. Because this
     * is a field, initData's changes to it (appending 16, or replacing it with only 16) persist
     * across later rebuilds.
     */
    private var otherPermissionIds = intArrayOf(
        14,
        15
    )

    /**
     * 拿到多余的权限信息
     * @param permissionId
     * @return
     */
    private fun getOtherPermissionItem(permissionId: Int): PermissionItemInfo? {
        // Granted state starts as a stored flag whose key is a fixed prefix plus the id, e.g.
        // prefix + "15" for id 15. Only id 16 replaces it with a live usage-access check.
        val permissionItemInfo = PermissionItemInfo()
        permissionItemInfo.permissionId = permissionId
        permissionItemInfo.isGranted =
            DataStoreUtils.getBoolean(StringDecoder.decode("") + permissionId)
        if (permissionId == 14) {
            // Below API 23 id 14 yields null, and initData skips null items.
            if (Build.VERSION.SDK_INT >= 23) {
                permissionItemInfo.resId =
                    if (isStoreCheckHide)
                        R.mipmap.ic_permission_list_background_jump_trial
                    else
                        R.mipmap.ic_permission_set_stable
                permissionItemInfo.name =
                    StringDecoder.decode("")
            } else {
                return null
            }
        } else if (permissionId == 15) {
            permissionItemInfo.resId = if (isStoreCheckHide)
                R.mipmap.ic_permission_list_background_jump_trial
            else
                R.mipmap.ic_permission_set_battery
            permissionItemInfo.name =
                StringDecoder.decode("")
        } else if (permissionId == 16) {
            permissionItemInfo.resId = if (isStoreCheckHide)
                R.mipmap.ic_permission_loacksrc_trial
            else
                R.mipmap.ic_permission_loacksrc
            permissionItemInfo.name =
                StringDecoder.decode("")
            permissionItemInfo.isGranted = AccessUtils.getInstance().getUsageAccess().isGranted(this)
        } else {
            // Any id other than 14, 15 or 16 yields null and is left out of the list.
            return null
        }
        return permissionItemInfo
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before init, because initView already reads fromPath through
        // setAllPermissionsAllowViewVisible.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_fix_tool)
        SensorsTrackUtils.instance.trackActivityView(StringDecoder.decode(""), this)
        mActionBar = findViewById(R.id.action_bar)
        mExpandListView = findViewById(R.id.expand_list_view)
        mOneKeyFixView = findViewById(R.id.one_key_fix_layout)
        mLineDashIv = findViewById(R.id.fix_line_dash_iv)
        mOnKeyTipsTv = findViewById(R.id.one_key_tips_tv)
        mFixBottomView = findViewById(R.id.fix_bottom_view)
        mOnKeyFixTv = findViewById(R.id.one_key_fix_tv)
        mOneKeyBtn = findViewById(R.id.circle_out)
        mOneKeyView = findViewById(R.id.view_one_key)
        mAllPermissionsAllowView = findViewById(R.id.view_all_permissions_allow)
        mBtnSetCallshow = findViewById(R.id.btn_set_call_show)
        mFlyingUpTv = findViewById(R.id.view_fling_up)
        // init needs every lateinit view above to be bound first.
        init()
    }

    fun init() {
        val manager = RomPermissionManager.getInstance()
        // Initialised with an empty list; the ArrayList argument only sets capacity.
        manager.init(this, ArrayList(1))
        val callback = PermissionCallbackImpl()
        val listener = PermissionRequester.ResultListener { }
        // A fix flow is started only if the manager already has a permission collection. The flow
        // becomes the manager's session, and its result listener does nothing.
        if (RomPermissionManager.getInstance().permissionCollection != null) {
            val fixFlow = PermissionFixFlow(40, 0)
            manager.session = fixFlow
            fixFlow.listener = listener
            fixFlow.start(this, callback)
        }
        // Defaults to true; an intent boolean extra, when present, overrides it (missing value
        // still reads as true).
        shouldShowOneKey = true
        val intent = intent
        if (intent.hasExtra(StringDecoder.decode(""))) {
            shouldShowOneKey = intent.getBooleanExtra(StringDecoder.decode(""), true)
        }
        // initView creates mAdapter and wires the click handlers; initBottomView only sets up the
        // tip text and the one-key-fix text.
        initView()
        initBottomView()
    }

    private fun initBottomView() {
        mFixBottomView.setOnClickListener(this)
        val stringBuilder = SpannableStringBuilder(StringDecoder.decode(""))
        val colorSpan = ForegroundColorSpan(Color.parseColor(StringDecoder.decode("")))
        // Colours characters 6 to 8 (end index 9 is exclusive). The decoded text must be at least
        // 9 characters long, or setSpan throws IndexOutOfBoundsException.
        stringBuilder.setSpan(colorSpan, 6, 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        mOnKeyTipsTv.text = stringBuilder
        //点击一键修复
        mOnKeyFixTv.setOnClickListener(this)
    }

    /**
     * Rebuilds both groups from scratch on each call. Default ids come from RomPermissionHelper,
     * extra ids from otherPermissionIds, and possibly a default-dialer row. Each item goes to the
     * closed or opened list by its isGranted flag.
     */
    private fun initData() {
        val groupList: MutableList<String> = ArrayList()
        val childList: MutableList<List<PermissionItemInfo>> = ArrayList()
        val openedPermissions: MutableList<PermissionItemInfo> = ArrayList()
        val closedPermissions: MutableList<PermissionItemInfo> = ArrayList()
        //默认权限处理
        val permissionStates = RomPermissionHelper.checkPermissionStates(this)
        // Only the keys are used; each state is checked again in getPermissionItem.
        for (permissionId in permissionStates.keys) {
            val item = getPermissionItem(permissionId)
            if (item.isGranted) {
                openedPermissions.add(item)
            } else {
                closedPermissions.add(item)
            }
        }
        // 当前使用中的微信主题数量
        val wechatThemeCount = ThemeDao.themeDataBox.query()
            .equal(ThemeData_.isCurrentWechatTheme, true)
            .build()
            .count()
        // && binds tighter than ||. Example: fromPath is not the key, there are 2 current themes,
        // and usage access is missing, so the result is true and 16 is appended. With 0 themes and
        // no matching fromPath it is false. The contains check keeps repeated rebuilds from
        // appending 16 twice.
        val showWxAdd = (fromPath == StringDecoder.decode("") ||
                wechatThemeCount > 0L && !AccessUtils.getInstance().getUsageAccess().isGranted(this)) &&
                !otherPermissionIds.contains(16)
        if (showWxAdd) {
            val addIds = otherPermissionIds + 16
            otherPermissionIds = addIds
        }
        // For this caller on a device with video-ringtone support, the list shrinks to id 16
        // alone: default items are dropped and the one-key panel is hidden.
        if (isVideoRingtoneSupported() && fromPath == StringDecoder.decode("")) {
            otherPermissionIds = intArrayOf(
                16
            )
            openedPermissions.clear()
            closedPermissions.clear()
            mOneKeyView.visibility = View.GONE
        }
        for (otherPermissionId in otherPermissionIds) {
            val item = getOtherPermissionItem(otherPermissionId)
            item ?: continue
            if (item.isGranted) {
                openedPermissions.add(item)
            } else {
                closedPermissions.add(item)
            }
        }
        // When RomUtils2.isRomD() is true the dialer row needs API 24 or above; everywhere else
        // API 23 suffices.
        val sdkSupported = if (RomUtils2.isRomD()) {
            Build.VERSION.SDK_INT > Build.VERSION_CODES.M
        } else {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        }
        // The default-dialer row (id -1) is added only when all default permissions are granted,
        // the SDK check passes and video ringtone is unsupported. It counts as granted exactly
        // when this app is the default dialer.
        if (RomPermissionHelper.areAllDefaultPermissionsGranted() && sdkSupported) {
            if (!isVideoRingtoneSupported()) {
                // 默认拨号应用设置项
                val permissionItemInfo = PermissionItemInfo()
                permissionItemInfo.permissionId = -1
                permissionItemInfo.resId = if (isStoreCheckHide)
                    R.mipmap.ic_permission_call_trial
                else
                    R.mipmap.ic_permission_call
                permissionItemInfo.name =
                    StringDecoder.decode("")
                if (SystemUtil.isDefaultDialer(this)) {
                    permissionItemInfo.isGranted = true
                    openedPermissions.add(permissionItemInfo)
                } else {
                    permissionItemInfo.isGranted = false
                    closedPermissions.add(permissionItemInfo)
                }
            }
        }
        // The closed group is added first so it sits at index 0. An empty list adds no group, so
        // groupCount is 0, 1 or 2.
        if (closedPermissions.isNotEmpty()) {
            groupList.add(StringDecoder.decode(""))
            childList.add(closedPermissions)
        }
        if (openedPermissions.isNotEmpty()) {
            groupList.add(StringDecoder.decode(""))
            childList.add(openedPermissions)
        }

        mAdapter.setData(groupList, childList)
        // Every group is expanded. The group-click listener set in initView consumes clicks, so
        // the user cannot collapse them.
        mExpandListView.setAdapter(mAdapter)
        for (i in 0 until mAdapter.groupCount) {
            mExpandListView.expandGroup(i)
        }
        // After 500 ms, sizes and animates the dash line from the closed-item count captured at
        // this point.
        mExpandListView.postDelayed({
            showLineDashIv(closedPermissions.size)
        }, 500)
    }

    private fun initView() {
        initActionBar()
        // The panel shows only when the flag is set, not all selected permissions are granted and
        // RomUtils.isVivo() is false.
        if (shouldShowOneKey && !RomPermissionHelper.isAllSelectedGranted() && !RomUtils.isVivo()) {
            mOneKeyView.visibility = View.VISIBLE
        } else {
            mOneKeyView.visibility = View.GONE
        }
        setAllPermissionsAllowViewVisible()
        mBtnSetCallshow.setOnClickListener(this)
        findViewById<View>(R.id.tv_help).setOnClickListener(this)
        mOneKeyBtn.setOnClickListener(this)
        mFlyingUpTv.setOnClickListener(this)
        // Attached empty here; initData supplies the data once the first onResume reaches
        // showDialog.
        mAdapter = FixToolAdapter(this)
        mExpandListView.setAdapter(mAdapter)
        //点击去设置
        mAdapter.setOnPermissionClickOpenListener(object :
            FixToolAdapter.OnPermissionClickOpenListener {
            // Remembers the tapped item in mPermissionItemInfo, unless its state is already
            // settled, so that showDialog can check the result on the next onResume.
            override fun openClicked(permissionItemInfo: PermissionItemInfo) {
                val permissionId = permissionItemInfo.permissionId
                if (permissionId != -1) {
                    // Id 14: if the stored flag is already set, only a toast is shown. Otherwise a
                    // guide toast appears and an activity is started with an intent that carries
                    // the MyDeviceReceiver component.
                    if (permissionId == 14) {
                        if (DataStoreUtils.getBoolean(StringDecoder.decode(""))) {
                            ReportUtil.showToast(StringDecoder.decode(""))
                        } else {
                            mPermissionItemInfo = permissionItemInfo
                            val tips: String = getString(R.string.permission_toast_device)
                            if (!TextUtils.isEmpty(tips)) {
                                try {
                                    val currentTimeMillis = System.currentTimeMillis()
                                    // 5 秒内只提示一次
                                    if (currentTimeMillis - ReportUtil.lastShowTime > 5000L) {
                                        ReportUtil.lastShowTime = currentTimeMillis
                                        (ReportUtil.toast.view as GuideToastView).setHtmlContent(tips)
                                        ReportUtil.toast.setGravity(
                                            Gravity.TOP, 0,
                                            DensityUtils.dp2px(Utils.getApp(), 140f)
                                        )
                                        ReportUtil.toast.show()
                                    }
                                } catch (e: Exception) {
                                    // Any failure while preparing or showing the guide toast, such
                                    // as the view cast, is only logged, and the intent below is
                                    // still started.
                                    e.printStackTrace()
                                }
                            }
                            val intent =
                                Intent(StringDecoder.decode(""))
                            intent.putExtra(
                                StringDecoder.decode(""),
                                ComponentName(this@FixToolActivity, MyDeviceReceiver::class.java)
                            )
                            this@FixToolActivity.startActivity(intent)
                        }
                    } else if (permissionId == 15) {
                        // 忽略电池优化权限
                        if (DataStoreUtils.getBoolean(StringDecoder.decode(""))) {
                            ReportUtil.showToast(StringDecoder.decode(""))
                        } else {
                            mPermissionItemInfo = permissionItemInfo
                            // The state is checked again in showDialog on the next onResume.
                            ignoreBatteryOptimization(15)
                        }
                    } else if (permissionId == 16) {
                        // Id 16 is usage access. It is requested only when it is not already
                        // granted.
                        if (AccessUtils.getInstance().getUsageAccess().isGranted(this@FixToolActivity)) {
                            ReportUtil.showToast(StringDecoder.decode(""))
                        } else {
                            mPermissionItemInfo = permissionItemInfo
                            AccessUtils.getInstance().getUsageAccess().requestAccess(this@FixToolActivity)
                        }
                    } else {
                        // Every remaining id goes through RomPermissionManager with request code
                        // 1001; onActivityResult handles the return.
                        mPermissionItemInfo = permissionItemInfo
                        RomPermissionManager.getInstance().requestFromActivity(
                            this@FixToolActivity,
                            1001, permissionItemInfo.permissionId
                        )
                    }
                } else {
                    // Nothing is left pending, so showDialog only rebuilds. If the app is already
                    // the default dialer, startPackageIntent is launched; otherwise the
                    // default-dialer request is made.
                    mPermissionItemInfo = null
                    if (SystemUtil.isDefaultDialer(this@FixToolActivity)) {
                        startPackageIntent(this@FixToolActivity)
                    } else {
                        SystemUtil.requestDefaultDialer(this@FixToolActivity)
                    }
                }
            }
        })
        mExpandListView.setOnGroupClickListener { parent: ExpandableListView?, v: View?, groupPosition: Int, id: Long ->
            SensorsDataAutoTrackHelper.trackExpandableListViewOnGroupClick(parent, v, groupPosition)
            // Returning true consumes the click so groups stay expanded; the click is still passed
            // to SensorsDataAutoTrackHelper.
            true
        }
    }

    // 当前机型是否支持视频铃声
    private fun isVideoRingtoneSupported(): Boolean {
        // The answer is whatever the callback has set by the time checkSupport returns.
        return if (RomUtils.isXiaomi()) {
            var supported = false
            MiuiVideoRingtoneChecker.instance.checkSupport(this) { supported = it }
            supported
        } else if (RomUtils.isHuawei() || BrandChecker.instance.isPrimaryBrand()) {
            try {
                RomVersionChecker.instance.isRomVersionAtLeast()
            } catch (e: Exception) {
                // Any exception from the version check counts as unsupported.
                false
            }
        } else {
            false
        }
    }

    /**
     * For the fixed fromPath key, or while a current theme with isCurrentWechatTheme exists, usage
     * access must also be granted; for any other case only the selected permissions count.
     */
    private fun setAllPermissionsAllowViewVisible() {
        val wechatThemeCount = ThemeDao.themeDataBox.query()
            .equal(ThemeData_.isCurrentWechatTheme, true)
            .build()
            .count()
        if (fromPath == StringDecoder.decode("") || wechatThemeCount > 0L) {
            if (RomPermissionHelper.isAllSelectedGranted() &&
                AccessUtils.getInstance().getUsageAccess().isGranted(this)
            ) {
                mAllPermissionsAllowView.visibility = View.VISIBLE
            } else {
                mAllPermissionsAllowView.visibility = View.GONE
            }
        } else {
            if (RomPermissionHelper.isAllSelectedGranted()) {
                mAllPermissionsAllowView.visibility = View.VISIBLE
            } else {
                mAllPermissionsAllowView.visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Same rule as in initView. Because the flag is cleared below, the panel can show on the
        // first resume only: after returning from a settings page it stays hidden.
        if (!RomUtils.isVivo() && !RomPermissionHelper.isAllSelectedGranted()) {
            if (shouldShowOneKey) {
                mOneKeyView.visibility = View.VISIBLE
            } else {
                mOneKeyView.visibility = View.GONE
            }
        } else {
            mOneKeyView.visibility = View.GONE
        }
        shouldShowOneKey = false
        setAllPermissionsAllowViewVisible()
        // ServiceRegistry2 is reset before showDialog decides whether to rebuild or ask.
        ServiceRegistry2.instance.reset()
        showDialog()
    }

    public override fun onPause() {
        super.onPause()
        // Cancelling also fires onAnimationEnd, which hides the dash line. The next onResume
        // rebuilds the list and may restart it through showLineDashIv.
        mDashLineAnim?.cancel()
    }

    private fun initActionBar() {
        PhotoPicker.setStatusBarMode(this, true)
        mActionBar.setTitle(StringDecoder.decode(""))
        mActionBar.setTextColor(Color.WHITE)
        mActionBar.setActionBg(R.mipmap.ic_setting_faq)
        // Both buttons route to onClick, which matches them by view id.
        mActionBar.setBackButtonOnClickListener(this)
        mActionBar.setActionButtonOnClickListener(this)
    }

    @SuppressLint("BatteryLife")
    private fun ignoreBatteryOptimization(permissionId: Int) {
        val powerManager = getSystemService(StringDecoder.decode("")) as PowerManager
        // Below API 23 nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val isIgnoringBatteryOptimizations =
                powerManager.isIgnoringBatteryOptimizations(packageName)
            // Not yet exempt: opens the settings intent with a data URI made of a fixed prefix
            // plus this package name.
            if (!isIgnoringBatteryOptimizations) {
                val intent =
                    Intent(StringDecoder.decode(""))
                intent.data = Uri.parse(StringDecoder.decode("") + packageName)
                startActivity(intent)
            } else {
                // Already exempt: stores the flag for this id and opens another screen only if
                // some activity resolves its intent, so startActivity cannot hit a missing
                // handler.
                DataStoreUtils.report(StringDecoder.decode("") + permissionId, true)
                val intent = Intent(StringDecoder.decode(""))
                if (packageManager.resolveActivity(intent, 0) != null) {
                    startActivity(intent)
                }
            }
        }
    }

    private fun showDialog() {
        // With no pending item, the initData after ?: rebuilds at once. Otherwise, a granted item
        // and id 16 rebuild directly, id 15 records its battery state and rebuilds, and any other
        // id asks the user first.
        mPermissionItemInfo?.let {
            val permissionId = it.permissionId
            if (PermissionStateChecker.getPermissionState(
                    this,
                    permissionId,
                    2
                ) == PermissionStateChecker.GRANTED ||
                (it.permissionId == 16)
            ) {
                initData()
                return
            }
            when (permissionId) {
                // The live exemption state is stored without asking the user; the pending item is
                // then cleared.
                15 -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        val powerManager = getSystemService(StringDecoder.decode("")) as PowerManager
                        val isIgnoringBatteryOptimizations =
                            powerManager.isIgnoringBatteryOptimizations(packageName)
                        DataStoreUtils.report(
                            StringDecoder.decode(""),
                            isIgnoringBatteryOptimizations
                        )
                    }
                    mPermissionItemInfo = null
                    initData()
                    return
                }
                else -> {
                    // The dialog asks the user to confirm the setting. For id 14 the message is
                    // fixed; for other ids it is built around RomPermissionManager.messageMap for
                    // that id.
                    val builder = AlertDialog.Builder(this)
                    if (permissionId == 14) {
                        builder.setMessage(
                            StringDecoder.decode("")
                        )
                    } else {
                        builder.setMessage(
                            StringDecoder.decode("")
                                    + RomPermissionManager.messageMap[permissionId]
                                    + StringDecoder.decode("")
                        )
                    }
                    // Confirming stores a per-id flag in PreferenceCache for ids 1, 3, 100, 31 and
                    // 32, or a DataStoreUtils flag for id 14. Any other id stores nothing. Either
                    // way the pending item is cleared and the list rebuilt.
                    builder.setPositiveButton(
                        StringDecoder.decode("")
                    ) { dialog, which ->
                        when (permissionId) {
                            1 -> PreferenceCache.getInstance(
                                this@FixToolActivity
                            ).putBoolean(StringDecoder.decode(""), true)
                            3 -> PreferenceCache.getInstance(
                                this@FixToolActivity
                            ).putBoolean(StringDecoder.decode(""), true)
                            100 -> PreferenceCache.getInstance(
                                this@FixToolActivity
                            ).putBoolean(StringDecoder.decode(""), true)
                            31 -> PreferenceCache.getInstance(
                                this@FixToolActivity
                            ).putBoolean(StringDecoder.decode(""), true)
                            32 -> PreferenceCache.getInstance(
                                this@FixToolActivity
                            ).putBoolean(StringDecoder.decode(""), true)
                            else -> {
                            }
                        }
                        if (it.permissionId == 14) {
                            DataStoreUtils.report(StringDecoder.decode(""), true)
                        }
                        mPermissionItemInfo = null
                        initData()
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                    }
                    // Declining clears the pending item and rebuilds without storing anything.
                    builder.setNegativeButton(StringDecoder.decode("")) { dialog, which ->
                        mPermissionItemInfo = null
                        initData()
                        dialog.dismiss()
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                    }
                    builder.show()
                }
            }
        } ?: initData()
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // fix_bottom_view, tv_help and btn_action_right all open the help view anchored on
        // tv_help. circle_out and one_key_fix_tv both request every permission with code 100, but
        // only circle_out also clears shouldShowOneKey.
        val id = v.id
        if (id == R.id.iv_back) {
            handleBack()
        } else if (id == R.id.fix_bottom_view || id == R.id.tv_help || id == R.id.btn_action_right) {
            FunctionManager.question()
            PhotoPicker.showHelpView(findViewById<View>(R.id.tv_help))
        } else if (id == R.id.circle_out) {
            shouldShowOneKey = false
            ServiceRegistry2.instance.reset()
            RomPermissionManager.getInstance().requestPermissions(this, 100, true, !RomUtils2.isRomD())
        } else if (id == R.id.one_key_fix_tv) {
            ServiceRegistry2.instance.reset()
            RomPermissionManager.getInstance().requestPermissions(this, 100, true, !RomUtils2.isRomD())
        } else if (id == R.id.btn_set_call_show) {
            handleBack()
        } else if (id == R.id.view_fling_up) {
            mOneKeyView.slowlyDisappear()
        }
        // Runs for every click, including ids matched by no branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun handleBack() {
        // The result must be set before finish so the caller receives it.
        setWxServiceCallback()
        finish()
    }

    override fun onBackPressed() {
        // 结果须在 finish 之前设置
        setWxServiceCallback()
        super.onBackPressed()
        handleBack()
    }

    // 来源于微信点击的Activity回调
    private fun setWxServiceCallback() {
        // Only for this fromPath is a result set: RESULT_OK exactly when usage access is granted,
        // RESULT_CANCELED otherwise. Other callers get no explicit result.
        if (fromPath == StringDecoder.decode("")) {
            if (AccessUtils.getInstance().getUsageAccess().isGranted(this)) {
                setResult(RESULT_OK)
            } else {
                setResult(RESULT_CANCELED)
            }
        }
    }

    private fun showAnim() {
       // Built once and reused. The seven values give six fades of about 1333 ms each within 8000
       // ms, and a repeatCount of -1 (ValueAnimator.INFINITE) loops it until onPause cancels it.
       if (mDashLineAnim == null) {
           mDashLineAnim = ValueAnimator()
           mDashLineAnim?.let { animator ->
               animator.setFloatValues(0F, 1F, 0F, 1F, 0F, 1F, 0F)
               animator.duration = 8000
               animator.repeatCount = -1
               animator.addUpdateListener {
                   mLineDashIv.alpha = (it.animatedValue as Float)
               }
               animator.addListener(object: AnimatorListenerAdapter() {
                   override fun onAnimationStart(animation: Animator) {
                       // Shown when each run starts and hidden when it ends or is cancelled.
                       mLineDashIv.visibility = View.VISIBLE
                   }

                   override fun onAnimationEnd(animation: Animator) {
                       mLineDashIv.visibility = View.GONE
                   }
               })
           }
       }
        // Calling start on a running animator restarts it from the beginning.
        mDashLineAnim?.start()
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs for any request code: re-enables the manager, notifies its callback, then clears
        // the registry's register and sets boot.
        RomPermissionManager.setEnabled(true)
        RomPermissionManager.getInstance().notifyCallback()
        val serviceRegistry = ServiceRegistry2.instance
        serviceRegistry.register = null
        serviceRegistry.reset()
        ServiceRegistry2.instance.boot = true
    }

    companion object {
        /**
         * Shared by every instance. init resets it on each creation, the first onResume and the
         * circle_out click clear it.
         */
        @JvmField
        var shouldShowOneKey = false

        /**
         * 存储权限的键值对集合
         */
        var otherPermissionTips: MutableMap<Int, String> = mutableMapOf(
            14 to StringDecoder.decode(""),
            15 to StringDecoder.decode("")
        )
    }

    /**
     * The line spans 60 dp per closed item plus the adapter header: 3 closed items give dpToPx(60)
     * * 3 + header. With no closed items it is hidden and no animation starts.
     */
    private fun showLineDashIv(showCount: Int) {
        if (showCount > 0) {
            mLineDashIv.layoutParams.height =
                PhotoPicker.dpToPx(60) * showCount + mAdapter.getHeaderHeight()
            mLineDashIv.requestLayout()
            showAnim()
        } else {
            mLineDashIv.visibility = View.GONE
        }
    }
}
