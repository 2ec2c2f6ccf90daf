/*
 * Fills the view model's banner module list from a network response. On success the untyped
 * payload is round-tripped through JSON into a Modular. Its moduleInfo string is then parsed as a
 * ModularBean list. A failure response or a parse error sets an empty list instead.
 */
package unnamed

import com.blankj.utilcode.util.GsonUtils
import com.telravik.tool.network.response.IResponse
import com.telravik.toolmodularui.bean.Modular
import com.telravik.toolmodularui.bean.ModularBean

class ModularListResponse(val viewModel: ModularLiveData) : IResponse<Any> {

    override fun onFailure(code: String?, msg: String?) {
        viewModel.bannerModules.value = arrayListOf<ModularBean>()
    }

    override fun onSuccess(data: Any?) {
        val modular = GsonUtils.fromJson<Modular>(
            GsonUtils.toJson(data),
            Modular::class.java
        )
        try {
            // If moduleInfo is missing or empty, Gson returns null; the non-null declaration then
            // throws, and the catch below sets an empty list.
            val list: List<ModularBean> =
                GsonUtils.fromJson<List<ModularBean>>(
                    modular.moduleInfo,
                    ModularBeanListToken().type
                )
            viewModel.bannerModules.value = list.toMutableList()
        } catch (e: Exception) {
            viewModel.bannerModules.value = arrayListOf<ModularBean>()
        }
    }
}
