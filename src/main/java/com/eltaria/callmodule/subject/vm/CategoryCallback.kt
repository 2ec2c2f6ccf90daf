/*
 * Turns the category request result for a SubjectListViewModel into a CategoryBean list from a
 * JSON array and posts it to mutableCategories. A failure or an empty array goes to
 * StringUtils.postEmptyList instead.
 */
package com.eltaria.callmodule.subject.vm

import com.alibaba.fastjson.JSON
import com.telravik.tool.network.response.IResponse
import com.eltaria.callmodule.ringtone.bean.CategoryBean

import unnamed.StringUtils2 as StringUtils

class CategoryCallback(private val model: SubjectListViewModel) : IResponse<Any> {

    override fun onSuccess(data: Any?) {
        // A null payload posts nothing, so observers keep their previous value.
        if (data != null) {
            val subjectList = JSON.parseArray(
                data.toString(),
                CategoryBean::class.java
            )
            if (subjectList.isNotEmpty()) {
                model.mutableCategories.postValue(subjectList)
            } else {
                StringUtils.postEmptyList<CategoryBean>(model.mutableCategories)
            }
        }
    }

    override fun onFailure(code: String?, msg: String?) {
        StringUtils.postEmptyList<CategoryBean>(model.mutableCategories)
    }
}
