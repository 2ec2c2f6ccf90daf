package com.eltaria.aiface.activity

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.eltaria.aiface.R
import com.eltaria.aiface.adapter.ChangeAgeAdapter
import com.eltaria.aiface.bean.AgeBean
import com.eltaria.aiface.databinding.ActivityChangeHairUploadBinding
import com.eltaria.aiface.vm.ChangeAgeVM
import com.eltaria.aiface.vm.TemplateAdViewModel
import com.telravik.tool.base.activity.AbstractActivity
import unnamed.AgeChangeResultObserver
import unnamed.AgeItemClickListener
import unnamed.ChangeAgeClickListener
import unnamed.ChangeAgeUploadClickListener
import unnamed.ChangeAgeUploadClickListener2
import unnamed.ChangeAgeUploadObserver
import unnamed.CommonUtils
import unnamed.DeviceInfoHelper
import unnamed.EventBusHelper
import unnamed.PhotoPicker
import unnamed.trackEventDefaults

/**
 * The user's photo ([imgPath]) made older or younger: each age of the list is unlocked by a reward
 * ad, then the photo is uploaded, checked (AgeChangeResultObserver) and made at that age.
 * Same screen as the hair page.
 */
@Route(path = "/aiface/ChangeAgeFaceUploadActivity")
class ChangeAgeUploadActivity : AbstractActivity<ActivityChangeHairUploadBinding>() {

    @JvmField
    @Autowired
    var imgPath: String = ""

    @JvmField
    @Autowired
    var activityName = "变换年龄"

    var ages: ArrayList<AgeBean> = arrayListOf()
    var ageAdapter: ChangeAgeAdapter? = null
    /** The age being made; sent with the request. */
    var targetAge = 0
    private var making: AgeBean? = null
    private val loading by lazy(LazyThreadSafetyMode.NONE) { UploadLoading(binding.flLoading, binding.ivLoading) }
    /** Back is ignored while a picture is being made. */
    private var uploading = false

    private val templateAdViewModel: TemplateAdViewModel by viewModels()
    val uploadViewModel: ChangeAgeVM by viewModels()

    override fun getBinding(inflater: LayoutInflater) = ActivityChangeHairUploadBinding.inflate(inflater)

    fun getViewModel() = uploadViewModel

    override fun initView() {
        CommonUtils.setLightStatusBar(this, true)
        binding.ivBack.setOnClickListener(ChangeAgeUploadClickListener2(this))
        binding.flSelect.setOnClickListener(ChangeAgeClickListener(this))
        CommonUtils.setGone(binding.ivSave)
        binding.flLoading.setOnClickListener(ChangeAgeUploadClickListener.INSTANCE)
    }

    override fun initData() {
        ages = AgeBean.getList()
        ages[0].imgUrl = imgPath
        ageAdapter = ChangeAgeAdapter(ages).apply { setOnItemClickListener(AgeItemClickListener(this@ChangeAgeUploadActivity)) }
        binding.rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rv.adapter = ageAdapter
        uploadViewModel.photoLiveData.observe(this, ChangeAgeUploadObserver(this))
        uploadViewModel.uploadResultLiveData.observe(this, AgeChangeResultObserver(this))
        uploadViewModel.resultLive.observe(this) { result ->
            uploading = false
            dismissLoading()
            val bean = making
            if (result == null || bean == null) return@observe showUploadError()
            templateAdViewModel.loadAd(this, "20002") {}
            trackEventDefaults(activityName, null, "变换年龄成功")
            bean.imgUrl = result.imageUrl
            ageAdapter?.apply { selectedPosition = ages.indexOf(bean); notifyDataSetChanged() }
            onAgeItemSelected(bean)
        }
        onAgeItemSelected(ages[0])
    }

    /** Shows an age already made (or the own photo); a locked one is unlocked by a reward ad, then made. */
    fun onAgeItemSelected(bean: AgeBean) {
        if (!bean.imgUrl.isNullOrEmpty()) {
            if (bean.age == 0) binding.ivAge.setImageURI(Uri.parse(bean.imgUrl))
            else Glide.with(this).load(bean.imgUrl).placeholder(R.drawable.icon_template_item_loading).into(binding.ivAge)
        } else if (bean.unlock) {
            make(bean)
        } else {
            templateAdViewModel.showUnlockAd(this, "20001", false, "", true, "照片合成中，请勿中途退出") {
                bean.unlock = true
                ageAdapter?.notifyDataSetChanged()
                make(bean)
            }
        }
    }

    private fun make(bean: AgeBean) {
        making = bean
        targetAge = bean.age
        showLoading()
    }

    private fun showLoading() {
        loading.show()
        CommonUtils.setGone(binding.flUploadError)
        uploading = true
        uploadViewModel.uploadPhoto(imgPath)
    }

    private fun dismissLoading() {
        loading.dismiss()
    }

    fun showCheckFailed() = showUploadError()

    fun showUploadError() {
        uploading = false
        dismissLoading()
        Toast.makeText(this, "人脸识别失败,请重新上传", Toast.LENGTH_LONG).show()
        CommonUtils.setVisible(binding.flUploadError)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        PhotoPicker.handleActivityResult(this, this, requestCode, data) { isSucc, path ->
            if (!isSucc) {
                Toast.makeText(this, "获取图片失败", Toast.LENGTH_SHORT).show()
                return@handleActivityResult
            }
            // A new photo: the ages made from the old one are dropped.
            imgPath = path
            ages.forEach { if (it.age != 0) it.imgUrl = null }
            ages[0].imgUrl = path
            ageAdapter?.apply { selectedPosition = 0; notifyDataSetChanged() }
            onAgeItemSelected(ages[0])
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (uploading) return
        if (DeviceInfoHelper.isChannelReady()) {
            EventBusHelper.postString("EVENT_MAIN_SHOW_SPALSH_AD", "80074")
        }
        super.onBackPressed()
    }

    companion object {
        const val clickMarker = 0
    }
}
