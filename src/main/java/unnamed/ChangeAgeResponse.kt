/*
 * Network callback that feeds an age-change result into the view model's resultLiveData: on
 * success it posts the payload cast to ChangeAgeResultBean, and on failure it posts null.
 */
package unnamed

import com.telravik.tool.network.response.IResponse
import com.eltaria.aiface.bean.ChangeAgeResultBean
import com.eltaria.aiface.vm.ChangeAgeVM

class ChangeAgeResponse(private val viewModel: ChangeAgeVM):IResponse<Any> {
    override fun onFailure(code: String?, msg: String?) {
        "beautyPic onFailure :$msg"
        viewModel.resultLiveData.postValue(null)
    }

    override fun onSuccess(o: Any?) {
        // A null payload stays null through this nullable cast, and any other type throws
        // ClassCastException here.
        val results = o as ChangeAgeResultBean?
        "beautyPic Success :$results"

        viewModel.resultLiveData.postValue(results)
    }
}
