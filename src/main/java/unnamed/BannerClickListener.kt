package unnamed

import com.youth.banner.listener.OnBannerListener

/** A tap on the AI-face home banner opens the face-swap function, as the first grid entry does. */
object BannerClickListener : OnBannerListener<Any?> {
    override fun OnBannerClick(data: Any?, position: Int) {
        CommonUtils.navigateTo("/aiface/FragmentContainerActivity", "activityName" to "换脸")
        trackEventTwoProps("首页", "banner")
    }
}
