/*
 * Hosts a fragment over a selected image and lets the user save the rendered result, pick again or
 * leave. initData reads the image URI and template from the launching intent into companion
 * fields, which every instance shares. It then wires the buttons and places an
 * OriginCameraFragment in the image container when the template id is 1 to 4. Saving draws the
 * container into a bitmap, writes it as a JPEG under the external cache and registers it with the
 * gallery. The reselect callback lives in the companion and is dropped only when the activity is
 * finishing.
 */
package com.xm.kucaieffects

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.ToastUtils
import com.telravik.tool.base.activity.AbstractActivity
import com.xm.shanshancallshow.R
import com.xm.shanshancallshow.databinding.KucaieffectsActivityFragmentContainerBinding

import java.io.File
import java.io.FileOutputStream

import unnamed.CommonUtils
import unnamed.FinishOnClickListener2
import unnamed.StringUtils2

class FragmentContainerActivity : AbstractActivity<ViewBinding>() {

    /**
     * Static state: each new instance overwrites imageUri and template, and reSelectCallback stays
     * set until a finishing instance clears it.
     */
    companion object {
        var imageUri : Uri? = null
        var template : TemplateBean? = null
        var reSelectCallback : Runnable ?= null
    }

    override fun getBinding(inflater: LayoutInflater): ViewBinding {
        return KucaieffectsActivityFragmentContainerBinding.inflate(inflater)
    }

    override fun initView() {

    }

    override fun initData() {
        CommonUtils.setLightStatusBar(this, true)
        imageUri = intent.getParcelableExtra("extra_image_uri")
        val serializableExtra = intent.getSerializableExtra("extra_template")
        // The intent must carry a TemplateBean under this key, because the cast does not accept
        // null.
        template = serializableExtra as TemplateBean

        (binding as KucaieffectsActivityFragmentContainerBinding).ivDownload.setOnClickListener(object : OneListener() {
            override fun onDebouncedClick(v: View?) {
                // Render the image container into a JPEG in the external cache and add it to the gallery
                val flImg = (binding as KucaieffectsActivityFragmentContainerBinding).flImg
                flImg.isDrawingCacheEnabled = true
                flImg.buildDrawingCache()
                if (flImg.drawingCache != null) {
                    // The copy is needed because destroyDrawingCache right after releases the
                    // cached bitmap; false makes the copy immutable.
                    val bitmap = flImg.drawingCache.copy(Bitmap.Config.ARGB_8888, false)
                    flImg.destroyDrawingCache()
                    flImg.isDrawingCacheEnabled = false
                    if (bitmap != null) {
                        val dir = File(externalCacheDir, "image")
                        if (!dir.exists()) {
                            dir.mkdir()
                        }
                        val fileName = StringUtils2.appendTimestamp(StringBuilder(), ".jpg")
                        val bitmapFile = File(dir, fileName)
                        try {
                            val stream = FileOutputStream(bitmapFile)
                            // The finally block closes the stream even if compress fails; the
                            // outer catch then shows the failure toast and no gallery entry is
                            // made.
                            try {
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
                                stream.flush()
                            } finally {
                                stream.close()
                            }
                            MediaStore.Images.Media.insertImage(
                                contentResolver,
                                bitmapFile.absolutePath, fileName, null
                            )
                            // Asks the media scanner to index the cached file as well.
                            sendBroadcast(
                                Intent(
                                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                    Uri.fromFile(File(bitmapFile.getPath())),
                                )
                            )
                            ToastUtils.showLong("\u4e0b\u8f7d\u6210\u529f")
                        } catch (e: Exception) {
                            ToastUtils.showLong("\u4e0b\u8f7d\u5931\u8d25")
                            e.printStackTrace()
                        }
                    }
                }
            }
        })

        (binding as KucaieffectsActivityFragmentContainerBinding).ivReSelect.setOnClickListener(object : OneListener() {
            override fun onDebouncedClick(v: View?) {
                // finish only schedules destruction, so onDestroy has not yet cleared
                // reSelectCallback when it runs here.
                finish()
                reSelectCallback?.run()
            }
        })

        (binding as KucaieffectsActivityFragmentContainerBinding).ivBack.setOnClickListener(object : OneListener() {
            override fun onDebouncedClick(v: View?) {
                finish()
            }
        })


        var fragment : Fragment ?= null
        // Ids 1 to 4 all pick OriginCameraFragment; any other id or a null template leaves the
        // container empty.
        when(template?.id) {
            1 -> {
                fragment = OriginCameraFragment()
            }
            2 -> {
                fragment = OriginCameraFragment()
            }
            3 -> {
                fragment = OriginCameraFragment()
            }
            4 -> {
                fragment = OriginCameraFragment()
            }
        }
        fragment?.apply {
            // commitAllowingStateLoss lets the transaction run even after state has been saved, at
            // the cost of that saved state not including it.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_img, this)
                .commitAllowingStateLoss()
        }

        (binding as KucaieffectsActivityFragmentContainerBinding).ivBack.setOnClickListener(FinishOnClickListener2(this@FragmentContainerActivity))
    }

    override fun onDestroy() {
        super.onDestroy()
        // A recreation for a configuration change is not finishing, so the callback survives it.
        if (isFinishing) {
            reSelectCallback = null
        }
    }
}
