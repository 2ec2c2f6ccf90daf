/*
 * Builds a fixed title bar in code: a back image at the start and a centred text view, inside a
 * FrameLayout at least 48 dp tall. The title is read from android:text in the layout XML, and a
 * tap on the back image acts like the system back key.
 */
package com.telravik.tool.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telravik.tool.base.R;

/** A page's title bar: a back button that closes the page, and the title (android:text) centred. */
public class CommonTitleBar extends FrameLayout {

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (48 * density));
        ImageView back = new ImageView(context);
        back.setImageResource(R.mipmap.common_ic_setting_back);
        back.setScaleType(ImageView.ScaleType.CENTER);
        back.setOnClickListener(v -> {
            // Only an Activity context can go back; with any other context, such as a wrapper that
            // is not an Activity, the tap does nothing.
            if (getContext() instanceof Activity) ((Activity) getContext()).onBackPressed();
        });
        int size = (int) (48 * density);
        addView(back, new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));
        TextView title = new TextView(context);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        title.setText(a.getText(0));
        a.recycle();
        title.setTextSize(17);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
