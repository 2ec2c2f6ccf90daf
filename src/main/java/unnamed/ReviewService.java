package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The review-status service that ConfigManager finds through ARouter (a top-level type: ARouter finds providers by binary name). */
public interface ReviewService extends IProvider {
    void requestReviewStatus(Object callback);
}
