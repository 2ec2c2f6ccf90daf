package com.eltaria.callmodule.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView

/** The surface the incoming-call video is drawn on, above the window's own content. */
class CallSurfaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SurfaceView(context, attrs, defStyleAttr) {

    init {
        setZOrderMediaOverlay(true)
    }
}
