/*
 * Shows a remote preview image, loads the collage template list and attaches click listeners to
 * six views, each listener except one built with this fragment. launchImagePicker either opens the
 * system image picker or, when storage permissions are missing, reveals a permission layout and
 * wires its clicks. When the picker returns an image, onActivityResult stores a PinTuFragmentTask
 * in FragmentContainerActivity's static reSelectCallback. It then starts that activity with the
 * image URI and the chosen template. selectedTemplate must be set before the result arrives, or
 * the picked image is dropped.
 */
package com.xm.kucaieffects

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.telravik.tool.base.fragment.AbstractFragment
import com.xm.shanshancallshow.databinding.KucaieffectsFragmentPintuBinding

import unnamed.PermissionHelper
import unnamed.PinTuClickListener
import unnamed.PinTuClickListener2
import unnamed.PinTuClickListener3
import unnamed.PinTuClickListener4
import unnamed.PinTuClickListener5
import unnamed.PinTuFragmentTask
import unnamed.PinTuHideClickListener
import unnamed.PinTuHideClickListener2
import unnamed.PinTuPermissionClickListener
import unnamed.DiskCacheStrategies

@Route(path = "/effect167004/PinTuFragmen")
class PinTuFragment : AbstractFragment<KucaieffectsFragmentPintuBinding>() {

    // 读写存储权限
    @JvmField
    val permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Request code that onActivityResult compares against, so that only results from the picker
     * launched here are handled.
     */
    @JvmField
    val pickRequestCode = 10001
    @JvmField
    var templates: ArrayList<TemplateBean> = ArrayList()
    /**
     * This class never assigns it, so other code must set it before a pick completes; while it is
     * null, onActivityResult ignores the returned image.
     */
    @JvmField
    var selectedTemplate: TemplateBean? = null

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): KucaieffectsFragmentPintuBinding {
        return KucaieffectsFragmentPintuBinding.inflate(inflater);
    }

    override fun initData() {
        Glide.with(requireContext())
            .load("https://assets.example/web_static_assets/androidApp/167004/rc-upload-1709776617965-10/pin_tu_list_new.webp")
            .diskCacheStrategy(DiskCacheStrategies.STRATEGY_DEFAULT)
            .into(binding.imageTwo)
        // Each initData call replaces the list with a fresh one from TemplateBean.getList4PinTu
        // rather than appending to it.
        templates = TemplateBean.getList4PinTu()
        binding.viewSix.setOnClickListener(PinTuHideClickListener(
            this
        ))
        binding.viewFive.setOnClickListener(PinTuHideClickListener2(
            this
        ))

        binding.viewOne.setOnClickListener(PinTuClickListener5(
            this
        ))

        binding.viewTwo.setOnClickListener(PinTuClickListener2(
            this
        ))
        binding.viewThree.setOnClickListener(PinTuClickListener3(
            this
        ))
        binding.viewFour.setOnClickListener(PinTuClickListener4(
            this
        ))
    }

    /**
     * 启动图片选择器。如果已经有权限则直接调起系统选择器；否则在本 Fragment 内显示权限提示弹窗。
     */
    fun launchImagePicker() {
        val ctx = requireContext()
        // Both read and write permissions must be granted for the picker to open; if either is
        // missing, the else branch runs and does not start the picker.
        if (PermissionHelper.hasAllPermissions(ctx, permissions)) {
            // 已有权限，直接打开相册
            val whichFile = Intent(Intent.ACTION_PICK)
            whichFile.type = "image/*"
            startActivityForResult(whichFile, pickRequestCode)
        } else {
            // 显示权限提示弹窗
            binding.layoutOne.visibility = View.VISIBLE
            binding.layoutOne.setOnClickListener(PinTuClickListener.INSTANCE)
            binding.imageOne.setOnClickListener(PinTuPermissionClickListener(
                this
            ))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and results for other request codes fall through without any action.
        if (requestCode == pickRequestCode && resultCode == Activity.RESULT_OK) {
            val uri: Uri? = data?.data
            if (uri != null && selectedTemplate != null) {
                val context: Context = requireContext()
                val templateBean = selectedTemplate!!
                val reSelectCb = PinTuFragmentTask(this)
                // 登记重新选图回调，再带上图片和模板启动 FragmentContainerActivity
                FragmentContainerActivity.reSelectCallback = reSelectCb
                val intent = Intent(context, FragmentContainerActivity::class.java)
                // The receiving activity has to read the image and template under these same extra
                // keys.
                intent.putExtra("extra_image_uri", uri)
                intent.putExtra("extra_template", templateBean)
                context.startActivity(intent)
            }
        }
    }

    override fun initView() {}

    companion object {
        @JvmField
        val zeroValue = 0
    }

}
