/*
 * Native ad render factory that ignores the requested type and template and always builds a
 * RingtoneListFeedRender for the given context and parent.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import com.xiang.yun.component.views.style.INativeAdRender
import com.xiang.yun.component.views.style.INativeAdRenderFactory

object NativeAdRenderFactory : INativeAdRenderFactory {
    override fun getNativeAdRender(
        type: Int,
        context: Context,
        parent: ViewGroup,
        template: AdAdapter<*>
    ): INativeAdRender {
        return RingtoneListFeedRender(context, parent)
    }
}
