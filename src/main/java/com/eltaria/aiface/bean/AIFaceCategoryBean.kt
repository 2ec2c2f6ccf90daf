package com.eltaria.aiface.bean

/** A category of face-swap templates. */
data class AIFaceCategoryBean(var id: String? = null, var name: String? = null)
