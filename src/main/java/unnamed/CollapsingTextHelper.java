/*
 * Moves a text label between an expanded and a collapsed rectangle. The setters load size, color,
 * shadow and typeface for each end, and recalculate places the text inside each rectangle by
 * gravity. interpolate then blends position, size, color and shadow for a fraction, where 0 gives
 * the collapsed values and 1 the expanded ones. calculateTextSize keeps the paint, typeface and
 * ellipsized displayText in step with the size being drawn, and changes post an invalidation on
 * the host view. recalculate does nothing until the view has a positive width and height, so
 * changes made before layout only take effect on a later recalculate.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.annotation.ColorInt;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.text.TextDirectionHeuristicCompat;
import androidx.core.text.TextDirectionHeuristicsCompat;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;

import com.qmuiteam.qmui.R;

/**
 * A helper class for managing collapsing text.
 *
 */
public final class CollapsingTextHelper {

    /**
     * The host view supplies the context, size and layout direction, and receives every
     * invalidation.
     */
    public final View view;

    public final TextPaint textPaint;
    public final Rect expandedBounds;
    public final Rect collapsedBounds;
    public final RectF currentBounds;

    /**
     * Sizes are in pixels and stay at 15 until an appearance with a textSize replaces them.
     */
    public float expandedTextSize = 15;
    public float collapsedTextSize = 15;
    public int expandedGravity = Gravity.CENTER_VERTICAL;
    public int collapsedGravity = Gravity.CENTER_VERTICAL;
    public ColorStateList expandedTextColor;
    public ColorStateList collapsedTextColor;

    /**
     * The X values are the text's left edge and the Y values its baseline, both computed by
     * recalculate for each end.
     */
    public float expandedTextX;
    public float expandedTextY;
    public float collapsedTextX;
    public float collapsedTextY;

    public int expandedShadowColor;
    public float expandedShadowRadius;
    public float expandedShadowDx;
    public float expandedShadowDy;

    public Typeface collapsedTypeface;
    public Typeface expandedTypeface;
    public Typeface currentTypeface;

    public CharSequence text;
    /**
     * This holds the text ellipsized to the available width at currentTextSize. Setting it to null
     * forces calculateTextSize to rebuild it.
     */
    public CharSequence displayText;
    /**
     * The direction is detected from the first strong character of displayText, with the view's
     * layout direction as the fallback. It decides how START and END gravity resolve.
     */
    public boolean isRtl;

    public boolean areBoundsValid;

    public float currentTextSize;

    public float currentX;
    public float currentY;

    /**
     * When set, the next calculateTextSize with a positive width rebuilds displayText even if size
     * and typeface are unchanged, then clears the flag.
     */
    public boolean textSizeDirty;

    public int collapsedShadowColor;
    public float collapsedShadowRadius;
    public float collapsedShadowDx;
    public float collapsedShadowDy;

    /**
     * This drawable state picks colors from the ColorStateLists; null selects their default
     * colors.
     */
    public int[] stateSet;

    /**
     * The cached bitmap is recycled and cleared whenever the text or the layout changes.
     */
    public Bitmap expandedTexture;

    /**
     * recalculate re-applies this fraction after new positions are computed.
     */
    public float currentFraction;
    /**
     * This eases only the text-size blend in interpolate; positions, colors and shadows use the
     * raw fraction.
     */
    public Interpolator positionInterpolator;

    public CollapsingTextHelper(View view) {
        this.view = view;

        // Anti-aliasing and subpixel positioning keep scaled text smooth between the two sizes.
        textPaint =
                new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG);

        expandedBounds = new Rect();
        collapsedBounds = new Rect();
        currentBounds = new RectF();
    }

    /**
     * Each ARGB channel is mixed linearly and truncated. For example, opaque black and opaque
     * white at ratio 0.5 give alpha 255 and RGB 127.5 truncated to 127, which is 0xFF7F7F7F.
     */
    public static int blendColors(int color1, int color2, float ratio) {
        final float inverseRatio = 1f - ratio;
        float a = (Color.alpha(color1) * inverseRatio) + (Color.alpha(color2) * ratio);
        float r = (Color.red(color1) * inverseRatio) + (Color.red(color2) * ratio);
        float g = (Color.green(color1) * inverseRatio) + (Color.green(color2) * ratio);
        float b = (Color.blue(color1) * inverseRatio) + (Color.blue(color2) * ratio);
        return Color.argb((int) a, (int) r, (int) g, (int) b);
    }

    /**
     * Because the offset is rounded, text sizes also step in whole pixels. For example, start 10,
     * end 25, fraction 0.5 gives 10 + round(7.5) = 18.
     */
    public static float lerp(
            float startValue, float endValue, float fraction, Interpolator interpolator) {
        if (interpolator != null) {
            fraction = interpolator.getInterpolation(fraction);
        }
        // The interpolated offset is rounded to whole pixels
        return startValue + Math.round((endValue - startValue) * fraction);
    }

    /**
     * This returns true only when all four edges match the given values.
     */
    public static boolean rectEquals(Rect r, int left, int top, int right, int bottom) {
        return !(r.left != left || r.top != top || r.right != right || r.bottom != bottom);
    }


    /**
     * Text equal to the current value is ignored, while null is always applied. New text clears
     * displayText so it is re-ellipsized, drops the cached texture, and recalculates.
     */
    public void setText(CharSequence text) {
        if (text == null || !text.equals(this.text)) {
            this.text = text;
            displayText = null;
            if (expandedTexture != null) {
                expandedTexture.recycle();
                expandedTexture = null;
            }
            recalculate();
        }
    }

    /**
     * Color and size change only when the style defines them, with the size read in pixels and the
     * current size as fallback. Each shadow attribute falls back to 0, so a style without shadows
     * clears earlier ones.
     */
    public void setExpandedTextAppearance(int resId) {
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(
                view.getContext(), resId, R.styleable.QMUITextAppearance);
        if (a.hasValue(R.styleable.QMUITextAppearance_android_textColor)) {
            expandedTextColor =
                    a.getColorStateList(R.styleable.QMUITextAppearance_android_textColor);
        }
        if (a.hasValue(R.styleable.QMUITextAppearance_android_textSize)) {
            expandedTextSize =
                    a.getDimensionPixelSize(R.styleable.QMUITextAppearance_android_textSize,
                            (int) expandedTextSize);
        }

        expandedShadowColor =
                a.getInt(R.styleable.QMUITextAppearance_android_shadowColor, 0);
        expandedShadowDx =
                a.getFloat(R.styleable.QMUITextAppearance_android_shadowDx, 0);
        expandedShadowDy =
                a.getFloat(R.styleable.QMUITextAppearance_android_shadowDy, 0);
        expandedShadowRadius =
                a.getFloat(R.styleable.QMUITextAppearance_android_shadowRadius, 0);

        // The array is recycled before loadTypeface, which obtains its own attributes from the
        // same style.
        a.recycle();

        // This becomes null when the style has no fontFamily.
        expandedTypeface = loadTypeface(resId);

        recalculate();
    }

    public final void interpolate(final float fraction) {
        // Update the current bounds
        currentBounds.left =
                lerp(
                        collapsedBounds.left,
                        expandedBounds.left,
                        fraction,
                        null);
        currentBounds.top =
                lerp(
                        collapsedTextY,
                        expandedTextY,
                        fraction,
                        null);
        currentBounds.right =
                lerp(
                        collapsedBounds.right,
                        expandedBounds.right,
                        fraction,
                        null);
        currentBounds.bottom =
                lerp(
                        collapsedBounds.bottom,
                        expandedBounds.bottom,
                        fraction,
                        null);

        currentX =
                lerp(
                        collapsedTextX,
                        expandedTextX,
                        fraction,
                        null);
        currentY = lerp(collapsedTextY, expandedTextY, fraction, null);

        // The size uses the same linear blend as positions unless positionInterpolator is set. For
        // example, collapsed 15, expanded 30 at fraction 0.5 gives 15 + round(7.5) = 23.
        updateTextSize(
                lerp(collapsedTextSize, expandedTextSize, fraction, positionInterpolator));

        final ColorStateList colorStateList = expandedTextColor;
        final ColorStateList colorStateList2 = collapsedTextColor;
        // The lists are compared by reference, so two distinct lists with equal colors are still
        // blended.
        if (colorStateList != colorStateList2) {
            // If the collapsed and expanded text colors are different, blend them based on the
            // fraction
            textPaint.setColor(
                    blendColors(
                            stateSet == null ? colorStateList2.getDefaultColor() : colorStateList2.getColorForState(stateSet, 0),
                            getExpandedColor(),
                            fraction));
        } else {
            textPaint.setColor(getExpandedColor());
        }


        // Shadow radius, offsets and color move from the collapsed to the expanded shadow with the
        // same fraction.
        textPaint.setShadowLayer(
                lerp(collapsedShadowRadius, expandedShadowRadius, fraction, null),
                lerp(collapsedShadowDx, expandedShadowDx, fraction, null),
                lerp(collapsedShadowDy, expandedShadowDy, fraction, null),
                blendColors(collapsedShadowColor, expandedShadowColor, fraction));
        ViewCompat.postInvalidateOnAnimation(view);
    }

    /**
     * This recomputes both end positions, then re-applies the current fraction.
     */
    public void recalculate() {
        if (view.getHeight() <= 0 || view.getWidth() <= 0) {
            // If we haven't been laid out yet, we'll just skip drawing this time
            return;
        }

        // currentTextSize is saved because the two calculateTextSize calls below overwrite it; it
        // is restored afterwards.
        final float currentTextSize = this.currentTextSize;
        // First, calculate the expanded + collapsed text positions
        calculateTextSize(expandedTextSize);
        // A null displayText measures as width 0, which places the text at the gravity anchor.
        float textWidth = displayText != null ?
                textPaint.measureText(displayText, 0, displayText.length()) : 0;
        float textHeight = textPaint.descent() - textPaint.ascent();
        // START and END resolve to LEFT or RIGHT using the detected text direction, not the
        // view's.
        final int absoluteExpandedGravity = GravityCompat.getAbsoluteGravity(expandedGravity, isRtl ? ViewCompat.LAYOUT_DIRECTION_RTL : ViewCompat.LAYOUT_DIRECTION_LTR);
        switch (absoluteExpandedGravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.BOTTOM:
                expandedTextY = expandedBounds.bottom - textPaint.descent();
                break;
            case Gravity.TOP:
                expandedTextY = expandedBounds.top - textPaint.ascent();
                break;
            case Gravity.CENTER_VERTICAL:
            default:
                // Centering the glyph box works as follows: with ascent -20 and descent 5, height
                // is 25 and the offset is 12.5 - 5 = 7.5. The text then spans from centerY - 12.5
                // to centerY + 12.5.
                float textOffset = (textHeight / 2) - textPaint.descent();
                expandedTextY = expandedBounds.centerY() + textOffset;
                break;
        }

        // Any gravity other than horizontal center or right, including none, aligns to the left
        // edge.
        switch (absoluteExpandedGravity & GravityCompat.RELATIVE_HORIZONTAL_GRAVITY_MASK) {
            case Gravity.CENTER_HORIZONTAL:
                expandedTextX = expandedBounds.centerX() - (textWidth / 2);
                break;
            case Gravity.RIGHT:
                expandedTextX = expandedBounds.right - textWidth;
                break;
            case Gravity.LEFT:
            default:
                expandedTextX = expandedBounds.left;
                break;
        }


        // The collapsed position is measured with the paint set to the collapsed size and
        // typeface.
        calculateTextSize(collapsedTextSize);
        textWidth = displayText != null ?
                textPaint.measureText(displayText, 0, displayText.length()) : 0;
        textHeight = textPaint.descent() - textPaint.ascent();
        final int absoluteCollapsedGravity = GravityCompat.getAbsoluteGravity(collapsedGravity, isRtl ? ViewCompat.LAYOUT_DIRECTION_RTL : ViewCompat.LAYOUT_DIRECTION_LTR);
        switch (absoluteCollapsedGravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.BOTTOM:
                collapsedTextY = collapsedBounds.bottom - textPaint.descent();
                break;
            case Gravity.TOP:
                collapsedTextY = collapsedBounds.top - textPaint.ascent();
                break;
            case Gravity.CENTER_VERTICAL:
            default:
                float textOffset = (textHeight / 2) - textPaint.descent();
                collapsedTextY = collapsedBounds.centerY() + textOffset;
                break;
        }

        switch (absoluteCollapsedGravity & GravityCompat.RELATIVE_HORIZONTAL_GRAVITY_MASK) {
            case Gravity.CENTER_HORIZONTAL:
                collapsedTextX = collapsedBounds.centerX() - (textWidth / 2);
                break;
            case Gravity.RIGHT:
                collapsedTextX = collapsedBounds.right - textWidth;
                break;
            case Gravity.LEFT:
            default:
                collapsedTextX = collapsedBounds.left;
                break;
        }

        // The cached texture no longer matches the new positions.
        if (expandedTexture != null) {
            expandedTexture.recycle();
            expandedTexture = null;
        }
        // Now reset the text size back to the original
        calculateTextSize(currentTextSize);
        ViewCompat.postInvalidateOnAnimation(view);
        // Applying the stored fraction moves the drawn state onto the newly computed positions.
        interpolate(currentFraction);
    }

    @ColorInt
    public final int getExpandedColor() {
        if (stateSet != null) {
            return expandedTextColor.getColorForState(stateSet, 0);
        } else {
            return expandedTextColor.getDefaultColor();
        }
    }

    @RequiresApi(api = 16)
    public final Typeface loadTypeface(int resId) {
        TypedArray a = view.getContext().obtainStyledAttributes(resId, new int[]{android.R.attr.fontFamily});
        try {
            String family = a.getString(0);
            if (family == null) {
                return null;
            }
            return Typeface.create(family, Typeface.NORMAL);
        } finally {
            a.recycle();
        }
    }

    /**
     * The paint takes one of two sizes. A request within 0.001 of the expanded size uses the
     * expanded size and typeface, and any other request uses the collapsed size and typeface. For
     * other sizes, textScale records the ratio to the collapsed size, for example 22.5 / 15 = 1.5.
     */
    public final void calculateTextSize(float textSize) {
        // With no text, the paint, size and displayText are left as they are.
        if (text == null) {
            return;
        }

        final float collapsedWidth = collapsedBounds.width();
        final float expandedWidth = expandedBounds.width();

        final float availableWidth;
        final float newTextSize;
        boolean updateDrawText = false;

        if (Math.abs(textSize - expandedTextSize) < 0.001f) {
            // If we're close to the expanded text size, snap to it and use the expanded
            // typeface
            newTextSize = expandedTextSize;
            textScale = 1f;
            if (currentTypeface != expandedTypeface) {
                currentTypeface = expandedTypeface;
                updateDrawText = true;
            }
            // At the expanded text size the full expanded width is available
            availableWidth = expandedWidth;
        } else {
            newTextSize = collapsedTextSize;
            if (currentTypeface != collapsedTypeface) {
                currentTypeface = collapsedTypeface;
                updateDrawText = true;
            }
            if (Math.abs(textSize - collapsedTextSize) < 0.001f) {
                // If we're close to the collapsed text size, no scaling is needed
                textScale = 1f;
            } else {
                // Else, scale relative to the collapsed text size
                textScale = textSize / this.collapsedTextSize;
            }

            // The text is ellipsized at collapsed size so that, scaled up, it still fits the
            // expanded width. For example, sizes 30 and 15 give ratio 2. Collapsed width 200
            // scales to 400, which is over an expanded width of 300, so the available width is
            // min(150, 200) = 150.
            final float textSizeRatio = expandedTextSize / collapsedTextSize;
            final float scaledTextWidth = collapsedWidth * textSizeRatio;

            if (scaledTextWidth > expandedWidth) {
                // Cap the available width so that the scaled text still fits the expanded width
                availableWidth = Math.min(expandedWidth / textSizeRatio, collapsedWidth);
            } else {
                // Otherwise we'll just use the collapsed width
                availableWidth = collapsedWidth;
            }
        }

        // With no positive width the size is not committed and textSizeDirty stays set for a later
        // call.
        if (availableWidth > 0) {
            updateDrawText = currentTextSize != newTextSize || textSizeDirty || updateDrawText;
            currentTextSize = newTextSize;
            textSizeDirty = false;
        }

        // The paint and displayText are rebuilt when displayText is missing or the size, typeface
        // or dirty flag changed.
        if (displayText == null || updateDrawText) {
            textPaint.setTextSize(currentTextSize);
            textPaint.setTypeface(currentTypeface);
            // Linear text is enabled only while the drawn size differs from the one the paint is
            // set to.
            textPaint.setLinearText(textScale != 1f);

            // Ellipsize the text to fit the available width
            CharSequence title =
                    TextUtils.ellipsize(text, textPaint, availableWidth, TextUtils.TruncateAt.END);
            // The direction is re-detected only when the ellipsized result actually differs from
            // the previous one.
            if (!TextUtils.equals(title, displayText)) {
                this.displayText = title;
                boolean isRtl = ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
                TextDirectionHeuristicCompat textDirectionHeuristic = isRtl ? TextDirectionHeuristicsCompat.FIRSTSTRONG_RTL : TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR;
                boolean isRtl2 = textDirectionHeuristic.isRtl(title, 0, title.length());
                this.isRtl = isRtl2;
            }
        }
    }

    /**
     * This is the ratio of the requested size to the collapsed size, and 1 at either end size.
     */
    public float textScale;

    /**
     * The paint follows the requested size and a redraw is posted even when nothing changed.
     */
    public final void updateTextSize(float textSize) {
        calculateTextSize(textSize);
        ViewCompat.postInvalidateOnAnimation(view);
    }

    /**
     * This mirrors setExpandedTextAppearance for the collapsed end, with the same fallbacks and
     * shadow resets.
     */
    public void setCollapsedTextAppearance(int resId) {
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(view.getContext(), resId, R.styleable.QMUITextAppearance);
        if (a.hasValue(R.styleable.QMUITextAppearance_android_textColor)) {
            collapsedTextColor =
                    a.getColorStateList(R.styleable.QMUITextAppearance_android_textColor);
        }

        if (a.hasValue(R.styleable.QMUITextAppearance_android_textSize)) {
            collapsedTextSize =
                    a.getDimensionPixelSize(R.styleable.QMUITextAppearance_android_textSize,
                            (int) collapsedTextSize);
        }

        collapsedShadowColor =
                a.getInt(R.styleable.QMUITextAppearance_android_shadowColor, 0);
        collapsedShadowDx =
                a.getFloat(R.styleable.QMUITextAppearance_android_shadowDx, 0);
        collapsedShadowDy =
                a.getFloat(R.styleable.QMUITextAppearance_android_shadowDy, 0);
        collapsedShadowRadius =
                a.getFloat(R.styleable.QMUITextAppearance_android_shadowRadius, 0);

        a.recycle();

        collapsedTypeface = loadTypeface(resId);

        recalculate();
    }

    public void calculateBounds() {
        // The bounds are valid only when both rectangles have positive width and height.
        areBoundsValid = collapsedBounds.width() > 0 && collapsedBounds.height() > 0 && expandedBounds.width() > 0 && expandedBounds.height() > 0;
    }
}
