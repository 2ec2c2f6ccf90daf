/*
 * Application base class that hands its base context to PhotoPicker in attachBaseContext, before
 * onCreate runs.
 */
package com.eltaria.base.ext

import android.content.Context
import androidx.multidex.MultiDexApplication
import unnamed.PhotoPicker

// 自定义Application
open class AppEx : MultiDexApplication() {
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // The parameter is nullable, so a context is stored only when one is given.
        if (base != null) {
            PhotoPicker.appContext = base // 保存应用上下文
        }
    }
}
