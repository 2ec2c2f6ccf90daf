/*
 * Inflates getLayoutId() into itself during construction, then calls init(); every constructor
 * ends in the three-argument one.
 */
package com.eltaria.callmodule.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/** A FrameLayout that inflates its own layout and then sets itself up. */
public abstract class BaseView extends FrameLayout {

    public BaseView(Context context) {
        this(context, null);
    }

    public BaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This runs inside the constructor, before subclass field initialisers, so getLayoutId and
        // init must not rely on those fields.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        init();
    }

    public abstract int getLayoutId();

    public abstract void init();
}
