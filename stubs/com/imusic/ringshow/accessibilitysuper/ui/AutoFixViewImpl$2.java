// Stand-in for the imusic accessibility-fix library (not served here): its auto-fix view's repair-button listener (the app names it by its binary name); does nothing.
package com.imusic.ringshow.accessibilitysuper.ui;

import android.view.View;

public class AutoFixViewImpl$2 implements View.OnClickListener {
    public AutoFixViewImpl$2(Object view) {}

    @Override
    public void onClick(View v) {}
}
