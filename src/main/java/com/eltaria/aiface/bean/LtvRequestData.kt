package com.eltaria.aiface.bean

/** Asks the server for the user's ad revenue; [sign] is the HMAC of prdId, deviceId and timestamp. */
data class LtvRequestData(
    var appId: String,
    var deviceId: String,
    var prdId: String,
    var sign: String,
    var timestamp: Long,
)
