/*
 * Routes a change-age network response into the view model's result LiveData, posting the cast
 * bean on success and null on failure.
 */
package unnamed

import com.telravik.tool.network.response.IResponse
import com.eltaria.aiface.bean.ChangeAgeResultBean
import com.eltaria.aiface.vm.ChangeAgeVM

class ChangeAgeResponse3(val viewModel: ChangeAgeVM) : IResponse<Any> {
    override fun onSuccess(t: Any?) {
        // A null success result is posted as null, the same value a failure posts.
        val result: ChangeAgeResultBean? = t as ChangeAgeResultBean?
        viewModel.resultLiveData.postValue(result)
    }

    override fun onFailure(code: String?, message: String?) {
        viewModel.resultLiveData.postValue(null)
    }
}
