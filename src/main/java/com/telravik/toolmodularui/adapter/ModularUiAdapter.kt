package com.telravik.toolmodularui.adapter

import com.telravik.toolmodularui.bean.ModularInner

/** Holds what a click on a module item does; the item listeners hand it the item and its position. */
open class ModularUiAdapter {

    var itemClickCallback: ((Pair<ModularInner, Int>) -> Unit)? = null

    // The same callback under the other names the item listeners read.
    var click by ::itemClickCallback
    var clickHandler by ::itemClickCallback
    var itemClickAction by ::itemClickCallback
    var itemClickHandler by ::itemClickCallback
    var itemClickListener by ::itemClickCallback
    var listener by ::itemClickCallback
    var callback by ::itemClickCallback
}
