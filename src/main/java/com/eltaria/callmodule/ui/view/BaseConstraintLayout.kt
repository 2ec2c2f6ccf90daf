/*
 * Base class for ConstraintLayout views built on a view binding. Every constructor runs the same
 * setup: the subclass creates the binding, its root is added to fill this layout, and then the
 * subclass init hook runs.
 */
package com.eltaria.callmodule.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

abstract class BaseConstraintLayout<V : ViewBinding> : ConstraintLayout {
    lateinit var binding: V

    constructor(context: Context) : super(context) {
        baseInit(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) :
            super(context, attrs) {
        baseInit(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        baseInit(context, attrs)
    }

    private fun baseInit(context: Context, attrs: AttributeSet?) {
        // initBinding must assign binding. The default body leaves it unset, so a subclass that
        // does not override it fails on the next line with an uninitialized lateinit error.
        initBinding()
        // Both -1 values mean MATCH_PARENT, so the binding root fills this layout.
        addView(binding.root, -1, -1)
        // Runs after the root is attached, so init can already reach the bound child views.
        init(context, attrs)
    }

    open fun initBinding() {
    }

    abstract fun init(context: Context, attrs: AttributeSet?)

    abstract fun getLayoutId(): Int
}
