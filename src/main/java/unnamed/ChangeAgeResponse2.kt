/*
 * Feeds the result of a change-age request into the view model's resultLive, and posts null on
 * failure.
 */
package unnamed

import com.telravik.tool.network.response.IResponse
import com.eltaria.aiface.bean.ChangeAgeResultBean
import com.eltaria.aiface.vm.ChangeAgeVM

class ChangeAgeResponse2(private val viewModel: ChangeAgeVM) : IResponse<Any> {
    override fun onFailure(code: String?, msg: String?) {
        // postValue is safe to call from a background thread, and observers receive the value on
        // the main thread.
        viewModel.resultLive.postValue(null)
    }

    override fun onSuccess(o: Any?) {
        val result = o as ChangeAgeResultBean?
        viewModel.resultLive.postValue(result)
    }
}
