/*
 * Home tab that shows the templates as a two-column grid and turns a photo into a filtered result.
 * A photo comes either from the gallery or from the camera. Both paths check runtime permissions
 * first; if a permission is missing, they show an overlay whose button gets a permission listener.
 * When a result comes back, onActivityResult passes the image URI and selectedTemplate to
 * KuCaiEffectsFilterActivity.start. This launch happens only if selectedTemplate is non-null at
 * that moment, so the template must be chosen before the picker or camera is opened.
 */
package com.xm.kucaieffects

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.IntentUtils
import com.telravik.tool.base.fragment.AbstractFragment
import com.xm.shanshancallshow.databinding.KucaieffectsFragmentHomeBinding
import java.io.File
import unnamed.CameraPermissionClickListener
import unnamed.HomeFragmentClickListener
import unnamed.HomeFragmentRunnable
import unnamed.HomeTipHideClickListener
import unnamed.KuCaiEffectsHomeClickListener
import unnamed.KuCaiEffectsHomeClickListener3
import unnamed.KuCaiEffectsItemClickListener
import unnamed.KuCaiEffectsRunnable
import unnamed.PermissionHelper
import unnamed.StoragePermissionClickListener

/**
 * @desc ：首页
 */
@Route(path = "/effect167004/HomeFragment")
class KuCaiEffectsHomeFragment : AbstractFragment<KucaieffectsFragmentHomeBinding>() {

    /**
     * initData replaces this with TemplateBean.getList() and hands the same list instance to the
     * adapter.
     */
    @JvmField
    var templates = arrayListOf<TemplateBean>()
    @JvmField
    var adapter: TemplateAdapter? = null
    /**
     * Read only in onActivityResult; if it is still null when a result arrives, the picked or
     * captured image is silently dropped.
     */
    @JvmField
    var selectedTemplate: TemplateBean? = null
    /**
     * Set by openCamera before the capture starts and read back when the camera result returns.
     * The camera result is taken from here, not from the returned Intent.
     */
    @JvmField
    var cameraUri: Uri? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }
    /**
     * The two request codes (111 and 10001) are how onActivityResult tells camera results from
     * gallery results, so they must stay distinct.
     */
    @JvmField
    val cameraRequestCode = 111
    @JvmField
    val cameraPermissions = arrayOf("android.permission.CAMERA")
    @JvmField
    val storagePermissions = arrayOf(
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE"
    )
    @JvmField
    val pickRequestCode = 10001

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = KucaieffectsFragmentHomeBinding.inflate(inflater)

    /**
     * Builds the adapter over templates, attaches a 2-column GridLayoutManager and wires the item
     * and view click listeners. Each listener receives this fragment.
     */
    override fun initData() {
        templates = TemplateBean.getList()
        adapter = TemplateAdapter(templates)
        adapter!!.setOnItemClickListener(KuCaiEffectsItemClickListener(this))

        binding.apply {
            recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
            recyclerView.adapter = adapter

            viewFive.setOnClickListener(HomeFragmentClickListener(this@KuCaiEffectsHomeFragment))

            viewThree.setOnClickListener(KuCaiEffectsHomeClickListener(this@KuCaiEffectsHomeFragment))

            viewSix.setOnClickListener(HomeTipHideClickListener(this@KuCaiEffectsHomeFragment))
            viewFour.setOnClickListener(KuCaiEffectsHomeClickListener3(this@KuCaiEffectsHomeFragment))
        }
    }

    /**
     * Starts the image picker only when both storage permissions are granted; otherwise it shows
     * the layoutTwo overlay instead.
     */
    fun openGallery() {
        if (PermissionHelper.hasAllPermissions(requireContext(), storagePermissions)) {
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/*"
            startActivityForResult(intent, pickRequestCode)
        } else {
            binding.layoutTwo.visibility = View.VISIBLE
            // An empty click listener makes the overlay clickable, so it consumes taps instead of
            // letting them reach the grid underneath.
            binding.layoutTwo.setOnClickListener {}
            binding.imageOne.setOnClickListener(
                StoragePermissionClickListener(this@KuCaiEffectsHomeFragment))
        }
    }

    override fun initView() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled pick, or a result with no data URI, falls through without launching
        // anything.
        if (requestCode == pickRequestCode && resultCode == Activity.RESULT_OK) {
            data?.data?.let { uri ->
                selectedTemplate?.let {
                    KuCaiEffectsFilterActivity.start(
                        requireContext(),
                        uri,
                        it,
                        KuCaiEffectsRunnable(this@KuCaiEffectsHomeFragment)
                    )
                }
            }
        }

        // The capture writes to the file behind cameraUri, so the stored URI is used rather than
        // the result data.
        if (requestCode == cameraRequestCode && resultCode == Activity.RESULT_OK) {
            cameraUri?.let { uri ->
                selectedTemplate?.let {
                    KuCaiEffectsFilterActivity.start(
                        requireContext(),
                        uri,
                        it,
                        HomeFragmentRunnable(this@KuCaiEffectsHomeFragment)
                    )
                }
            }
        }
    }

    /**
     * Same pattern as openGallery: open the camera at once if permitted, else show the layoutThree
     * overlay with its own button listener.
     */
    fun checkCameraPermission() {
        if (PermissionHelper.hasAllPermissions(requireContext(), cameraPermissions)) {
            openCamera()
        } else {
            binding.layoutThree.visibility = View.VISIBLE
            binding.layoutThree.setOnClickListener {}
            binding.imageTwo.setOnClickListener(
                CameraPermissionClickListener(this@KuCaiEffectsHomeFragment))
        }
    }

    fun openCamera() {
        // The file name is fixed, so every capture overwrites the previous one in the external
        // cache directory.
        val output = File(requireContext().externalCacheDir!!.path, "douyin_dapian.png")
        // The authority packageName + ".fileprovider" must match a FileProvider declared for this
        // app, or getUriForFile throws.
        cameraUri= FileProvider.getUriForFile(
            requireContext(),
            requireContext().packageName + ".fileprovider",
            output
        )
        val intent = IntentUtils.getCaptureIntent(cameraUri!!)
        startActivityForResult(intent, cameraRequestCode)
    }
}
