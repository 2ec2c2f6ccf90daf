/*
 * Loads the category list: getSubjectList starts a request on the IO dispatcher with a
 * CategoryCallback, which posts the parsed list into mutableCategories for observers of
 * categories.
 */
package com.eltaria.callmodule.subject.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.eltaria.callmodule.ringtone.bean.CategoryBean

import unnamed.ApiRequests
import unnamed.AppDispatchers
import unnamed.CoroutineLauncher

class SubjectListViewModel : ViewModel() {
    /**
     * Written only by CategoryCallback in this code; observers should use the read-only categories
     * view.
     */
    val mutableCategories = MutableLiveData<List<CategoryBean>>()
    val categories: LiveData<List<CategoryBean>> = mutableCategories

    fun getSubjectList() {
        CoroutineLauncher.launch(viewModelScope, AppDispatchers.io) {
            ApiRequests.postRequest(13, CategoryCallback(this@SubjectListViewModel))
        }
    }
}
