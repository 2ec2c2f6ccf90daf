package com.eltaria.aiface.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.eltaria.aiface.R
import com.eltaria.aiface.adapter.FixPictureAdapter
import com.eltaria.aiface.bean.PictureBean
import com.eltaria.aiface.databinding.ActivityChangeHairUploadBinding
import com.eltaria.aiface.vm.ChangeAgeVM
import com.eltaria.aiface.vm.TemplateAdViewModel
import com.telravik.tool.base.activity.AbstractActivity
import unnamed.BeautyItemClickListener
import unnamed.BeautyUploadCloseListener
import unnamed.BeautyUploadObserver
import unnamed.BeautyUploadObserver2
import unnamed.ClickTrackerListener
import unnamed.CommonUtils
import unnamed.DeviceInfoHelper
import unnamed.EventBusHelper
import unnamed.SaveImageClickListener
import unnamed.ViewClickTracker
import unnamed.trackEventDefaults

/**
 * The user's photo ([imgPath]) made more beautiful: the beauty picture is unlocked by a reward ad,
 * then the photo is uploaded, checked (BeautyUploadObserver2) and made. Same screen as the hair page.
 */
@Route(path = "/aiface/BeautyUploadActivity")
class BeautyUploadActivity : AbstractActivity<ActivityChangeHairUploadBinding>() {

    @JvmField
    @Autowired
    var imgPath: String = ""

    @JvmField
    @Autowired
    var activityName = "美颜"

    val pageName get() = activityName
    /** The own photo first, then the beauty picture. */
    val pictures = arrayListOf(PictureBean(R.drawable.icon_template_item_loading, "原图", 0), PictureBean(R.drawable.aiface_func_beauty, "美颜", 1))
    var pictureAdapter: FixPictureAdapter? = null
    var selectedPicture: PictureBean? = null
    private var making: PictureBean? = null
    /** Keyed by picture name. */
    val pictureBitmaps = HashMap<String?, Bitmap>()
    private val loading by lazy(LazyThreadSafetyMode.NONE) { UploadLoading(binding.flLoading, binding.ivLoading) }
    private var uploading = false

    private val templateAdViewModel: TemplateAdViewModel by viewModels()
    val changeAgeViewModel: ChangeAgeVM by viewModels()

    override fun getBinding(inflater: LayoutInflater) = ActivityChangeHairUploadBinding.inflate(inflater)

    fun getViewModel() = changeAgeViewModel
    val uploadView: View get() = binding.ivAge

    override fun initView() {
        CommonUtils.setLightStatusBar(this, true)
        CommonUtils.setGone(binding.flSelect)
        binding.ivBack.setOnClickListener(BeautyUploadCloseListener(this))
        binding.ivSave.setOnClickListener(SaveImageClickListener(this))
        binding.flLoading.setOnClickListener(ViewClickTracker.INSTANCE)
        binding.flUploadError.setOnClickListener(ClickTrackerListener.CLICK_TRACKER)
    }

    override fun initData() {
        pictures[0].imgUrl = imgPath
        pictureAdapter = FixPictureAdapter(pictures).apply { setOnItemClickListener(BeautyItemClickListener(this@BeautyUploadActivity)) }
        binding.rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rv.adapter = pictureAdapter
        changeAgeViewModel.photoLiveData.observe(this, BeautyUploadObserver(this))
        changeAgeViewModel.uploadResultLiveData.observe(this, BeautyUploadObserver2(this))
        changeAgeViewModel.resultLiveData.observe(this) { result ->
            uploading = false
            dismissLoading()
            val picture = making
            if (result == null || picture == null) return@observe showUploadError()
            templateAdViewModel.loadAd(this, "20002") {}
            trackEventDefaults(pageName, null, "美颜成功")
            picture.imgUrl = result.imageUrl
            pictureAdapter?.apply { selectedPosition = pictures.indexOf(picture); notifyDataSetChanged() }
            onPictureSelected(picture)
        }
        onPictureSelected(pictures[0])
    }

    /** Shows a picture already there; the beauty picture is unlocked by a reward ad, then made. */
    fun onPictureSelected(picture: PictureBean) {
        if (!picture.imgUrl.isNullOrEmpty()) {
            selectedPicture = picture
            if (picture.id == 0) binding.ivAge.setImageURI(Uri.parse(picture.imgUrl))
            else Glide.with(this).load(picture.imgUrl).placeholder(R.drawable.icon_template_item_loading).into(binding.ivAge)
            loadBitmap(picture)
            return
        }
        templateAdViewModel.showUnlockAd(this, "20001", false, "", true, "照片合成中，请勿中途退出") {
            making = picture
            showLoading()
        }
    }

    private fun loadBitmap(picture: PictureBean) {
        if (pictureBitmaps.containsKey(picture.name)) return
        Glide.with(this).asBitmap().load(picture.imgUrl).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                pictureBitmaps[picture.name] = resource
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    private fun showLoading() {
        loading.show()
        CommonUtils.setGone(binding.flUploadError)
        uploading = true
        changeAgeViewModel.uploadPhoto(imgPath)
    }

    private fun dismissLoading() {
        loading.dismiss()
    }

    fun showError() = showUploadError()

    fun showUploadError() {
        uploading = false
        dismissLoading()
        Toast.makeText(this, "人脸识别失败,请重新上传", Toast.LENGTH_LONG).show()
        CommonUtils.setVisible(binding.flUploadError)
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
        const val INITIAL_VALUE = 0
        const val requestCode = 22
    }
}
