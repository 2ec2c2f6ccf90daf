package com.eltaria.aiface.activity

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Build
import android.provider.MediaStore
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.eltaria.aiface.R
import com.eltaria.aiface.adapter.ImageListAdapter
import com.eltaria.aiface.bean.AIFaceTemplatePreview
import com.eltaria.aiface.databinding.ActivityImageSelectorBinding
import com.eltaria.aiface.vm.ChangeAgeVM
import com.telravik.tool.base.activity.AbstractActivity
import java.io.File
import java.io.FileOutputStream
import unnamed.CommonUtils
import unnamed.DeviceInfoHelper
import unnamed.EventBusHelper
import unnamed.FaceUploadClickListener
import unnamed.FaceUploadResultObserver
import unnamed.ImageBean

/**
 * Picks the face for [templatePreview]: a photo of the album, a new photo or a sample. The picked
 * face is uploaded and checked; FaceUploadResultObserver then goes on to the swap.
 */
@Route(path = "/aiface/FaceUploadActivity")
class FaceUploadActivity : AbstractActivity<ActivityImageSelectorBinding>() {

    @Autowired
    @JvmField
    var templatePreview: AIFaceTemplatePreview? = null

    //上级的入口 1:素材详情页;2:非首次弹窗;3、4:首次弹窗
    @Autowired
    @JvmField
    var fromSource = 1

    @Autowired
    @JvmField
    var isJumpToFaceSwap = true

    private val uploadViewModel: ChangeAgeVM by viewModels()
    private val adapter = ImageListAdapter { onImagePicked(it) }
    private var isUploading = false

    override fun getBinding(inflater: LayoutInflater) = ActivityImageSelectorBinding.inflate(inflater)

    override fun initView() {
        binding.imageView.setOnClickListener(FaceUploadClickListener(this))
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
        uploadViewModel.uploadResultLiveData.observe(this, FaceUploadResultObserver(this))
        EventBusHelper.observeString(CameraActivity.EVENT_PHOTO_TAKEN, this) { upload(it) }
        adapter.submitList(listOf(ImageBean("", 2), ImageBean("sample_boy", 3), ImageBean("sample_girl", 3)) + albumImages())
    }

    private fun albumImages(): List<ImageBean> {
        val permission = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) return emptyList()
        val images = ArrayList<ImageBean>()
        try {
            contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media.DATA),
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC"
            )?.use { cursor ->
                while (cursor.moveToNext() && images.size < MAX_IMAGES) {
                    cursor.getString(0)?.let { images.add(ImageBean(it, 1)) }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return images
    }

    private fun onImagePicked(bean: ImageBean) {
        when (bean.style) {
            1 -> upload(bean.path)
            2 -> CommonUtils.navigateTo("/aiface/CameraActivity", "templatePreview" to templatePreview, "fromSource" to fromSource)
            else -> upload(sampleFile(if (bean.path == "sample_boy") R.drawable.img_sample_boy else R.drawable.img_sample_girl, bean.path))
        }
    }

    /** A sample face written out as a file, so that it is uploaded like a photo. */
    private fun sampleFile(resId: Int, name: String): String {
        val file = File(cacheDir, "$name.jpg")
        if (!file.exists()) {
            FileOutputStream(file).use { BitmapFactory.decodeResource(resources, resId)?.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
        }
        return file.absolutePath
    }

    private fun upload(path: String) {
        if (isUploading) return
        isUploading = true
        Toast.makeText(this, "照片上传中...", Toast.LENGTH_SHORT).show()
        uploadViewModel.uploadPhoto(path)
    }

    fun onCheckFailed() {
        isUploading = false
        Toast.makeText(this, "人脸识别失败,请重新上传", Toast.LENGTH_LONG).show()
    }

    fun closeActivity() {
        if (DeviceInfoHelper.isChannelReady()) {
            EventBusHelper.postString("EVENT_MAIN_SHOW_SPALSH_AD", "80074")
        }
    }

    companion object {
        private const val MAX_IMAGES = 200
    }
}
