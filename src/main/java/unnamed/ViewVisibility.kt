package unnamed

import android.view.View

/** The view helpers of ViewExt.kt, in the form that takes the view as argument. */
fun setVisible(view: View) = view.setVisible()

fun setGone(view: View) = view.setGone()
