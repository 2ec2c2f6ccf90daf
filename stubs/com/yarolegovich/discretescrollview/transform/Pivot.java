// Stand-in for DiscreteScrollView (not served here): the point an item transformer scales around.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public class Pivot {
    private final boolean xAxis;

    private Pivot(boolean xAxis) {
        this.xAxis = xAxis;
    }

    /** Puts the pivot of the view on its centre along this axis. */
    public void setOn(View view) {
        if (xAxis) view.setPivotX(view.getWidth() * 0.5f);
        else view.setPivotY(view.getHeight() * 0.5f);
    }

    public enum X {
        CENTER;

        public Pivot create() {
            return new Pivot(true);
        }
    }

    public enum Y {
        CENTER;

        public Pivot create() {
            return new Pivot(false);
        }
    }
}
