package com.eltaria.aiface.oss

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.blankj.utilcode.util.Utils
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.runBlocking
import unnamed.CommonUtils
import unnamed.OssTokenCallback
import unnamed.RequestBuilder
import unnamed.ServerConfig

/**
 * The object storage that AI-face photos are uploaded to; [key] is the object name of the last upload. The storage
 * is at the app's server address (the app.server.url setting); its temporary credentials come from the app's server.
 */
object OssManager {
    const val BUCKET = "aiface-photos"

    @JvmStatic
    var key: String = ""

    @JvmStatic
    var client: OSS? = null
        private set

    @JvmStatic
    fun init() {
        if (client != null) return
        client = try {
            OSSClient(Utils.getApp(), CommonUtils.prefixWithNetworkMode(""), TokenProvider)
        } catch (e: Exception) {
            null
        }
    }

    /** Asks the app's server for the storage's temporary credentials when the storage needs them (off the main thread). */
    private object TokenProvider : OSSFederationCredentialProvider() {
        override fun getFederationToken(): OSSFederationToken {
            val request = CommonUtils.createParamsWithMap(CommonUtils.prefixWithNetworkMode(ServerConfig.getApiUrl()), mapOf("kind" to "ossToken"))
            val token = runBlocking { suspendCoroutine<OssTokenBean?> { (request as RequestBuilder).execute(OssTokenCallback(it)) } }
                ?: throw ClientException("no storage credentials")
            return OSSFederationToken(token.accessKeyId, token.accessKeySecret, token.securityToken, System.currentTimeMillis() / 1000 + 3600)
        }
    }
}
