package com.eltaria.aiface.oss

import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.blankj.utilcode.util.Utils
import unnamed.StringDecoder

/** The object storage that AI-face photos are uploaded to; [key] is the object name of the last upload. */
object OssManager {
    @JvmStatic
    var key: String = ""

    @JvmStatic
    var client: OSS? = null
        private set

    @JvmStatic
    fun init() {
        if (client != null) return
        client = try {
            val credentials = OSSStsTokenCredentialProvider(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
            OSSClient(Utils.getApp(), StringDecoder.decode(""), credentials)
        } catch (e: Exception) {
            null
        }
    }
}
