package com.eltaria.aiface.bean

/** Answer to a face-swap request. */
data class AIFaceRequestSwapResult(
    var success: Boolean = false,
    var code: String? = null,
    var message: String? = null,
    var requestId: String? = null,
)
