package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.xiang.yun.major.adunit.baiducore.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度原生广告
 */
public class BaiduNativeAd extends BaseNativeAd<NativeResponse> {
    public XNativeView xNativeView;//百度的视频view
    public Context context;
    /**
     * 百度原生广告构造
     *
     * @param ad       百度原生广告类
     * @param callback 回调
     */
    public BaiduNativeAd(Context context, NativeResponse ad, AdLoadCallback2 callback) {
        super(ad, callback);
        this.context = context;
    }

    @Override
    public boolean isDownloadAd() {
        return ad.getAdActionType() == 2;
    }

    /**
     *
     * 设置广告元素的所有View
     * @param nativeView
     * @param clickViews
     */
    @Override
    public void bindViews(@NonNull ViewGroup nativeView, @NonNull View clickViews) {
        boolean hasProductionMode = false;
        try {
            BaseNativeAd.class.getDeclaredMethod(StringDecoder.decode(""), new Class[]{ViewGroup.class,List.class});
            hasProductionMode = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!hasProductionMode) {
            StringDecoder.decode("");

            List<View> viewList = new ArrayList<>();
            viewList.add(clickViews);
            registerInteraction(nativeView,viewList);
        }
    }

    @Override
    public List<String> getImageUrls() {
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            if (!TextUtils.isEmpty(ad.getImageUrl())) {
                imageUrls.add(ad.getImageUrl());
            } else {
                if (null != ad.getMultiPicUrls() && ad.getMultiPicUrls().size() > 0) {
                    imageUrls.addAll(ad.getMultiPicUrls());
                }
            }
        }
        return imageUrls;
    }

    @Override
    public void registerInteraction(@NonNull ViewGroup container, @NonNull List<View> list) {
        if (ad != null && list != null && list.size() > 0) {
            if (container ==null) {
                View view = list.get(0);
                if (view instanceof ViewGroup){
                    container = (ViewGroup) view;
                }else if(view.getParent() != null){
                    container = (ViewGroup) view.getParent();
                }
            }

            //百度自渲染
            final ViewGroup finalContainer = container;
                ad.
                registerViewForInteraction(container, list, list, new NativeResponse.AdInteractionListener() {

                        @Override
                        public void onADExposed() {
                            StringDecoder.decode("");
                            //自渲染的广告，手动上报曝光
                            ad.recordImpression(finalContainer);
                            onExposed();
                        }

                        @Override
                        public void onADExposureFailed(int reason) {
                            String msg = StringDecoder.decode("");
                            switch (reason) {
                                case 1:
                                    msg = StringDecoder.decode("");
                                    break;
                                case 3:
                                    msg = StringDecoder.decode("");
                                    break;
                                case 4:
                                    msg = StringDecoder.decode("");
                                    break;
                                case 5:
                                    msg = StringDecoder.decode("");
                                    break;
                            }
                            BaiduNativeAd nativeAd = BaiduNativeAd.this;
                            AdError2 error = new AdError2(reason, msg);
                            TaskDispatcher.post(new AdFailTask(nativeAd, error), false);
                        }

                        @Override
                        public void onADStatusChanged() {
                            StringDecoder.decode("");
                        }

                        @Override
                        public void onAdClick() {
                            StringDecoder.decode("");
                            onClick();
                        }

                        @Override
                        public void onAdUnionClick() {
                            StringDecoder.decode("");
                        }
                    });
        }
    }

    @Override
    public void release() {

    }

    @Override
    public String getDescription() {
        return ad.getDesc();
    }

    @Override
    public int getAdLogoResId() {
        return R.mipmap.xysdk_module_baidu_ad_logo;
    }

    @Override
    public String getButtonText() {
        int buttonText = ad.getAdActionType() == 2 ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        return AppContext.getContext().getResources().getString(buttonText);
    }

    @Override
    public String getBaiduLogoUrl() {
        String url = StringDecoder.decode("");
        url = ad.getBaiduLogoUrl();
        return ad.getBaiduLogoUrl();
    }

    @Override
    public String getTitle() {
        return ad.getTitle();
    }

    @Override
    public String getBrandName() {
        return ad.getBrandName();
    }

    @Override
    public String getIconUrl() {
        return ad.getIconUrl();
    }

    @Override
    public View getVideoView() {
        if(TextUtils.isEmpty(ad.getVideoUrl())||ad.getDuration()<=0){
            StringDecoder.decode("");
            return null;
        }
        if(context==null){
            StringDecoder.decode("");
            return null;
        }
        if(xNativeView==null){
            xNativeView = new XNativeView(context);
            //设置视频播放时是否显示进度条
            xNativeView.setShowProgress(true);
            // 设置播放时进度条颜色
            xNativeView.setProgressBarColor(Color.GRAY);
            //设置播放时进度条后边缘背景色颜色
            xNativeView.setProgressBackgroundColor(Color.BLACK);
            //设置进度条高度，单位为dp
            xNativeView.setProgressHeightInDp(1);

            xNativeView.setNativeItem(ad);
            //渲染代码
            xNativeView.render();

        }

        return xNativeView;
    }

}
