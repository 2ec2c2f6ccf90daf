// Stand-in for DiscreteScrollView (not served here): its layout manager, which keeps the current (centred) item.
package com.yarolegovich.discretescrollview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class DiscreteScrollLayoutManager extends LinearLayoutManager {
    /** Adapter position of the current item. */
    public int currentPosition;

    public DiscreteScrollLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }
}
