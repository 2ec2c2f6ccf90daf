package com.eltaria.push.bean

/** One server-configured push (times are "HH:mm", intervals in minutes). */
data class PushConfig(
    var id: Int = 0,
    var type: String? = null,
    var style: String? = null,
    var imageUrl: String? = null,
    var jumpConfig: String? = null,
    var tab: String? = null,
    var startTime: String? = null,
    var endTime: String? = null,
    var showTimes: Int = 0,
    var showInterval: Int = 0,
    var newProtectTime: Int = 0,
)
