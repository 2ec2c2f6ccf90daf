/*
 * Declares string constants for the theme show screen, each computed once by StringDecoder.decode
 * when this file's class loads. JvmName and JvmField expose them to Java as static fields of
 * ThemeShowFragmentKt instead of getters.
 */
@file:JvmName("ThemeShowFragmentKt")

package com.eltaria.callmodule.ui.fragment

import unnamed.StringDecoder

@JvmField val ARGS_VIDEO_CLASS = StringDecoder.decode("")
@JvmField val ARGS_VIDEO_POSITION  = StringDecoder.decode("")
@JvmField val NEW_PROCESS_TYPE = StringDecoder.decode("")

@JvmField val ARGS_VIDEO_PAGE_NUMBER = StringDecoder.decode("")
@JvmField val ARGS_VIDEO_PAGE_TYPE = StringDecoder.decode("")
@JvmField val DATA_SOURCE = StringDecoder.decode("")
@JvmField val DATA_SOURCE_CATEGORY_NAME = StringDecoder.decode("")
@JvmField val DATA_SOURCE_CATEGORY = StringDecoder.decode("")
@JvmField val DATA_SOURCE_WECHAT = StringDecoder.decode("")
@JvmField val DATA_SOURCE_DYNAMIC = StringDecoder.decode("")
@JvmField val DATA_SOURCE_RINGTONE = StringDecoder.decode("")
@JvmField val DATA_SOURCE_THEME = StringDecoder.decode("")
@JvmField val DATA_SOURCE_THEME_ID = StringDecoder.decode("")
@JvmField val DATA_SOURCE_FROM_WALLPAPER = StringDecoder.decode("")
@JvmField val DATA_SOURCE_WALLPAPER_STATIC = StringDecoder.decode("")
@JvmField val DATA_SOURCE_FROM_TAB = StringDecoder.decode("")
