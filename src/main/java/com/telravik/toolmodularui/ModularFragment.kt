package com.telravik.toolmodularui

import androidx.viewbinding.ViewBinding
import com.telravik.tool.base.fragment.AbstractFragment

/** A page built from the server's modules; [handleClick] is what a tap on its action view does. */
abstract class ModularFragment<VB : ViewBinding> : AbstractFragment<VB>() {

    abstract fun handleClick()
}
