/*
 * Lists the device's contacts through a ContactAdapter in MODIFY mode and enables the theme button
 * only when at least one contact is found. initView first builds the adapter and title, then
 * getData loads the theme and contact lists into it. Each handled click closes the screen and is
 * reported to analytics. The permission icon shows while notifications are disabled and is
 * refreshed in onResume.
 */
package com.eltaria.callmodule.ui.activity

import android.os.Bundle
import android.view.View
import com.eltaria.callmodule.R
import com.eltaria.callmodule.data.local.dao.ThemeDao
import com.eltaria.callmodule.data.model.ContactInfo
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.databinding.ActivityModifyContactBinding
import com.eltaria.callmodule.simple.base.SimpleActivity
import com.eltaria.callmodule.ui.adapter.ContactAdapter
import com.eltaria.callmodule.util.SystemUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.NotificationPermissionChecker
import unnamed.PhotoPicker
import unnamed.StringDecoder

class ContactModifyActivity :
    SimpleActivity<ActivityModifyContactBinding>(R.layout.activity_modify_contact),
    View.OnClickListener {
    private var mThemeDataList: List<ThemeData> = ThemeDao.getContactThemeList()

    /**
     * 联系人列表
     */
    private lateinit var mContactThemeList: List<ContactInfo>
    private lateinit var mContactAdapter: ContactAdapter
    override fun initView(savedInstanceState: Bundle?) {
        // This order is required because getData calls setNewData on the lateinit adapter, which
        // would throw if initView had not created it.
        initView()
        getData()
    }

    private fun getData() {
        mThemeDataList = ThemeDao.getContactThemeList()
        mContactThemeList = SystemUtil.getContactInfoList(this)
        mContactAdapter.setNewData(mContactThemeList)
        // With an empty contact list the theme-setting button stays disabled.
        binding.btnThemeSetting.isEnabled = mContactThemeList.isNotEmpty()
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                finish()
            }

            R.id.btn_theme_setting -> {
                ThemeDao.getCurrentSettingTheme()
                finish()
            }

            R.id.btn_ring_setting -> {
                finish()
            }

            else -> {}
        }
        // The analytics call sits after the when, so every click is reported, including ids that
        // match no branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onResume() {
        super.onResume()
        // Checking again on each resume lets the icon follow any notification setting the user
        // changed while away from this screen.
        val notificationEnabled = NotificationPermissionChecker.isNotificationEnabled(this)
        binding.ivPermission.setVisibility(if (notificationEnabled) View.GONE else View.VISIBLE)
    }

    /**
     * 初始化view
     *
     */
    private fun initView() {
        PhotoPicker.setImmersive(this, true)
        // The adapter starts empty, and getData fills it right after initView returns.
        mContactAdapter = ContactAdapter.newInstance(emptyList(), ContactAdapter.Type.MODIFY, this)
        initActionBar()
        val notificationEnabled = NotificationPermissionChecker.isNotificationEnabled(this)
        binding.ivPermission.setVisibility(if (notificationEnabled) View.GONE else View.VISIBLE)
    }

    private fun initActionBar() {
        binding.tvTitle.text = StringDecoder.decode("")
    }
}
