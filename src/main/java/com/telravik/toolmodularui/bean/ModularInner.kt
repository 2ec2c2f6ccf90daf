package com.telravik.toolmodularui.bean

/** One item of a module. */
class ModularInner
