/*
 * Builds a settings screen with three actions: a switch for the call-show feature, clearing the
 * image and ringtone caches, and an account entry that opens app info. initView restores the
 * switch from SettingsStore and starts a background cache-size count. Cache work runs on
 * AppDispatchers.io and switches to MainDispatcherHolder.dispatcher before touching views. The
 * switch only changes after the flag is stored under KEY_FIRST_RUN, either once
 * restoreToThemeRingtone accepts or once the confirm dialog is accepted.
 */
package com.eltaria.callmodule.ui.activity

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.ActivitySettingCommonBinding
import com.eltaria.callmodule.simple.base.SimpleActivity
import com.eltaria.callmodule.ui.dialog.CheckCloseCallShowDialog
import com.eltaria.callmodule.util.SystemUtil
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import unnamed.AppBootstrap2
import unnamed.AppDispatchers
import unnamed.CollectionUtil
import unnamed.CoroutineLauncher
import com.bumptech.glide.Glide
import unnamed.MainDispatcherHolder
import unnamed.SettingsStore
import unnamed.setLightStatusBar as setStatusBarLight
import unnamed.StringChecker
import unnamed.StringDecoder.decode
import unnamed.ThemeStorage

class SettingCommonActivity : SimpleActivity<ActivitySettingCommonBinding>(R.layout.activity_setting_common),
    View.OnClickListener {

    /**
     * Byte thresholds of 1024, 1024², and 1024³ that pick the unit in computeFileSizeAndUnit.
     */
    val K_SIZE = 1024L
    val M_SIZE = 1048576L
    val G_SIZE = 1073741824L


    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarLight(this,true)
        initActionBar()
        getData()
        // The stored flag decides the switch's first state; taps later flip it from this value.
        val isFirstRunEnabled: Boolean = SettingsStore.readDefaultTrueFlag()
        binding.itemCallShow.switchWidget.isChecked = isFirstRunEnabled
    }

    private fun getData() {
        initCacheCount()
    }


    private fun initActionBar(){
        binding.tvTitle.text = decode("")
        binding.ivBack.setOnClickListener(this)
        binding.itemCallShow.setOnClickListener(this)
        binding.itemCleanCache.setOnClickListener(this)
        binding.itemLogoutAccount.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                finish()
            }

            R.id.item_call_show -> {
                // The switch is not toggled by the tap itself, so the wanted state is the opposite
                // of what it shows now.
                val useCallShow = !binding.itemCallShow.switchWidget.isChecked
                if (useCallShow) {
                    // Turning on needs a suspend call, so it runs in a coroutine tied to this
                    // activity.
                    CoroutineLauncher.launch(this) {
                        restoreCallShow(useCallShow)
                    }
                } else {
                    // turning the feature off asks for confirmation first
                    val dialog = CheckCloseCallShowDialog(this)
                    dialog.setConfirmClickListener { onCallShowChoiceConfirmed(dialog, useCallShow) }
                    dialog.setCancelClickListener { onCallShowChoiceCancelled(dialog) }
                    dialog.show()
                }
            }
            R.id.item_clean_cache -> {
                val dialog =
                    AlertDialog.Builder(this).setMessage(decode("")).setPositiveButton(
                        decode(""), DialogInterface.OnClickListener {
                                dialog, which ->
                            dialog.dismiss()
                            // Cleaning starts only after the user picks the positive button; the
                            // negative one just closes the dialog.
                            cleanCache()
                        }
                    ).setNegativeButton(decode(""), DialogInterface.OnClickListener {
                            dialog, which ->
                        dialog.dismiss()
                    }).create()
                dialog.show()
            }
            R.id.item_logout_account -> {
                AppBootstrap2.showAppInfo(this)
            }


        }
    }

    private fun cleanCache() {

        // Every step runs on the IO dispatcher, since Glide refuses to clear its disk cache on the
        // main thread.
        CoroutineLauncher.launch(this, AppDispatchers.io, {
            try {
                // 清除磁盘缓存
                val cacheDir = getCacheDir(this@SettingCommonActivity)//缓存路径

                // Clearing comes before measuring, so the size shown afterwards is whatever is
                // left in both directories.
                cleanDiskCache(this@SettingCommonActivity)
                val cacheRingtoneDir = ThemeStorage.instance.ensureCacheDir()

                StringChecker.check(cacheRingtoneDir)

                // This total also includes the ringtone cache, unlike the count made by
                // initCacheCount.
                val cacheSize = getFileSize(cacheDir)//缓存大小
                val cacheRingtoneSize = getFileSize(cacheRingtoneDir)

                // 计算
                val sizeStr = computeFileSize(cacheSize+ cacheRingtoneSize)

                // Views may only be changed on the main dispatcher, so the label and the toast are
                // posted there.
                CoroutineLauncher.withContext(MainDispatcherHolder.dispatcher) {
                    binding.itemCleanCache.tvRightTip.text = ("？ $sizeStr）")
                    ToastUtils.showLong(decode(""))
                }
            } catch (e: Exception) {
                decode("")
                decode("")
                // Any failure, including the thread check in cleanDiskCache, ends here and leaves
                // the label unchanged.
                e.printStackTrace()
            }
        })

    }

    private fun cleanDiskCache(context: Context) {
        val imageLoader = Glide.get(context)
        // If this is called off a background thread, require throws IllegalArgumentException
        // before any clearing happens.
        require(CollectionUtil.isBackgroundThread()) {
            "You must call this method on a " +
                    "background thread"
        }
        imageLoader.clearDiskCache()
    }

    private fun getCacheDir(context: Context): String {
        val cacheDir: File? = Glide.getPhotoCacheDir(
            context,
            "image_manager_disk_cache"
        )
        // When Glide returns no directory, the safe call plus toString gives the text "null"
        // instead of a path.
        return cacheDir?.absolutePath.toString()
    }

    /**
     * Walks the tree recursively, adding the lengths of regular files; a path that does not exist
     * counts as 0.
     */
    private fun getFileSize(cacheDir: String): Long {
        var size = 0L
        val file = File(cacheDir)
        if (file.exists()) {
            if (file.isDirectory) {
                val fs = file.listFiles()
                for (f in fs) {
                    size += getFileSize(f.absolutePath)//递归调用继续统计
                }
            } else { //计算指定文件大小
                size += file.length()
            }
        }
        return size
    }


    private fun computeFileSize(fileSize: Long): String {
        var strFileSize = ""
        // Scale 1 keeps at most one decimal digit in the number part.
        val computeFileSizeAndUnit = computeFileSizeAndUnit(fileSize, 1)
        if (computeFileSizeAndUnit.size == 2) {
            // Joins the number and the unit without a space, for example "1.5" plus the unit
            // label.
            strFileSize = computeFileSizeAndUnit[0] + computeFileSizeAndUnit[1]
        }

        return strFileSize
    }

    /**
     * Returns a pair of number text and unit label. For example, 1536 bytes falls in the second
     * branch, giving 1536/1024 = 1.5. That is not whole, so it rounds HALF_UP to one place and
     * gives "1.5". For 2048, the result is 2.0, which is whole, so the text is "2". For 1500,
     * 1.46484375 becomes "1.5". Values under 1024 stay in bytes.
     */
    private fun computeFileSizeAndUnit(fileSize: Long, scale: Int): Array<String> {
        var mFileSize: Long = fileSize
        var fileSizeString = arrayOf("", "")
        var fileSizeBigDecimal = BigDecimal(mFileSize.toDouble())

        when {
            mFileSize < K_SIZE -> {
                fileSizeString[1] = decode("")
            }

            mFileSize < M_SIZE -> {
                fileSizeBigDecimal = BigDecimal(mFileSize.toDouble() / K_SIZE)

                fileSizeString[1] = decode("")
            }

            mFileSize < G_SIZE -> {
                fileSizeBigDecimal = BigDecimal(mFileSize.toDouble() / M_SIZE)

                fileSizeString[1] = decode("")
            }

            else -> {
                fileSizeBigDecimal = BigDecimal(mFileSize.toDouble() / G_SIZE)

                fileSizeString[1] = decode("")
            }
        }

        // A whole value drops its fraction, so no ".0" is shown.
        fileSizeString[0] = if (fileSizeBigDecimal.toDouble() % 1.0 == 0.0) {
            fileSizeBigDecimal.toFloat().toLong().toString()
        } else {
            fileSizeBigDecimal.setScale(scale, RoundingMode.HALF_UP).toFloat().toString()
        }

        return fileSizeString

    }

    private fun initCacheCount() {
        CoroutineLauncher.launch(this, AppDispatchers.io, {

            // Only Glide's default photo cache is measured here. The ringtone directory is created
            // and checked but not added.
            val cacheDir = Glide.getPhotoCacheDir(this@SettingCommonActivity)?.absolutePath.toString()//缓存路径

            val cacheRingtoneDir = ThemeStorage.instance.ensureCacheDir()
            // A failed check is swallowed, so the count still reaches the label.
            try {
                StringChecker.check(cacheRingtoneDir)
            }catch (e:Exception){
                // ignored, only the size is needed here
            }

            val cacheSize = getFileSize(cacheDir)//缓存大小

            // 计算

            val sizeStr = computeFileSize(cacheSize )

            CoroutineLauncher.withContext(MainDispatcherHolder.dispatcher) {
                binding.itemCleanCache.tvRightTip.text = ("（ $sizeStr）")
            }

        })
    }

    /**
     * The block given to restoreToThemeRingtone stores the flag, then updates the switch, so the
     * UI and the stored state match.
     */
    private suspend fun restoreCallShow(useCallShow: Boolean) {
        SystemUtil.restoreToThemeRingtone(
            this,
        ) {
            SettingsStore.putBoolean(SettingsStore.KEY_FIRST_RUN, useCallShow)
            binding.itemCallShow.switchWidget.isChecked = useCallShow
            ToastUtils.showLong(decode(""))
        }
    }

    /**
     * This is reached only from the turn-off path, so isChecked is false here, and the stored flag
     * and the switch both become off.
     */
    private fun onCallShowChoiceConfirmed(dialog: CheckCloseCallShowDialog, isChecked: Boolean) {
        dialog.dismiss()
        SettingsStore.putBoolean(SettingsStore.KEY_FIRST_RUN, isChecked)
        binding.itemCallShow.switchWidget.isChecked = isChecked
        ToastUtils.showLong(decode(""))
    }

    /**
     * Cancelling leaves the stored flag and the switch as they were.
     */
    private fun onCallShowChoiceCancelled(dialog: CheckCloseCallShowDialog) {
        dialog.dismiss()
    }

}
