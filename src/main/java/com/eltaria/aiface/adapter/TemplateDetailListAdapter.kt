package com.eltaria.aiface.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.eltaria.aiface.bean.AIFaceTemplatePreview
import com.eltaria.aiface.fragment.AbstractVideoDetailFragment
import com.eltaria.aiface.fragment.TemplateDetailFragment

class TemplateDetailListAdapter(fragmentManager: FragmentManager,lifecycle: Lifecycle):FragmentStateAdapter(fragmentManager,lifecycle) {


    val templateList=ArrayList<AIFaceTemplatePreview>()

    /**
     * containsItem answers from the mainIds currently in templateList, so it is overridden
     * together with getItemId.
     */
    override fun containsItem(itemId: Long): Boolean {
        return templateList.any { it.mainId == itemId }
    }

    override fun createFragment(position: Int): Fragment {
        val data=templateList[position]
        val fragment=TemplateDetailFragment()
        AbstractVideoDetailFragment.setArgs(fragment,data,position)
        return fragment
    }

    override fun getItemCount(): Int {
        return templateList.size
    }

    /**
     * mainId serves as the page id, so a fragment follows its template when the list is reordered.
     * On failure this returns 0.
     */
    override fun getItemId(position: Int): Long {
        val mainId= try {
            templateList[position].mainId
        }catch (e:Exception){
            e.printStackTrace()
            0L
        }
        return mainId
    }

}
