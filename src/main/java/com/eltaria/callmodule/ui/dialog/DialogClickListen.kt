package com.eltaria.callmodule.ui.dialog

/** The old-user recommend dialog's "load others" action. */
interface DialogClickListen {
    fun reload()
}
