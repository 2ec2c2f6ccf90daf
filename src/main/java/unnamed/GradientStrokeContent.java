/*
 * Holds the settings of one gradient stroke as final fields fixed at construction, and turns them
 * into renderable content by handing itself, together with the drawable and layer, to a new
 * GradientFillContent.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.content.ShapeStroke;

import java.util.List;

public class GradientStrokeContent implements ContentModel {

    public final String name;
    public final GradientType gradientType;
    public final ShapeKeyframeAnimation startPoint;
    public final IntegerKeyframeSource endPoint;
    public final PointKeyframeAnimation width;
    public final FloatAnimation gradientColor;
    public final PointKeyframeAnimation opacity;
    public final ShapeStroke.LineCapType capType;
    public final ShapeStroke.LineJoinType joinType;
    public final float miterLimit;
    public final List<FloatAnimation> dashPatterns;
    /**
     * May be null, so readers must check before use.
     */
    @Nullable
    public final FloatAnimation dashOffset;
    public final boolean hidden;

    /**
     * Parameter order differs from field order: opacity comes before width here, so callers must
     * pass arguments in this order rather than in the order the fields are declared.
     */
    public GradientStrokeContent(
            String name,
            GradientType gradientType,
            ShapeKeyframeAnimation startPoint,
            IntegerKeyframeSource endPoint,
            PointKeyframeAnimation opacity,
            PointKeyframeAnimation width,
            FloatAnimation gradientColor,
             ShapeStroke.LineCapType capType,
             ShapeStroke.LineJoinType joinType,
            float miterLimit,
            List<FloatAnimation> dashPatterns,
             @Nullable FloatAnimation dashOffset,
            boolean hidden) {
        this.name = name;
        this.gradientType = gradientType;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.opacity = opacity;
        this.width = width;
        this.gradientColor = gradientColor;
        this.capType = capType;
        this.joinType = joinType;
        this.miterLimit = miterLimit;
        this.dashPatterns = dashPatterns;
        this.dashOffset = dashOffset;
        this.hidden = hidden;
    }

    @Override
    public NamedNode createContent(LottieDrawable drawable, BaseLayer layer) {
        return new GradientFillContent(drawable, layer, this);
    }
}
