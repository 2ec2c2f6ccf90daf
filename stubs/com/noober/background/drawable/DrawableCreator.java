// Stand-in for noober background (not served here): builds a GradientDrawable from corners, colours and stroke.
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableCreator {
    public static class Builder {
        private float[] radii;
        private float strokeWidth;
        private int strokeColor;
        private Integer solidColor;
        private int[] gradientColors;

        public Builder setCornersRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
            radii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
            return this;
        }

        public Builder setStrokeWidth(float width) {
            strokeWidth = width;
            return this;
        }

        public Builder setStrokeColor(int color) {
            strokeColor = color;
            return this;
        }

        public Builder setSolidColor(int color) {
            solidColor = color;
            return this;
        }

        public Builder setGradientColor(int startColor, int endColor) {
            gradientColors = new int[]{startColor, endColor};
            return this;
        }

        public Drawable build() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            if (radii != null) drawable.setCornerRadii(radii);
            if (gradientColors != null) drawable.setColors(gradientColors);
            else if (solidColor != null) drawable.setColor(solidColor);
            if (strokeWidth > 0) drawable.setStroke(Math.round(strokeWidth), strokeColor);
            return drawable;
        }
    }
}
