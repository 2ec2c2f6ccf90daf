/*
 * Collects image-loading settings through a builder block and hands them to ConfigSetter once,
 * when build runs.
 */
package com.telravik.tool.image

import android.app.Application
import androidx.annotation.DrawableRes

class ImageConfig private constructor() {

    var cacheDir: String? = null
    /**
     * The default is 200 × 1024 × 1024 = 209,715,200 bytes unless the init block assigns another
     * value.
     */
    var cacheSize: Long = 200L * 1024 * 1024
    var crossFadeDuration: Int? = null
    @DrawableRes
    var defaultError: Int? = null

    companion object {
        fun build(appContext: Application, init: ImageConfig.() -> Unit): ImageConfig {
            val config = ImageConfig().apply(init)

            with(config) {
                // This runs after apply(init), so the values passed are the ones set in the block.
                ConfigSetter().setup(appContext, cacheDir, cacheSize, crossFadeDuration, defaultError)
            }

            return config
        }
    }
}
