package com.eltaria.aiface.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eltaria.aiface.bean.AIFaceCategoryBean
import com.eltaria.aiface.bean.AIFaceTemplatePreview
import com.eltaria.aiface.repository.AIFaceRepository
import kotlinx.coroutines.launch

/** Template categories and the paged templates of a category; [page] is the last page loaded. */
class AIFaceTemplateViewModel : ViewModel() {
    private val repository = AIFaceRepository()
    val categories = MutableLiveData<List<AIFaceCategoryBean>>()
    val templates = MutableLiveData<List<AIFaceTemplatePreview>>()
    var page = 0
    var totalPage = 1

    fun loadCategories() {
        viewModelScope.launch { categories.value = repository.requestCategories() }
    }

    /** Loads the page after [page]; [refresh] starts again from the first page. */
    fun loadTemplates(categoryId: String?, refresh: Boolean = false) {
        if (refresh) page = 0
        viewModelScope.launch {
            val result = repository.requestTemplates(categoryId, page + 1, PAGE_SIZE)
            if (result != null) {
                page++
                totalPage = result.pages
            }
            templates.value = result?.records ?: ArrayList()
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
