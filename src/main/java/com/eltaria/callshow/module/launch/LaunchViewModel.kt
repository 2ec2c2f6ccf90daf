package com.eltaria.callshow.module.launch

import android.app.Application
import android.os.Build
import androidx.lifecycle.AndroidViewModel
import com.blankj.utilcode.util.RomUtils
import com.telravik.tool.base.live.Live
import unnamed.BrandChecker
import unnamed.ContentQueryHelper
import unnamed.PrefState
import unnamed.RomVersionChecker
import unnamed.StringDecoder

class LaunchViewModel(application: Application) : AndroidViewModel(application) {

    val phonePermissions: ArrayList<String> by lazy {
        val list = arrayListOf(
            StringDecoder.decode("")
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            list.add(StringDecoder.decode(""))
        }
        if (RomUtils.isHuawei() || BrandChecker.isPrimaryBrand() || RomUtils.isXiaomi()) {
            if (VideoRingtoneHelperIsSupport()) {
                return@lazy list
            }
        }
        list.addAll(arrayListOf(StringDecoder.decode(""), StringDecoder.decode("")))
        list
    }

    init {
        // The lists built here are not kept; only the support check takes effect
        if (RomUtils.isHuawei() || BrandChecker.isPrimaryBrand() || RomUtils.isXiaomi()) {
            if (VideoRingtoneHelperIsSupport()) {
                arrayListOf(
                    StringDecoder.decode("")
                )
            } else {
                arrayListOf(
                    StringDecoder.decode("")
                )
            }
        } else {
            arrayListOf(
                StringDecoder.decode("")
            )
        }
    }

    private fun VideoRingtoneHelperIsSupport(): Boolean {
        val application = getApplication<Application>()
        return when {
            RomUtils.isXiaomi() -> {
                var isHongMiNote2 = false
                ContentQueryHelper.queryFirstString(application) { _, value ->
                    if (value == "") {
                        isHongMiNote2 = true
                    }
                }
                isHongMiNote2
            }
            RomUtils.isHuawei() || BrandChecker.isPrimaryBrand() -> {
                try {
                    RomVersionChecker.isRomVersionAtLeast()
                } catch (ignored: Exception) {
                    false
                }
            }
            else -> false
        }
    }

    val permissionGranted = Live<Boolean>()
    var agreedFlag by PrefState(StringDecoder.decode(""), true)
}
