// Stand-in for the maker's SDK com.xiang.yun (not served here): a debug-page row: title and value.
package com.xiang.yun.debugtools.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CopyItemView extends LinearLayout {
    public final TextView titleView;
    public final TextView valueView;

    public CopyItemView(Context context) {
        super(context);
        titleView = new TextView(context);
        valueView = new TextView(context);
        addView(titleView);
        addView(valueView);
    }
}
