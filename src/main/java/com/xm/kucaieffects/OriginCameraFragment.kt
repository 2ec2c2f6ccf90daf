/*
 * Shows a template image next to three variants of one photo: the original, a horizontal mirror
 * and a 1.5x enlargement. Both the template and the image URI are read from
 * FragmentContainerActivity in initData, so they must be set before this fragment's data loads.
 * The template's id picks small layout adjustments.
 */
package com.xm.kucaieffects

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.telravik.tool.base.fragment.AbstractFragment
import com.xm.shanshancallshow.databinding.FragmentPinTuOriginCameraBinding
import unnamed.CommonUtils
import unnamed.DiskCacheStrategies

/**
 * @desc ：原相机
 */
class OriginCameraFragment : AbstractFragment<FragmentPinTuOriginCameraBinding>() {

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentPinTuOriginCameraBinding.inflate(inflater)

    override fun initView() {
    }

    override fun initData() {
        val template = FragmentContainerActivity.template
        template?.let {
            // Loads the template's imgUrl into imageFour through Glide, tied to this fragment's
            // lifecycle.
            Glide.get(context!!).requestManagerRetriever
                .get(this@OriginCameraFragment)
                .load(template.imgUrl)
                .diskCacheStrategy(DiskCacheStrategies.STRATEGY_DEFAULT)
                .into(binding.imageFour)
            // Only ids 2, 3 and 4 change the layout; any other id keeps the defaults.
            if (it.id == 2) {
                binding.bottomBar.setPadding(0, 0, 0, SizeUtils.dp2px(80f))
                binding.frameLayout.setBackgroundColor(Color.BLACK)
            } else if (it.id == 3) {
                CommonUtils.setGone(binding.imageThree)
                binding.frameLayout.setBackgroundColor(Color.parseColor("#bf593c"))
            } else if (it.id == 4) {
                CommonUtils.setGone(binding.imageThree)
                // This branch assumes imageOne and imageTwo sit in a LinearLayout; it gives them
                // weights 2 and 3.5.
                var p = binding.imageOne.layoutParams as LinearLayout.LayoutParams
                p.weight = 2f
                binding.imageOne.layoutParams = p

                p = binding.imageTwo.layoutParams as LinearLayout.LayoutParams
                p.weight = 3.5f
                binding.imageTwo.layoutParams = p

                binding.frameLayout.setPadding(0, 0, 0, 0)
            }
        }
        val uri = FragmentContainerActivity.imageUri
        uri?.let {
            binding.imageOne.setImageURI(it)
            // 镜像翻转
            val bitmap2 = try {
                val bitmap = MediaStore.Images.Media.getBitmap(requireContext().contentResolver, it)
                val matrix = Matrix()
                // Scaling x by -1 around the horizontal centre mirrors the image. For a 100-wide
                // bitmap the pivot is 50, so x=10 maps to 90.
                matrix.postScale(-1f, 1f, (bitmap.width / 2).toFloat(), (bitmap.height / 2).toFloat())
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            } catch (e: Exception) {
                // If decoding fails, bitmap2 is null and imageTwo is left without a bitmap.
                e.printStackTrace()
                null
            }
            binding.imageTwo.setImageBitmap(bitmap2)

            val bitmap3 = try {
                val bitmap = MediaStore.Images.Media.getBitmap(requireContext().contentResolver, it)
                val matrix = Matrix()
                // createBitmap sizes its output to the transformed bounds, so a 100x100 source
                // yields a 150x150 bitmap whatever the pivot.
                matrix.postScale(1.5f, 1.5f, (bitmap.width / 2).toFloat(), (bitmap.height / 2).toFloat())
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            binding.imageThree.setImageBitmap(bitmap3)
        }
    }
}
