package com.eltaria.base.ext.live

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.findViewTreeLifecycleOwner

/** Observes [live] for as long as the view's lifecycle owner lives (forever when it has none); null values are skipped. */
fun <T> View.observeLive(live: LiveData<T>, block: (T) -> Unit) {
    val owner = findViewTreeLifecycleOwner() ?: context.lifecycleOwner()
    if (owner != null) live.observe(owner) { if (it != null) block(it) } else live.observeForever { if (it != null) block(it) }
}

private tailrec fun Context.lifecycleOwner(): LifecycleOwner? =
    this as? LifecycleOwner ?: (this as? ContextWrapper)?.baseContext?.lifecycleOwner()

fun ImageView.bindImageResource(live: LiveData<Int>) = observeLive(live) { setImageResource(it) }
