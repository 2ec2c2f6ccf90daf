package com.eltaria.aiface.oss

/** The server's temporary (STS) credentials for [OssManager]'s uploads. */
class OssTokenBean(
    var accessKeyId: String? = null,
    var accessKeySecret: String? = null,
    var securityToken: String? = null
)
