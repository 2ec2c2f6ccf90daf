package com.eltaria.aiface.bean

import com.xiang.yun.major.adcore.core.XYAdHandler
import java.io.Serializable

/** A face-swap template as listed and previewed; a list slot may instead hold a native ad ([isAd]). */
data class AIFaceTemplatePreview(
    var author: String? = null,
    var categoryId: String? = null,
    var display: Boolean = false,
    var itemList: List<AIFaceTemplateDetail> = ArrayList(),
    var mainId: Long = 0,
    var sound: String? = null,
    var templateId: String? = null,
    var templateLink: String? = null,
    var templateName: String? = null,
    var imageList: List<String>? = null,
    var isAd: Boolean = false,
    var itemType: Int = 0,
    @Transient var nativeTemplateAd: XYAdHandler? = null,
) : Serializable
