/*
 * Handles the daily special song response for DailySpecialSongViewModel. A failure or a null
 * response posts an empty list. Otherwise the payload is decrypted with decryptByPublic,
 * URL-decoded and parsed into a ThemeList. The raw response and the current time are then cached
 * on the view model, and the songs are posted.
 */
package unnamed

import com.alibaba.fastjson.JSON
import com.telravik.tool.network.response.IResponse
import com.eltaria.callmodule.data.model.ThemeList
import com.eltaria.callmodule.ringtone.vm.DailySpecialSongViewModel
import com.xiang.yun.encode.EncodeUtils
import java.net.URLDecoder
import java.util.Random

internal class DailySpecialSongCallback(private val viewModel: DailySpecialSongViewModel) :
    IResponse<Any> {
    override fun onFailure(code: String?, msg: String?) {
        viewModel.mutableSongList.postEmptyList()
    }

    override fun onSuccess(reponse: Any?) {
        if (reponse == null) {
            viewModel.mutableSongList.postEmptyList()
        } else {
            val themeList = JSON.parseObject(
                URLDecoder.decode(EncodeUtils.decryptByPublic(reponse.toString()), StringDecoder.decode("")),
                ThemeList::class.java
            )
            // Caches the still-encrypted response string, not the parsed list.
            viewModel.cacheStr = reponse.toString()
            viewModel.lastTime = System.currentTimeMillis()
            viewModel.mutableSongList.postValue(themeList.list.map {
                it.apply {
                    // Each song gets a random hot value from 30 to 89, since nextInt(60) yields 0
                    // to 59.
                    ringtoneHot = Random().nextInt(60) + 30
                }
            })
        }
    }
}
