/*
 * Lets the user pick contacts from the device list, then either hands them with a theme to the
 * view model or returns them to the caller as a result. initView wires the view model observers,
 * reads the intent bundle, builds the list and submit button, and then loads contacts on the io
 * dispatcher and publishes them on main. Each tap on a row updates mSelectedList and the button
 * label. Submitting a non-empty selection goes through setContactTheme, where mThemeData, set only
 * by handleIntent, picks the path.
 */
package com.eltaria.callmodule.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.eltaria.callmodule.R
import com.eltaria.callmodule.data.model.ContactInfo
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.databinding.ActivityContactSelectBinding
import com.eltaria.callmodule.simple.base.SimpleActivity
import com.eltaria.callmodule.ui.adapter.ContactAdapter
import com.eltaria.callmodule.ui.dialog.LoadingDialog
import com.eltaria.callmodule.util.SystemUtil
import com.eltaria.callmodule.vm.ContactSeletViewModel
import unnamed.AppDispatchers
import unnamed.CoroutineLauncher
import unnamed.PhotoPicker
import unnamed.StringDecoder

class ContactSelectActivity :
    SimpleActivity<ActivityContactSelectBinding>(R.layout.activity_contact_select) {

    /**
     * Fetched through getActivityScopeViewModel on first access, which is the first observe call
     * in initView.
     */
    private val viewModel: ContactSeletViewModel by lazy {
        getActivityScopeViewModel(
            ContactSeletViewModel::class.java
        )
    }

    /**
     * Read from the intent bundle and passed on unchanged to the view model or to the result
     * intent; false when the bundle is absent.
     */
    private var mRing: Boolean = false

    /**
     * Stays null when the bundle has no theme, and null sends submit down the return-a-result path
     * instead of applying a theme.
     */
    private var mThemeData: ThemeData? = null

    // 选中的联系人
    private var mSelectedList: ArrayList<ContactInfo> = ArrayList()

    /**
     * Assigned in initData, so anything touching it must run after initData; initView orders
     * getData's coroutine after that call.
     */
    private lateinit var mContactAdapter: ContactAdapter

    /**
     * Lazy, so the dismiss in onDestroy creates the dialog if it was never shown.
     */
    private val loadingDialog by lazy {
        LoadingDialog(this, "", false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        PhotoPicker.setFullScreen(this, true)

        // Outcome of downVideo: the dialog closes and the screen finishes either way, and the
        // Boolean only chooses which toast appears.
        viewModel.setThemeLiveData.observe(this) {
            loadingDialog.dismiss()
            finish()

            if (it) {
                ToastUtils.showLong(StringDecoder.decode(""))
            } else {
                ToastUtils.showLong(StringDecoder.decode(""))
            }
        }

        viewModel.contactDataLazy.value.observe(this) {
            mContactAdapter.setNewData(mSelectedList)
        }

        // Intent first so the theme and ring fields are set, then views and adapter, then the
        // background load that fills the adapter.
        handleIntent()
        initData()
        CoroutineLauncher.launch(this, AppDispatchers.io) {
            getData()
        }
    }

    private lateinit var contactList: List<ContactInfo>

    /**
     * Contacts are read off the main thread; only the adapter and button updates switch to main.
     * The adapter gets a mutable copy, and the submit button is hidden when the device returns no
     * contacts.
     */
    private suspend fun getData() {
        contactList = SystemUtil.getContactInfoList(this@ContactSelectActivity)

        CoroutineLauncher.withContext(AppDispatchers.main) {
            mContactAdapter.setNewData(contactList.toMutableList())
            binding.btnSubmit.visibility = if (contactList.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    private fun handleIntent() {
        // A missing bundle leaves mThemeData null and mRing false.
        intent?.getBundleExtra(StringDecoder.decode(""))?.let {
            // The theme is assigned only when present, so an earlier value is never overwritten
            // with null.
            if (it.getParcelable<ThemeData>(StringDecoder.decode("")) != null) {
                mThemeData = it.getParcelable<ThemeData>(StringDecoder.decode(""))!!
            }
            mRing = it.getBoolean(StringDecoder.decode(""))
        }
    }

    private fun initActionBar() {
        binding.actionBar.apply {
            setTitle(StringDecoder.decode(""))
            setBackButtonOnClickListener(View.OnClickListener {
                finish()
            })
        }

    }

    private fun initData() {
        initActionBar()
        binding.rvContactList.layoutManager = LinearLayoutManager(this)
        mContactAdapter = ContactAdapter.newInstance(mutableListOf(), ContactAdapter.Type.SELECT, this)

        binding.rvContactList.adapter = mContactAdapter

        // The item's select flag decides the change: true adds it, false removes it only if it is
        // already in the list. A non-empty list shows the label plus the count, e.g. three picked
        // gives the label followed by 3.
        mContactAdapter.setOnItemClickListener { _, _, position ->
            val data = mContactAdapter.getItem(position)!!

            if (data.select) mSelectedList.add(data)
            else if (mSelectedList.contains(data)) mSelectedList.remove(data)

            if (mSelectedList.isEmpty()) {
                binding.btnSubmit.text = StringDecoder.decode("")
            } else {
                binding.btnSubmit.text = StringDecoder.decode("") + mSelectedList.size
            }
        }

        // A tap with nothing selected does nothing, so setContactTheme never sees an empty list.
        binding.btnSubmit.setOnClickListener {
            if (mSelectedList.isEmpty()) {
                return@setOnClickListener
            } else {
                setContactTheme()
            }
        }
    }

    /**
     * With a theme, the fields are set before downVideo, and the setThemeLiveData observer later
     * closes the dialog. Without a theme, the result carries the ring flag and selected contacts,
     * and finishing lets onDestroy dismiss the dialog.
     */
    private fun setContactTheme() {
        loadingDialog.show()

        mThemeData?.let {
            viewModel.apply {
                themeData = it
                contacts = mSelectedList
                ringtoneEnabled = mRing
            }.downVideo()
        } ?: run {
            val result = Intent()
            result.putExtra(StringDecoder.decode(""), mRing)
            result.putParcelableArrayListExtra(StringDecoder.decode(""), mSelectedList)
            setResult(Activity.RESULT_OK, result)
            finish()
        }
    }

    /**
     * Dismissed before super so the dialog does not outlive its activity.
     */
    override fun onDestroy() {
        loadingDialog.dismiss()
        super.onDestroy()
    }

    companion object {
        const val REQUEST_CODE_CONTACT = 64
    }
}
