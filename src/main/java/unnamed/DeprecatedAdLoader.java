/*
 * Ad loader that never serves an ad itself. Loading reports an error with code -100 and passes
 * straight on to the next loader. Showing only makes the holder's ad container visible.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

@Deprecated
public class DeprecatedAdLoader extends AdLoader {

    public DeprecatedAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem config, AdEventListener listener, NativeAdViewHolder holder, String position) {
        super(context, adSource, config, listener, holder,position);
        new AtomicBoolean(false);
    }

    @Override
    public boolean needLessCallAd() {
        return false;
    }

    @Override
    public void loadAd() {
        // The error is reported before loadNext, so this source's failure is recorded before the
        // next loader is asked.
        reportLoadError(-100, StringCodec.decode(""));
        loadNext();
    }

    @Override
    public void showAd(Activity activity) {
        adViewHolder.adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void destroy() {
        super.destroy();
    }
}
