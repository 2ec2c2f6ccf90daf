/*
 * Native ad render factory that ignores the ad type and adapter. It always returns a new
 * ThemeListAdStyle built from the given context and parent.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import com.eltaria.callmodule.ui.adstyle.ThemeListAdStyle
import com.xiang.yun.component.views.style.INativeAdRender
import com.xiang.yun.component.views.style.INativeAdRenderFactory

object ThemeListAdRenderFactory : INativeAdRenderFactory {

    override fun getNativeAdRender(
        type: Int,
        context: Context,
        parent: ViewGroup,
        adapter: AdAdapter<*>
    ): INativeAdRender {
        return ThemeListAdStyle(context, parent)
    }
}
