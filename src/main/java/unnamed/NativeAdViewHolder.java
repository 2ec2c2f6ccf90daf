package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function4;

/** Where an ad is shown: its container, the splash root, and the factory of a custom feed style. */
public class NativeAdViewHolder {
    public ViewGroup adContainer;
    public ViewGroup adRootView;
    /** (request path, context, parent, position id) -> the feed ad's render. */
    public Function4<Object, Context, ViewGroup, Object, Object> renderFactory;

    public Function4<Object, Context, ViewGroup, Object, Object> getNativeRenderFactory() {
        return renderFactory;
    }

    public void setNativeRenderFactory(Function4<Object, Context, ViewGroup, Object, Object> factory) {
        renderFactory = factory;
    }
}
