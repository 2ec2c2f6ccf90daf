package com.eltaria.aiface.bean

/** Result of uploading and checking a face photo. */
data class AIFacePicCheckResult(var success: Boolean = false, var imgOssUrl: String? = null)
