package com.eltaria.aiface.bean

import java.io.Serializable

/** One made item of a template (a swap result or the template's own video). */
data class AIFaceTemplateDetail(
    var author: String? = null,
    var categoryId: String? = null,
    var display: Boolean = false,
    var mainId: Long = 0,
    var sound: String? = null,
    var templateId: String? = null,
    var templateLink: String? = null,
    var templateName: String? = null,
) : Serializable
