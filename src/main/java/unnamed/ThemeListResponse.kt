/*
 * Network callback for one page of themes. The response text is decrypted, URL-decoded and parsed
 * into a ThemeList. A non-empty list is posted to the view model's live data and cached locally by
 * category and page, while an empty one clears hasNext.
 */
package unnamed

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.LogUtils
import com.telravik.tool.network.response.IResponse
import com.eltaria.callmodule.data.local.dao.ThemeDao
import com.eltaria.callmodule.data.model.ThemeList
import com.eltaria.callmodule.vm.ThemeShowViewModel
import com.xiang.yun.encode.EncodeUtils
import java.net.URLDecoder

class ThemeListResponse(val viewModel: ThemeShowViewModel) : IResponse<Any?> {
    override fun onFailure(code: String?, msg: String?) {
        // Failure only clears the loading flag; neither data nor hasNext changes.
        viewModel.loadingNextPage = false
    }

    override fun onSuccess(s: Any?) {


        val original = EncodeUtils.decryptByPublic(
            s.toString()
        )
        val decode = URLDecoder.decode(original, StringDecoder.decode(""))

        val data = JSON.parseObject(decode, ThemeList::class.java)
        LogUtils.e(StringDecoder.decode(""), JSON.toJSONString(data))
        data?.let {
            if (it.list.isNullOrEmpty()) {
                viewModel.hasNext = false
            } else {
                // postValue allows delivery from a background thread.
                viewModel.getThemeLiveData.postValue(it.list)
                // 保存到本地
                ThemeDao.putClassTheme(
                    it.list,
                    viewModel.categoryId,
                    viewModel.pageIndex
                )
            }
        }
    }

}
