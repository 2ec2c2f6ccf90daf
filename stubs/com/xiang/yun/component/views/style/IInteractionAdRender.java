// Stand-in for the maker's SDK com.xiang.yun (not served here): the render of an interstitial ad, with its countdown.
package com.xiang.yun.component.views.style;

import android.widget.TextView;

public interface IInteractionAdRender extends INativeAdRender {
    TextView getCountdownTV();

    void renderCountdownTime(int remainTime);
}
