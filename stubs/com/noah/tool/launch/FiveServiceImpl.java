// Stand-in for the noah tool-launch library's review service (not served here): no review server can be reached, so each
// request for the app's review status reports a failure through the callback that the app hands in.
package com.noah.tool.launch;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telravik.tool.network.response.IResponse;

import unnamed.ReviewService;

@Route(path = "/noah/review")
public class FiveServiceImpl implements ReviewService {
    @Override
    public void init(Context context) {
    }

    @Override
    public void requestReviewStatus(Object callback) {
        ((IResponse<?>) ((FiveServiceImpl$requestReviewStatus$1) callback).callback).onFailure("-1", "no review server");
    }
}
