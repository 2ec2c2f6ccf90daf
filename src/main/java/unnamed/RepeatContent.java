/*
 * Draws the content that precedes this node in its shape list several times, placing each copy by
 * the transform's repeater matrix for its index plus the animated offset. processTokens must run
 * first, because it pulls the earlier nodes into contentGroup, which getPath, drawContent,
 * attachNodes and updateBounds all use. The copies and offset animations and the transform are
 * registered on the layer with this as listener, so their changes reach invalidate and redraw the
 * drawable.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

/**
 * Repeater  画重复几遍内容
 */
public class RepeatContent implements DrawableOverlay, KeyPathElement, TokenListProcessor, BaseKeyframeAnimation.AnimationListener, ContentGroupNode {
    public final LottieDrawable drawable;
    public final BaseLayer lottieDocument;
    /**
     * Reused by every getPath call, so a returned path is overwritten by the next call.
     */
    public final Path repeatedPath = new Path();
    /**
     * Scratch matrix shared by getPath and drawContent and rewritten for each copy.
     */
    public final Matrix pathMatrix = new Matrix();
    @Nullable
    public ContentGroup contentGroup;
    public final String name;
    public final BaseKeyframeAnimation<Float, Float> copiesAnimation;
    public final BaseKeyframeAnimation<Float, Float> offsetAnimation;
    public final boolean hidden;
    public final TransformKeyframes transform;

    public RepeatContent(LottieDrawable drawable, BaseLayer lottieDocument, LayerData lottieShapeLayer) {
        this.drawable = drawable;
        this.lottieDocument = lottieDocument;

        this.name = lottieShapeLayer.name;
        this.hidden = lottieShapeLayer.hidden;
        // 获取重复的copy
        BaseKeyframeAnimation<Float, Float> copies = lottieShapeLayer.copies.createAnimation();
        this.copiesAnimation = copies;
        lottieDocument.addAnimation(copies);
        copiesAnimation.listeners.add(this);

        BaseKeyframeAnimation<Float, Float> offset = lottieShapeLayer.offset.createAnimation();
        this.offsetAnimation = offset;
        lottieDocument.addAnimation(offset);
        offsetAnimation.listeners.add(this);
        Objects.requireNonNull(lottieShapeLayer.transform);
        this.transform = new TransformKeyframes(lottieShapeLayer.transform);
        transform.addAnimationsToLayer(lottieDocument);
        transform.addListener(this);
    }

    @Override
    public void invalidate() {
        drawable.invalidateSelf();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Path getPath() {
        Path path = contentGroup.getPath();
        repeatedPath.reset();
        float copies = copiesAnimation.getValue();
        float offset = offsetAnimation.getValue();
        // The copy count is truncated: 3.7 copies gives indices 2, 1, 0, and fewer than 1 copy
        // adds nothing and returns an empty path.
        for (int i = (int) copies - 1; i >= 0; i--) {
            Matrix matrix = transform.getMatrixForRepeater(i + offset);
            pathMatrix.set(matrix);
            repeatedPath.addPath(path, pathMatrix);
        }

        return repeatedPath;
    }

    @Override
    public void attachNodes(List<NamedNode> parentNodes, List<NamedNode> siblingNodes) {
        contentGroup.attachNodes(parentNodes, siblingNodes);
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPathStatic(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }


    @Override
    public void drawContent(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        float copies = copiesAnimation.getValue();
        float offset = offsetAnimation.getValue();
        float startOpacity = transform.opacityStart.getValue() / 100f;
        float endOpacity = transform.endOpacity.getValue() / 100f;

        for (int i = (int) copies - 1; i >= 0; i--) {
            // Reset from the parent on each pass, so each copy's matrix is the parent times that
            // copy's repeater matrix rather than an accumulation of earlier copies.
            pathMatrix.set(parentMatrix);
            pathMatrix.preConcat(transform.getMatrixForRepeater(i + offset));
            // The fraction is i over the unrounded copies, so 4 copies gives 0.75, 0.5, 0.25, 0;
            // the alpha product is then truncated to int.
            float offsetOpacity = MiscUtils.lerp(startOpacity, endOpacity, (float) i / copies);
            float modifiedAlpha = parentAlpha * offsetOpacity;
            contentGroup.drawContent(canvas, pathMatrix, (int) (modifiedAlpha));
        }
    }

    @Override
    public <T> void setValueCallback(T property, @Nullable ValueCallback2<T> callback) {
        // The transform gets first claim on the property; only if it declines are copies and
        // offset checked, and any other property is ignored.
        if (transform.applyValueCallback(property, callback)) {
            return;
        }

        if (property == LottieProperty.REPEATER_COPIES) {
            copiesAnimation.valueCallback = (ValueCallback2<Float>) callback;
        } else if (property == LottieProperty.REPEATER_OFFSET) {
            offsetAnimation.valueCallback = (ValueCallback2<Float>) callback;
        }
    }

    @Override
    public void updateBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        contentGroup.updateBounds(outBounds, parentMatrix, applyParents);
    }

    // 将当前 Repeater 之前的内容收入一个 ContentGroup
    @Override
    public void processTokens(ListIterator<NamedNode> originalNodeIterator) {
        // Runs once; later calls keep the first group.
        if (contentGroup != null) {
            return;
        }

        // 把迭代器回退到当前 Repeater 之前
        while (originalNodeIterator.hasPrevious() && originalNodeIterator.previous() != this) {

        }

        // Every node before this one is moved out of the list into the group, collected backwards
        // and then reversed. For example, nodes A, B, this, C leave this, C in the list and A, B
        // in the group.
        List<NamedNode> content = new ArrayList<>();
        while (originalNodeIterator.hasPrevious()) {
            content.add(originalNodeIterator.previous());
            originalNodeIterator.remove();
        }
        Collections.reverse(content);
        contentGroup = new ContentGroup(drawable, lottieDocument, "Repeater", hidden, content, null);
    }
}
