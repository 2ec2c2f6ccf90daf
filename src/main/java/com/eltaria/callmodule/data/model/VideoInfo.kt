package com.eltaria.callmodule.data.model

/** A local video found in the media store. */
data class VideoInfo(
    var id: Int = 0,
    var title: String? = null,
    var path: String? = null,
    var size: Long = 0,
    var duration: Long = 0,
)
