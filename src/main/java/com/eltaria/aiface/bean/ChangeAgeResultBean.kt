package com.eltaria.aiface.bean

/** Result of an age / hair change: the made image. */
data class ChangeAgeResultBean(var imageUrl: String? = null)
