/*
 * Holds a single web activity reference in a final, publicly readable field.
 */
package unnamed;

import com.xiang.yun.major.adcore.web.XYWebActivity;

public final class ActivityHolder {

    public final XYWebActivity activity;

    public ActivityHolder(final XYWebActivity activity) {
        this.activity = activity;
    }
}
