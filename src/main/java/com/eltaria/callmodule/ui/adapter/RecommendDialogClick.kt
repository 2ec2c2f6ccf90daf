package com.eltaria.callmodule.ui.adapter

/** A click on a recommended theme of the old-user recommend dialog. */
interface RecommendDialogClick {
    fun enter()
}
