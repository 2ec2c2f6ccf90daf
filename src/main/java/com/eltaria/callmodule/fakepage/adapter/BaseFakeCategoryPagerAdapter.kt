package com.eltaria.callmodule.fakepage.adapter

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.eltaria.callmodule.ringtone.bean.CategoryBean

/** The fake call-show category pager: one page (fragment) per category, made by the page style. */
abstract class BaseFakeCategoryPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    val categories: ArrayList<CategoryBean> = ArrayList()

    override fun getItemCount(): Int = categories.size

    @SuppressLint("NotifyDataSetChanged")
    fun setNewData(list: List<CategoryBean>) {
        categories.clear()
        categories.addAll(list)
        notifyDataSetChanged()
    }
}
