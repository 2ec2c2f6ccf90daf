/*
 * Contract between ad code and the screen that hosts an ad. It exposes the hosting Activity and
 * the ViewGroups that ads go into, setters for loading, visibility, interaction, progress and
 * cancel state, and calls to load or show an AdModuleExcitationBean. It also receives callbacks
 * for each stage of an ad's life.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.xiang.yun.common.base.beans.AdModuleExcitationBean;

public interface AdContainerView {

    Activity getActivity();

    void setLoading(boolean bool);

    void setVisible(boolean bool);

    void setInteractive(boolean bool);

    void setProgress(int progress);

    void setCancelable(boolean bool);

    void loadExcitationAd(AdModuleExcitationBean adModuleExcitationBean);

    void reload();

    void setActionButtons(String str);

    void onAdFailed();

    void onAdShown();

    void onAdClicked();

    void onAdFinished();

    void showExcitationAd(AdModuleExcitationBean adModuleExcitationBean);

    void close();

    void onAdLoaded();

    ViewGroup getBannerContainer();

    void hideAdContainer();

    ViewGroup getNativeAdGroup();
}
