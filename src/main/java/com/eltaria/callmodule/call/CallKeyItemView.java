/*
 * A LinearLayout that passes each pressed-state change, after the normal View handling, to at most
 * one listener; the listener is set through setOnPressedListener or by assigning the public field
 * directly.
 */
package com.eltaria.callmodule.call;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class CallKeyItemView extends LinearLayout {
    public OnPressedListener pressedListener;

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);

        // The listener runs after super, so it sees the view already in its new state. With no
        // listener, the call is plain View behaviour.
        if (pressedListener != null) {
            pressedListener.onPressed(this, pressed);
        }
    }

    public CallKeyItemView(Context context) {
        super(context);
    }

    public CallKeyItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CallKeyItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnPressedListener {
        void onPressed(View view, boolean pressed);
    }

    public void setOnPressedListener(OnPressedListener listener){
        pressedListener = listener;
    }
}
