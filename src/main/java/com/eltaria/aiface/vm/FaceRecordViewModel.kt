package com.eltaria.aiface.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eltaria.aiface.bean.AIFaceSwapState
import com.eltaria.aiface.repository.AIFaceRepository
import kotlinx.coroutines.launch

/** The user's made swaps, paged; [page] is the last page loaded (0 before the first). */
class FaceRecordViewModel : ViewModel() {
    private val repository = AIFaceRepository()
    val records = MutableLiveData<List<AIFaceSwapState>>()
    var page = 0
    var totalPage = 1

    /** Loads the page after [page]; load(0) starts again from the first. */
    fun load(page: Int = this.page, pageSize: Int = PAGE_SIZE) {
        viewModelScope.launch {
            val result = repository.requestRecords(page + 1, pageSize)
            if (result != null) {
                this@FaceRecordViewModel.page = page + 1
                totalPage = result.pages
            }
            records.value = result?.records ?: ArrayList()
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
