// Stand-in for the maker's SDK com.xiang.yun (not served here): the JS interface of the SDK's web pages.
package com.xiang.yun.major.adcore.web;

import android.content.Context;

public class XYSdkWebInterface {
    public final Context mContext;
    public boolean isDestory;

    public XYSdkWebInterface(Context context) {
        this.mContext = context;
    }

    /** The page's ad container: none here (no ad is shown). */
    public <T> T getContainer() {
        return null;
    }

    /** A task loading a view for the page. */
    public static class ViewLoadTask {
        public final XYSdkWebInterface this$0;

        public ViewLoadTask(XYSdkWebInterface owner) {
            this.this$0 = owner;
        }
    }
}
