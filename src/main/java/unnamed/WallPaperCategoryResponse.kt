/*
 * Network response handler for wallpaper categories. A successful result is turned into a string
 * and parsed by fastjson into WallPaperCategoryBean items for the success callback. A failure
 * sends a fixed retry message to the error callback.
 */
package unnamed

import com.alibaba.fastjson.JSON
import com.telravik.tool.network.response.IResponse
import com.norvarix.wxshow.bean.WallPaperCategoryBean

class WallPaperCategoryResponse(
    private val onSuccessCallback: (List<WallPaperCategoryBean>) -> Unit,
    private val onErrorCallback: (String) -> Unit
) : IResponse<Any> {
    override fun onFailure(errorCode: String?, message: String?) {
        // errorCode and message are ignored, so every failure yields the same text.
        onErrorCallback("网络开小差，请重新加载")
    }

    override fun onSuccess(result: Any?) {
        // Exceptions from parsing or from onSuccessCallback are only printed; after a parse
        // failure neither callback runs.
        try {
            val list = JSON.parseArray(result.toString(), WallPaperCategoryBean::class.java)
            onSuccessCallback(list)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
