/*
 * Passes the age-change network result to the view model's resultLiveData. A failure posts null. A
 * success posts data cast to a nullable ChangeAgeResultBean, which throws for any other non-null
 * type.
 */
package unnamed

import com.telravik.tool.network.response.IResponse
import com.eltaria.aiface.bean.ChangeAgeResultBean
import com.eltaria.aiface.vm.ChangeAgeVM

class ChangeAgeResponseCallback(val vm: ChangeAgeVM) : IResponse<Any> {

    override fun onFailure(errCode: String?, errMsg: String?) {
        "changeHair onFailure :$errMsg"
       vm.resultLiveData.postValue(null)
    }

    override fun onSuccess(data: Any?) {
       val  result = data as ChangeAgeResultBean?
        "changeHair Success :$result"
        vm.resultLiveData.postValue(result)
    }

}
