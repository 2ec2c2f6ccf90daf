/*
 * Lazily created singleton that holds splash ad layout and state fields. The constructor converts
 * fixed dp paddings to pixels using the application context and sets state to 1 and timeout to
 * 300.
 */
package unnamed;

import android.app.Application;
import android.view.View;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

public class SplashAdManager {

    static {
        StringDecoder.decode("");
    }

    public static volatile SplashAdManager instance;
    public int[] location = new int[2];
    public int state;

    public int pageIndex;
    public int adWidth;
    public int adHeight;
    /**
     * A soft reference lets the ad object be collected under memory pressure, so get() may return
     * null.
     */
    public SoftReference<CSJSplashAd> splashAdRef;

    public View adView;

    public boolean isShown = false;

    public int paddingLeft;

    public int paddingBottom;

    public int countdown;

    public int timeout;

    public int decorWidth;

    public int decorHeight;

    public static SplashAdManager getInstance() {
        // Double-checked locking: volatile lets the unlocked first check see only a fully built
        // instance, and the locked recheck stops two threads from both creating one.
        if (instance == null) {
            synchronized (SplashAdManager.class) {
                if (instance == null) {
                    instance = new SplashAdManager();
                }
            }
        }
        return instance;
    }

    public SplashAdManager() {

        Application ctx = AppBootstrap2.getApp();
        this.paddingLeft = DeviceInfoHelper.dpToPxFloat(ctx, 16);
        this.paddingBottom = DeviceInfoHelper.dpToPxFloat(ctx, 100);

        this.state = 1;

        this.timeout = 300;
    }

    public interface Callback2 {
    }
}
