/*
 * Posts a string event, then hides the thumbnail image and the loading view of the new-user video
 * fragment.
 */
package unnamed

import com.eltaria.callmodule.guide.video.NewUserVideoFragment

/** 新用户视频引导页的任务：发送事件，隐藏图片并处理加载视图。 */
class NewUserVideoRunnable(private val fragment: NewUserVideoFragment) : Runnable {
    override fun run() {
        EventPoster.postString(StringDecoder.decode(""), "")
        CommonUtils.setGone(fragment.binding.imageThumbnail)
        fragment.binding.loadingView.hide()
    }
}
