/*
 * Renders a group of Lottie layers as one layer. The constructor builds a child renderer for each
 * layer model, pairs matted layers with their mattes and links each child to its parent by id.
 * Drawing, progress, bounds and key-path calls then fan out to the children. An optional
 * time-remap animation, set from the layer model or by a value callback, replaces the progress
 * passed down.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.Layer;

import java.util.ArrayList;
import java.util.List;

/**
 *  多层动画
 */
public class CompositionLayer extends BaseLayer {

    /**
     * Child renderers in the same order as the layer models. Drawing goes from the end down to
     * index 0, so index 0 is drawn last and ends up on top; mattes are left out of this list.
     */
    public final List<BaseLayer> layers = new ArrayList<>();
    /**
     * Scratch rectangle reused by getBounds for each child, so no rectangle is allocated per
     * child.
     */
    public final RectF clipBounds = new RectF();
    public final RectF layerBounds = new RectF();
    public Paint paint = new Paint();
    /**
     * Null when the layer has no time remapping; when set, setProgress derives the children's
     * progress from its current value.
     */
    @Nullable
    public BaseKeyframeAnimation<Float, Float> timeRemap;

    public CompositionLayer(LottieDrawable drawable, Layer layer, List<Layer> list, Composition lottieComposition) {
        super(drawable, layer);
        FloatAnimation timeRemapping = layer.oo0OOo0o;
        if (timeRemapping != null) {
            this.timeRemap = timeRemapping.createAnimation();
            addAnimation(this.timeRemap);
            this.timeRemap.listeners.add(this);
        } else {
            this.timeRemap = null;
        }
        // Every created renderer, mattes included, keyed by its model's o0OOoOOO value so the
        // second pass can find parents; the capacity is the composition's total layer count.
        LongSparseArray<BaseLayer> longSparseArray = new LongSparseArray<>(lottieComposition.layers.size());
        // A layer with a matte type takes the next created layer as its matte.
        BaseLayer mattedLayer = null;
        // Walks the models from last to first and inserts at index 0, so layers keeps the models'
        // order. For models [A, B, C] where B has matte type 1: C is added, B is added and
        // remembered, then A becomes B's matteLayer and is not added, leaving [B, C].
        for (int size = list.size() - 1; size >= 0; size--) {
            Layer olayer = list.get(size);
            BaseLayer layerRenderer;
            // An unknown type ordinal is logged and produces no renderer, so that model is skipped
            // and cannot act as a matte or a parent.
            switch (olayer.oOO00o0O.ordinal()) {
                case 0:
                    layerRenderer = new CompositionLayer(drawable, olayer, lottieComposition.precomps.get(olayer.o0OoOOO), lottieComposition);
                    break;
                case 1:
                    layerRenderer = new SolidLayerRenderer(drawable, olayer);
                    break;
                case 2:
                    layerRenderer = new ImageKeyframeLayer(drawable, olayer);
                    break;
                case 3:
                    layerRenderer = new EmptyShapeLayer(drawable, olayer);
                    break;
                case 4:
                    layerRenderer = new EmptyShapeLayerRenderer(drawable, olayer);
                    break;
                case 5:
                    layerRenderer = new TextLayerRenderer(drawable, olayer);
                    break;
                default:
                    LogFacade.recordKey("Unknown layer type " + olayer.oOO00o0O);
                    layerRenderer = null;
                    break;
            }
            if (layerRenderer != null) {
                longSparseArray.put(layerRenderer.layerModel.o0OOoOOO, layerRenderer);
                if (mattedLayer != null) {
                    mattedLayer.matteLayer = layerRenderer;
                    mattedLayer = null;
                } else {
                    this.layers.add(0, layerRenderer);
                    // Only matte-type ordinals 1 and 2 make the next created renderer a matte; a
                    // renderer that is itself used as a matte is never checked, so mattes do not
                    // chain.
                    switch (olayer.oOoOO0o0.ordinal()) {
                        case 1:
                        case 2:
                            mattedLayer = layerRenderer;
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        // Runs only after all renderers exist, so a parent listed after its child is still found;
        // a child whose oooO0Oo0 value matches no key keeps its current parentLayer.
        for (int i = 0; i < longSparseArray.size(); i++) {
            BaseLayer baseLayer = longSparseArray.get(longSparseArray.keyAt(i));
            if (baseLayer != null) {
                BaseLayer parent = longSparseArray.get(baseLayer.layerModel.oooO0Oo0);
                if (parent != null) {
                    baseLayer.parentLayer = parent;
                }
            }
        }
    }

    @Override
    public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        this.layerBounds.set(0.0f, 0.0f, this.layerModel.o0oOO, this.layerModel.oOoOO0oO);
        parentMatrix.mapRect(this.layerBounds);
        // An offscreen layer is used only when lottieDrawable.oOoOO0o0 is set, there are at least
        // two children and parentAlpha is not 255. The alpha is then applied once to the whole
        // group, and the children draw at 255.
        int alpha = (this.lottieDrawable.oOoOO0o0 && this.layers.size() > 1 && parentAlpha != 255) ? 1 : 0;
        if (alpha != 0) {
            this.paint.setAlpha(parentAlpha);
            LottieUtils.saveLayer(canvas, this.layerBounds, this.paint, 31);
        } else {
            canvas.save();
        }
        if (alpha != 0) {
            parentAlpha = 255;
        }
        for (int i = this.layers.size() - 1; i >= 0; i--) {
            // The clip is applied again for each child. An empty layerBounds skips clipping, and a
            // clip that leaves nothing to draw skips that child.
            boolean nonEmptyClip = !this.layerBounds.isEmpty() ? canvas.clipRect(this.layerBounds) : true;
            if (nonEmptyClip) {
                this.layers.get(i).draw(canvas, parentMatrix, parentAlpha);
            }
        }
        // Matches either the save or the saveLayer above, so the canvas state and any offscreen
        // layer are undone after all children are drawn.
        canvas.restore();
        TokenCounter.tryConsume("CompositionLayer#draw");
    }

    @Override
    public void setProgress(@FloatRange(from = 0.0d, to = 1.0d) float progress) {
        super.setProgress(progress);
        if (this.timeRemap != null) {
            // With a time remap, the remap value is multiplied by the frame rate, offset by the
            // start frame and divided by the duration plus 0.01. For example, value 2, rate 30,
            // start 0 and duration 120 give 60/120.01, about 0.5. The base class still receives
            // the unremapped progress.
            float duration = this.lottieDrawable.oOO00o0O.getDurationFrames() + 0.01f;
            float startFrame = this.layerModel.o00ooOoo.startFrame;
            progress = (this.timeRemap.getCurrentValue().floatValue() * this.layerModel.o00ooOoo.frameRate - startFrame) / duration;
        }
        Layer layerModel = this.layerModel;
        // A nonzero OO000O divides the progress, and zero leaves it unchanged, which avoids
        // dividing by zero.
        progress = layerModel.OO000O == 0.0f ? progress : progress / layerModel.OO000O;
        if (this.timeRemap == null) {
            // Without a remap, the oooOOooO frame offset is subtracted as a fraction of the
            // duration: an offset of 30 over 120 frames turns 0.5 into 0.25.
            progress -= layerModel.oooOOooO / layerModel.o00ooOoo.getDurationFrames();
        }
        for (int size = this.layers.size() - 1; size >= 0; size--) {
            this.layers.get(size).setProgress(progress);
        }
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable ValueCallback2<T> callback) {
        this.transform.applyValueCallback(property, callback);
        // Only TIME_REMAP touches timeRemap. A null callback removes the remap, so setProgress
        // falls back to the offset path; a non-null one replaces it with a static animation driven
        // by that callback.
        if (property == LottieProperty.TIME_REMAP) {
            if (callback == null) {
                this.timeRemap = null;
                return;
            }
            this.timeRemap = new StaticKeyframeAnimation<>(callback, null);
            addAnimation(this.timeRemap);
        }
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.getBounds(outBounds, parentMatrix, applyParents);
        for (int size = this.layers.size() - 1; size >= 0; size--) {
            // Reset to zero for each child. RectF.union ignores an empty rectangle, so a child
            // that leaves it empty does not grow outBounds.
            this.clipBounds.set(0.0f, 0.0f, 0.0f, 0.0f);
            this.layers.get(size).getBounds(this.clipBounds, this.boundsMatrix, true);
            outBounds.union(this.clipBounds);
        }
    }

    @Override
    public void resolveChildKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        // Each child gets the same depth and partial path, in list order.
        for (int i = 0; i < this.layers.size(); i++) {
            this.layers.get(i).resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath);
        }
    }
}
