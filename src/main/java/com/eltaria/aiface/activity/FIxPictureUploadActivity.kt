package com.eltaria.aiface.activity

import android.content.Intent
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
import com.eltaria.aiface.databinding.ActivityFixPictureUploadBinding
import com.eltaria.aiface.vm.ChangeAgeVM
import com.eltaria.aiface.vm.TemplateAdViewModel
import com.telravik.tool.base.activity.AbstractActivity
import unnamed.CommonUtils
import unnamed.DeviceInfoHelper
import unnamed.EventBusHelper
import unnamed.FixPictureItemClickListener
import unnamed.FixPictureResultObserver
import unnamed.FixPictureUploadClickListener
import unnamed.PhotoPicker
import unnamed.PhotoRepairResultObserver
import unnamed.PhotoUploadObserver
import unnamed.PictureUploadClickListener
import unnamed.SavePhotoClickListener
import unnamed.TrackingClickListener2

/**
 * An old photo ([imgPath]) repaired: the repaired picture is unlocked by a reward ad, then the photo
 * is uploaded, checked (PhotoRepairResultObserver) and repaired (FixPictureResultObserver).
 */
@Route(path = "/aiface/FIxPictureUploadActivity")
class FIxPictureUploadActivity : AbstractActivity<ActivityFixPictureUploadBinding>() {

    @JvmField
    @Autowired
    var imgPath: String = ""

    @JvmField
    @Autowired
    var activityName = "照片修复"

    val pageName get() = activityName
    /** The own photo first, then the repaired one. */
    val pictures = arrayListOf(PictureBean(R.drawable.icon_template_item_loading, "原图", 0), PictureBean(R.drawable.aiface_func_fix, "修复", 1))
    var pictureAdapter: FixPictureAdapter? = null
    val adapter get() = pictureAdapter
    /** The picture shown, or the one being made. */
    var selectedPicture: PictureBean = pictures[0]
    /** Keyed by picture name. */
    val bitmapCache = HashMap<String?, Bitmap>()
    private val loading by lazy(LazyThreadSafetyMode.NONE) { UploadLoading(binding.frameLayout, binding.imageView3) }
    /** False while a picture is being made (back is ignored then); set again once a result came. */
    var isUploading = true

    val templateViewModel = viewModels<TemplateAdViewModel>()
    val changeAgeVM: ChangeAgeVM by viewModels()
    val viewModel get() = changeAgeVM
    val photoView: View get() = binding.imageView2

    override fun getBinding(inflater: LayoutInflater) = ActivityFixPictureUploadBinding.inflate(inflater)

    override fun initView() {
        CommonUtils.setLightStatusBar(this, true)
        binding.imageView.setOnClickListener { onBackPressed() }
        binding.imageView4.setOnClickListener(SavePhotoClickListener(this))
        binding.textView.setOnClickListener(FixPictureUploadClickListener(this))
        binding.frameLayout.setOnClickListener(PictureUploadClickListener.INSTANCE)
        binding.frameLayout2.setOnClickListener(TrackingClickListener2.INSTANCE)
    }

    override fun initData() {
        pictures[0].imgUrl = imgPath
        pictureAdapter = FixPictureAdapter(pictures).apply { setOnItemClickListener(FixPictureItemClickListener(this@FIxPictureUploadActivity)) }
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = pictureAdapter
        changeAgeVM.photoLiveData.observe(this, PhotoUploadObserver(this))
        changeAgeVM.uploadResultLiveData.observe(this, PhotoRepairResultObserver(this))
        changeAgeVM.resultLiveData.observe(this, FixPictureResultObserver(this))
        onPictureSelected(pictures[0])
    }

    /** Shows a picture already there; the repaired one is unlocked by a reward ad, then made. */
    fun onPictureSelected(picture: PictureBean) {
        selectedPicture = picture
        if (!picture.imgUrl.isNullOrEmpty()) return onPictureUpdated(picture)
        templateViewModel.value.showUnlockAd(this, "20001", false, "", true, "照片合成中，请勿中途退出") { showLoading() }
    }

    /** Shows [picture]'s image and keeps its bitmap for saving. */
    fun onPictureUpdated(picture: PictureBean) {
        selectedPicture = picture
        if (picture.id == 0) binding.imageView2.setImageURI(Uri.parse(picture.imgUrl))
        else Glide.with(this).load(picture.imgUrl).placeholder(R.drawable.icon_template_item_loading).into(binding.imageView2)
        if (bitmapCache.containsKey(picture.name)) return
        Glide.with(this).asBitmap().load(picture.imgUrl).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                bitmapCache[picture.name] = resource
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    private fun showLoading() {
        loading.show()
        CommonUtils.setGone(binding.frameLayout2)
        isUploading = false
        changeAgeVM.uploadPhoto(imgPath)
    }

    fun dismissLoading() {
        loading.dismiss()
    }

    fun onCheckFailed() = onUploadFailed()

    fun onFixFailed() = onUploadFailed()

    fun onUploadFailed() {
        isUploading = true
        dismissLoading()
        Toast.makeText(this, "人脸识别失败,请重新上传", Toast.LENGTH_LONG).show()
        CommonUtils.setVisible(binding.frameLayout2)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        PhotoPicker.handleActivityResult(this, this, requestCode, data) { isSucc, path ->
            if (!isSucc) {
                Toast.makeText(this, "获取图片失败", Toast.LENGTH_SHORT).show()
                return@handleActivityResult
            }
            // A new photo: the repaired one of the old photo is dropped.
            imgPath = path
            pictures[0].imgUrl = path
            pictures[1].imgUrl = null
            bitmapCache.clear()
            pictureAdapter?.apply { selectedPosition = 0; notifyDataSetChanged() }
            onPictureSelected(pictures[0])
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (!isUploading) return
        if (DeviceInfoHelper.isChannelReady()) {
            EventBusHelper.postString("EVENT_MAIN_SHOW_SPALSH_AD", "80074")
        }
        super.onBackPressed()
    }

    companion object {
        const val initFlag = 0
        const val REQUEST_CODE = 22
    }
}
