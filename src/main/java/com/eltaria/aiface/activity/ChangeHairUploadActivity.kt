/*
 * Lets the user apply hair styles to an uploaded photo. initData builds a horizontal list from
 * HairTypeBean.getList, stores imgPath on the first entry and selects it. select shows unlocked
 * entries and caches their bitmaps by name. For locked entries it shows an unlock ad whose
 * callback marks the entry unlocked and calls showLoading, which starts a spinner and uploads
 * imgPath through ChangeAgeVM. Results come back through observers on three LiveData streams.
 * showUploadError stops the spinner and sets uploadFailed, which gates back navigation. Picking a
 * new photo in onActivityResult replaces the first entry's image, reselects it and uploads again.
 */
package com.eltaria.aiface.activity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.telravik.tool.base.activity.AbstractActivity
import com.eltaria.aiface.R
import com.eltaria.aiface.adapter.ChangeHairAdapter
import com.eltaria.aiface.bean.HairTypeBean
import com.eltaria.aiface.databinding.ActivityChangeHairUploadBinding
import com.eltaria.aiface.vm.ChangeAgeVM
import com.eltaria.aiface.vm.TemplateAdViewModel
import kotlin.jvm.JvmField
import unnamed.ChangeHairClickTracker
import unnamed.ChangeHairItemClickListener
import unnamed.ChangeHairObserver
import unnamed.ChangeHairPhotoObserver
import unnamed.ChangeHairUploadCloseListener
import unnamed.CommonUtils
import unnamed.DeviceInfoHelper
import unnamed.EventBusHelper as EventSender
import unnamed.HairUploadResultObserver
import unnamed.PhotoPicker
import unnamed.SaveClickListener
import unnamed.SelectPhotoClickListener
import unnamed.TrackingClickListener

@Route(path = "/aiface/ChangeHairUploadActivity")
class ChangeHairUploadActivity : AbstractActivity<ActivityChangeHairUploadBinding>() {

    /**
     * Default style, returned by the selectHairType getter until select has run, and replaced in
     * the unlock-ad callback.
     */
    var currentHairType = HairTypeBean("LIUHAI", R.drawable.hair_type_liu_hai_image, "刘海", false)
    var hairTypes: ArrayList<HairTypeBean> = arrayListOf()

    /**
     * Set on every select call, including for locked entries whose ad has not yet finished.
     */
    private var selectedHairType: HairTypeBean? = null
    /**
     * Bitmaps keyed by HairTypeBean.name, so two entries with the same name share one slot.
     */
    val bitmapCache = HashMap<String, Bitmap>()
    /**
     * Per-name flag checked by loadBitmap to skip repeat loads; cleared for the first entry when a
     * new photo is picked.
     */
    private val bitmapLoaded = HashMap<String, Boolean>()

    /**
     * Filled by the ARouter injector from the "imgPath" extra, and overwritten in
     * onActivityResult.
     */
    @JvmField
    @Autowired
    var imgPath: String = ""

    @JvmField
    @Autowired
    var activityName = "换发型"

    var hairAdapter: ChangeHairAdapter? = null

    private var loadingAnimator: ObjectAnimator? = null

    /**
     * Set by showUploadError and cleared by showLoading; onBackPressed only goes back while it is
     * true.
     */
    var uploadFailed: Boolean = false

    val templateAdViewModel: TemplateAdViewModel by viewModels()

    private val changeAgeViewModel: ChangeAgeVM by viewModels()

    override fun getBinding(inflater: LayoutInflater) = ActivityChangeHairUploadBinding.inflate(inflater)

    val pageName get() = activityName
    val selectHairType: HairTypeBean get() = selectedHairType ?: currentHairType
    fun selectHairType(data: HairTypeBean) = select(data)
    @JvmName("changeAgeVM")
    fun getChangeAgeViewModel() = changeAgeViewModel
    fun getViewModel() = changeAgeViewModel
    fun onFaceCheckFailed() = showUploadError()
    fun onPhotoEmpty() = showUploadError()

    companion object {
        @JvmField
        val INITIAL_VALUE = 0
        @JvmField
        val uploadState = 0
    }

    override fun initView() {

    }

    override fun initData() {
        "0228真页面首页重构+接入新功能：ChangeHairUploadActivity 选中的发型${currentHairType.name}"

        CommonUtils.setLightStatusBar(this@ChangeHairUploadActivity, true)
        // The back button is a 32dp square pinned top-start, with its top margin equal to the
        // status bar height so it sits below the light status bar.
        val layoutParams = ConstraintLayout.LayoutParams(SizeUtils.dp2px(32F), SizeUtils.dp2px(32F))
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.setMargins(SizeUtils.dp2px(8F), CommonUtils.getStatusBarHeight(resources), 0, 0)
        binding.ivBack.layoutParams = layoutParams

        hairTypes = HairTypeBean.getList()

        hairAdapter = ChangeHairAdapter(hairTypes)
        hairAdapter?.setOnItemClickListener { _, _, position -> select(hairTypes[position]) }

        binding.rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rv.adapter = hairAdapter

        // The first entry shows the user's own photo; getList must return at least one entry or
        // this indexing throws.
        hairTypes[0].imgUrl = imgPath
        select(hairTypes[0])

        binding.ivBack.setOnClickListener(ChangeHairUploadCloseListener(this@ChangeHairUploadActivity))
        binding.ivSave.setOnClickListener(SaveClickListener(this))
        binding.flSelect.setOnClickListener(SelectPhotoClickListener(this))
        changeAgeViewModel.photoLiveData.observe(this, ChangeHairPhotoObserver(this))
        changeAgeViewModel.uploadResultLiveData.observe(this, HairUploadResultObserver(this))
        changeAgeViewModel.hairResultLiveData.observe(this, ChangeHairObserver(this))
    }

    /**
     * The error panel is hidden and uploadFailed cleared before uploadPhoto, so a new failure
     * reported by the observers can set them again.
     */
    private fun showLoading(activity: ChangeHairUploadActivity) {
        CommonUtils.setVisible(activity.binding.flLoading)
        activity.binding.flLoading.setOnClickListener(ChangeHairClickTracker.INSTANCE)

        // Spins ivLoading from 0 to 360 degrees every 3000 ms at constant speed, restarting until
        // dismissLoading cancels it.
        activity.loadingAnimator = ObjectAnimator.ofFloat(activity.binding.ivLoading, "rotation", 0f, 360f).apply {
            duration = 3000
            interpolator = LinearInterpolator()
            repeatMode = ValueAnimator.RESTART
            repeatCount = ObjectAnimator.INFINITE
            start()
        }

        CommonUtils.setGone(activity.binding.flUploadError)
        activity.uploadFailed = false
        activity.changeAgeViewModel.uploadPhoto(activity.imgPath)
    }

    /**
     * The animator field is nulled after cancel, so a second call only hides the overlay again.
     */
    fun dismissLoading() {
        CommonUtils.setGone(binding.flLoading)
        loadingAnimator?.apply {
            cancel()
            loadingAnimator = null
        }
    }

    fun showUploadError() {
        dismissLoading()
        Toast.makeText(this, "人脸识别失败,请重新上传", Toast.LENGTH_LONG).show()
        CommonUtils.setVisible(binding.flUploadError)

        binding.flUploadError.setOnClickListener(TrackingClickListener.INSTANCE)
        uploadFailed = true
    }

    /**
     * Unlocked entries are displayed and cached at once; locked ones are displayed only after the
     * unlock ad calls back.
     */
    fun select(data: HairTypeBean) {
        selectedHairType = data
        if (data.unlock) {
            // This named entry is loaded from a local URI with setImageURI; every other unlocked
            // entry goes through Glide with a placeholder.
            if (data.name == "原图") {
                binding.ivAge.setImageURI(Uri.parse(data.imgUrl))
                loadBitmap(data)
            } else {
                Glide.with(this as Activity).load(data.imgUrl)
                    .placeholder(R.drawable.icon_template_item_loading).into(binding.ivAge)
                loadBitmap(data)
            }
        } else {
            // On success the callback unlocks the entry, refreshes the whole list, records it as
            // currentHairType and starts a new upload.
            templateAdViewModel.showUnlockAd(
                this@ChangeHairUploadActivity,
                "20001",
                false,
                "",
                true,
                "照片合成中，请勿中途退出"
            ) {
                data.unlock = true
                hairAdapter?.notifyDataSetChanged()
                currentHairType = data
                showLoading(this)
            }
        }
    }

    private fun loadBitmap(hairType: HairTypeBean) {
        // The flag is only set once the bitmap arrives, so selecting the same entry again before
        // then starts a second load.
        if (bitmapLoaded[hairType.name] == true) {
            return
        }

        Glide.with(this as Activity).asBitmap().load(hairType.imgUrl).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                bitmapCache[hairType.name] = resource
                bitmapLoaded[hairType.name] = true
            }

            // Nothing is released here, so the bitmap stays in bitmapCache after Glide clears the
            // target.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On failure a toast is shown and the previous photo and selection are kept.
        PhotoPicker.handleActivityResult(
            this,
            this,
            requestCode,
            data
        ) { isSucc, path ->
            if (!isSucc) {
                Toast.makeText(this, "获取图片失败", Toast.LENGTH_SHORT).show()
                return@handleActivityResult
            }
            imgPath = path
            hairTypes[0].imgUrl = imgPath
            // Removing the flag makes loadBitmap fetch the new photo and overwrite the cached
            // bitmap under the same name.
            bitmapLoaded.remove(hairTypes[0].name)
            select(hairTypes[0])
            showLoading(this)
        }
    }

    // Back navigation is only handled after the upload has failed
    override fun onBackPressed() {
        if (uploadFailed) {
            // The event is posted only when isChannelReady returns true, before super finishes the
            // back navigation.
            if (DeviceInfoHelper.isChannelReady()) {
                EventSender.postString("EVENT_MAIN_SHOW_SPALSH_AD", "80074")
            }
            super.onBackPressed()
        }
    }
}
