package unnamed

import com.eltaria.callshow.bean.MainTabBean
import com.telravik.tool.network.response.IResponse

/** The answer to the main screen's tab list request. */
class TabCallback(
    private val success: (List<MainTabBean>?) -> Unit,
    private val failure: (String) -> Unit,
) : IResponse<List<MainTabBean>> {
    override fun onSuccess(response: List<MainTabBean>?) = success(response)

    override fun onFailure(errorCode: String?, errorMsg: String?) = failure(errorMsg ?: errorCode ?: "")
}
