package unnamed;

import com.xiang.yun.component.views.style.INativeAdRender;

/** Wraps the render of a native ad so that a loader can stand between the ad and its style. */
public class NativeAdRenderWrapper implements INativeAdRender {
    public final INativeAdRender delegate;

    public NativeAdRenderWrapper(INativeAdRender delegate) {
        this.delegate = delegate;
    }
}
