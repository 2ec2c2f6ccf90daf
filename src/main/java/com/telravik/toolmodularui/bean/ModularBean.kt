package com.telravik.toolmodularui.bean

/** One module of a modular page, as listed in [Modular.moduleInfo]. */
class ModularBean
