/*
 * Shows a chosen image over a template background and lets the user save the combined view, choose
 * again or go back. start stores the reselect callback in the companion and launches the activity
 * with the image URI and template as extras. initData reads these back, shows the image in ivImg
 * and loads the template's imgUrl into ivBg with Glide. Saving draws flImg into a bitmap, writes a
 * JPEG under the external cache and registers it with the gallery. The callback is cleared only
 * when a finishing instance is destroyed.
 */
package com.xm.kucaieffects

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View

import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.ToastUtils
import com.telravik.tool.base.activity.AbstractActivity
import com.xm.shanshancallshow.databinding.KucaieffectsActivityFilterBinding

import java.io.File
import java.io.FileOutputStream

import unnamed.CommonUtils
import unnamed.DiskCacheStrategies
import com.bumptech.glide.Glide
import unnamed.StringUtils2

class KuCaiEffectsFilterActivity : AbstractActivity<ViewBinding>() {

    /**
     * Unlike the callback, these belong to each instance and are filled from the intent in
     * initData.
     */
    var imageUri : Uri? = null
    var template : TemplateBean? = null
    companion object {

        /**
         * Kept in the companion, outside the intent, so every instance shares it and each start
         * call replaces it.
         */
        var reSelectCallback : Runnable ?= null

        @JvmStatic
        fun start(context: Context, imgUri: Uri, templateBean: TemplateBean, reSelectCb: Runnable) {

            reSelectCallback = reSelectCb

            val intent = Intent(context, KuCaiEffectsFilterActivity::class.java)
            // These keys are the ones initData reads back.
            intent.putExtra("extra_image_uri", imgUri)
            intent.putExtra("extra_template", templateBean)
            context.startActivity(intent)
        }
    }

    override fun getBinding(inflater: LayoutInflater): ViewBinding {
        return KucaieffectsActivityFilterBinding.inflate(inflater)
    }

    override fun initView() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Recreation for a configuration change keeps the callback; only a real finish clears it.
        if (isFinishing) {
            reSelectCallback = null
        }
    }


    override fun initData() {
        CommonUtils.setLightStatusBar(this, true)
        imageUri = intent.getParcelableExtra("extra_image_uri")
        val serializableExtra = intent.getSerializableExtra("extra_template")
        // Casts without a null check, so the launching intent must include the template extra, as
        // start does.
        template = serializableExtra as TemplateBean
        imageUri?.let {
            (binding as KucaieffectsActivityFilterBinding).ivImg.setImageURI(it)
        }

        template?.let {
            // Glide loads the template image asynchronously, so ivBg fills in after initData
            // returns.
            Glide.with(this).load(it.imgUrl)
                .diskCacheStrategy(DiskCacheStrategies.STRATEGY_DEFAULT)
                .into((binding as KucaieffectsActivityFilterBinding).ivBg)
        }

        (binding as KucaieffectsActivityFilterBinding).ivDownload.setOnClickListener(object : OneListener() {
            override fun onDebouncedClick(v: View?) {
                // Render the image container into a JPEG in the external cache and add it to the gallery
                val flImg = (binding as KucaieffectsActivityFilterBinding).flImg
                flImg.isDrawingCacheEnabled = true
                flImg.buildDrawingCache()
                if (flImg.drawingCache != null) {
                    // Copying before destroyDrawingCache keeps the pixels after the cache is
                    // released; the copy is ARGB_8888 and immutable.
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
                            // Closing in finally runs even when compression throws, and any
                            // exception in writing, inserting or broadcasting ends in the catch
                            // below with the failure toast.
                            try {
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
                                stream.flush()
                            } finally {
                                stream.close()
                            }
                            // insertImage adds a gallery entry from the file path, with the file
                            // name as its title and no description.
                            MediaStore.Images.Media.insertImage(
                                contentResolver,
                                bitmapFile.absolutePath,
                                fileName,
                                null
                            )
                            sendBroadcast(
                                Intent(
                                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                    Uri.fromFile(File(bitmapFile.path))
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

        (binding as KucaieffectsActivityFilterBinding).ivReSelect.setOnClickListener(object : OneListener() {
            override fun onDebouncedClick(v: View?) {
                // Finishing first still leaves reSelectCallback set, because onDestroy runs later.
                finish()
                reSelectCallback?.run()
            }
        })

        (binding as KucaieffectsActivityFilterBinding).ivBack.setOnClickListener(object : OneListener() {
            override fun onDebouncedClick(v: View?) {
                finish()
            }
        })
    }
}
