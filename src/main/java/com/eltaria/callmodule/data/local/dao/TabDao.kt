/*
 * Keeps the top tab list in ObjectBox as a one-time seed. Tabs are written only while the box is
 * empty, and reads return every stored tab.
 */
package com.eltaria.callmodule.data.local.dao

import androidx.annotation.WorkerThread

import com.eltaria.callmodule.data.local.ObjectBox
import com.eltaria.callmodule.data.model.TopTab

import io.objectbox.Box

object TabDao {
    private val tabBox: Box<TopTab> = ObjectBox.store.boxFor(TopTab::class.java)

    @WorkerThread
    fun getTabList(): List<TopTab> {
        return tabBox.all
    }

    @WorkerThread
    fun putAll(listTab: List<TopTab>) {
        // Any stored tab makes the whole call do nothing, so a newer list never replaces the old
        // one. Each tab is a separate put.
        if (getTabList().isNotEmpty()) return
        listTab.forEach {
            tabBox.put(it)
        }
    }
}
