package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NativeAdItem extends AdAdapter<NativeUnifiedADData> {
    public final String pageTag;
    public final String pageName;
    public final String placement;
    public VideoOption videoOption;
    public MediaView mediaView;
    public static final int cornerRadiusPx = DensityUtils.dpToPx(15.0f);

    public NativeAdItem(NativeUnifiedADData adData, VideoOption videoOption, String pageTag, String pageName, String placement, AdEventListener2 callback) {
        super(adData, callback);
        this.pageTag = pageTag;
        this.pageName = pageName;
        this.placement = placement;
        this.videoOption = videoOption;
    }

    public NativeAdItem(NativeUnifiedADData adData, String pageTag, String pageName, String placement, AdEventListener2 callback) {
        super(adData, callback);
        this.pageTag = pageTag;
        this.pageName = pageName;
        this.placement = placement;
        this.videoOption = null;
    }


    @Override
    public int getAdStyle() {
        return 0;
    }

    @Override
    public boolean isAppAd() {
        return adData.isAppAd();
    }

    @Override
    public void bindClickView(@NonNull ViewGroup viewGroup, @NonNull View clickView) {
        boolean hasGDTMethod = false;
        try {
            AdAdapter.class.getDeclaredMethod(StringDecoder.decode(""), ViewGroup.class, List.class);
            hasGDTMethod = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        if (!hasGDTMethod) {
            StringDecoder.decode("");
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickView);
            bindAdToView2(viewGroup, clickViews);
        }
    }

    @Override
    public List<String> getImageUrls() {
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            List<String> imgList = adData.getImgList();
            if (imgList != null && !imgList.isEmpty()) {
                imageUrls.addAll(imgList);
            } else {
                imageUrls.add(adData.getImgUrl());
            }
        }
        return imageUrls;
    }


    @Override
    public void bindAdToView2(@NonNull ViewGroup viewGroup, @NonNull List<View> clickViews) {
        if (viewGroup == null && clickViews != null && clickViews.size() > 0) {
            return;
        }
        Context context = viewGroup.getContext();
        NativeAdContainer nativeAdContainer = null;
        ViewParent vp = viewGroup.getParent();
        int max = 5;
        int i = 0;
        while (i <= max) {
            if (vp instanceof NativeAdContainer) {
                nativeAdContainer = (NativeAdContainer) vp;
                break;
            } else if (vp != null) {
                vp = vp.getParent();
            }
            i++;
        }

        List<View> finalClickViews = clickViews;
        if (nativeAdContainer == null) {
            View clickView;
            nativeAdContainer = new NativeAdContainer(context);
            viewGroup.addView(nativeAdContainer, -1, -1);
            clickView = new View(context);
            finalClickViews = new ArrayList<>();
            finalClickViews.add(clickView);
            nativeAdContainer.addView(clickView, cornerRadiusPx, cornerRadiusPx);
            clickViews.get(0).setOnClickListener(new ClickPerformer(clickView));
        }

        StringDecoder.decode("");
        clickViews.size();
        adData.bindAdToView(context, nativeAdContainer, null, finalClickViews);
        adData.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                NativeAdItem.this.onAdShow();
            }

            @Override
            public void onADClicked() {
                NativeAdItem.this.onAdClick();
            }

            @Override
            public void onADError(AdError adError) {
                adError.getErrorCode();
                StringDecoder.decode("");
                adError.getErrorMsg();
                AdStatsManager statsManager = AdStatsManager.getInstance(AppBootstrap2.getApp());
                String tag = NativeAdItem.this.pageTag;
                Objects.requireNonNull(StatsConfig.get(statsManager.appContext).options);
            }

            @Override
            public void onADStatusChanged() {

            }
        });

        if (mediaView != null) {
            if (videoOption == null) {
                videoOption = new VideoOption.Builder().build();
            }

            adData.bindMediaView(mediaView, videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoInit() {

                }

                @Override
                public void onVideoLoading() {

                }

                @Override
                public void onVideoReady() {

                }

                @Override
                public void onVideoLoaded(int i) {

                }

                @Override
                public void onVideoStart() {

                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoResume() {

                }

                @Override
                public void onVideoCompleted() {

                }

                @Override
                public void onVideoError(AdError adError) {

                }

                @Override
                public void onVideoStop() {

                }

                @Override
                public void onVideoClicked() {

                }
            });
        }//视频播放相关回调

    }

    @Override
    public String getDescription() {
        return adData.getDesc();
    }

    @Override
    public String getActionText() {
        return StringDecoder.decode("");
    }

    @Override
    public void destroyAd() {
        if (adData != null) {
            try {
                (adData).destroy();
            } catch (Exception e) {
            }

        }
    }

    @Override
    public String getAppNameOrTitle() {
        String name;
        if (adData.getAppMiitInfo() != null && !TextUtils.isEmpty((adData).getAppMiitInfo().getAppName())) {
            name = (adData).getAppMiitInfo().getAppName();
        } else {
            name = (adData).getTitle();
        }

        return name;
    }

    @Override
    public String getTitle() {
        return (adData).getTitle();
    }

    @Override
    public String getIconUrl() {
        return adData.getIconUrl();
    }

    @Override
    public View getMediaView() {
        // pattern type 2 is a video ad
        if (adData.getAdPatternType() == 2) {
            if (mediaView == null) {
                mediaView = new MediaView(AppBootstrap2.getApp());
            }
            return mediaView;
        }

        return null;
    }
}
