package unnamed;

import com.airbnb.lottie.LottieDrawable;

/** A shape of a layer's model that becomes drawable content (under either name its implementers use). */
public interface ContentModel {
    default NamedNode toContent(LottieDrawable drawable, BaseLayer layer) {
        Object content = createContent(drawable, layer);
        return content instanceof NamedNode ? (NamedNode) content : null;
    }

    default Object createContent(LottieDrawable drawable, BaseLayer layer) {
        return null;
    }
}
