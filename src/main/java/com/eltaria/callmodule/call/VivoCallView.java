/*
 * Shows an incoming-call screen as a frame layout that either plays a video on a surface or loads
 * an image wallpaper, chosen by type, and fills in the caller's number and contact name. Callers
 * set type and videoSource before the view is attached, since onAttachedToWindow reads both. For
 * video, the player is created on attach, bound to the surface and started in surfaceChanged,
 * stopped in surfaceDestroyed and released on detach.
 */
package com.eltaria.callmodule.call;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.telravik.tool.image.glide.GlideApp;
import com.eltaria.callmodule.R;
import com.eltaria.callmodule.ui.media.BaseVideoPlayer;
import com.eltaria.callmodule.ui.media.IjkVideoPlayer;
import com.eltaria.callmodule.ui.view.CallSurfaceView;
import com.eltaria.callmodule.util.SystemUtil;

import unnamed.DeviceInfoHelper;
import unnamed.DiskCacheStrategies;
import unnamed.PhoneInfoConsumer;
import unnamed.RandomColors;
import unnamed.StringDecoder;
import unnamed.TransitionFactory;
import unnamed.CallVideoSizeListener;

/**
 * @des vivo 控件
 */
public class VivoCallView extends FrameLayout implements SurfaceHolder.Callback {

    /**
     * Every constructor inflates the layout and binds the child views, so the view fields are
     * assigned once construction ends.
     */
    public VivoCallView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public VivoCallView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public VivoCallView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public CallSurfaceView surfaceView;
    public ImageView wallpaperView;

    public TextView contactNameView;
    public TextView phoneNumberView;
    public TextView phoneAreaView;

    public BaseVideoPlayer videoPlayer; // 视频播放工具

    /**
     * Any value other than 0 takes the image path, not only 1.
     */
    public int type = 0; // vivo 视频（0）/ 图片（1）

    @SuppressLint("InflateParams")
    public final void initViews() {
        // Inflating with a null parent and then adding the result nests the layout inside this
        // frame. The holder callback routes surface lifecycle events to this view's methods below.
        addView(LayoutInflater.from(getContext()).inflate(R.layout.vivo_call_view, null));
        surfaceView = findViewById(R.id.surface_view);
        surfaceView.getHolder().addCallback(this);
        wallpaperView = findViewById(R.id.iv_wallpaper);
        contactNameView = findViewById(R.id.tv_contact_name);
        phoneNumberView = findViewById(R.id.tv_phone_number);
        phoneAreaView = findViewById(R.id.tv_phone_area);
    }

    /**
     * For images, a null or empty value falls back to the default background drawable.
     */
    public String videoSource;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        StringDecoder.decode("");
        DeviceInfoHelper.trackEvent2Str(StringDecoder.decode(""), "");
        // This check runs on every attach, so a reattached view gets a fresh player, and detach
        // releases the previous one.
        if (type == 0) {
            surfaceView.setVisibility(VISIBLE);
            videoPlayer = new IjkVideoPlayer(getContext());
            videoPlayer.setVolume(1f, 1f);
            videoPlayer.setOnVideoSizeChangedListener(new CallVideoSizeListener(this));
        } else {
            wallpaperView.setVisibility(VISIBLE);
            // The image is decoded as a bitmap and scaled with fitCenter, showing the RandomColors
            // placeholder until it arrives.
            GlideApp.with(getContext())
                    .asBitmap()
                    .load(!TextUtils.isEmpty(videoSource) ? videoSource : Integer.valueOf(R.drawable.call_show_bg_default))
                    .fitCenter()
                    .placeholder(RandomColors.randomDrawable())
                    .diskCacheStrategy(DiskCacheStrategies.DEFAULT)
                    .transition(TransitionFactory.bitmapTransition())
                    .into(wallpaperView);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        StringDecoder.decode("");
        // The player exists only if the video branch ran, so an image view reaches here with
        // videoPlayer still null.
        if (videoPlayer != null) {
            videoPlayer.release();
        }
    }

    @SuppressLint({"", "Recycle"})
    public void setPhoneNumber(String phoneNumber) {
        // A null or empty number becomes empty text, so the display and the contact comparison
        // below never see null.
        if (StringUtils.isEmpty(phoneNumber)) {
            phoneNumber = "";
        }
        phoneNumberView.setText(phoneNumber);

        SystemUtil.queryPhoneNumberInfo(getContext(), phoneNumber, new PhoneInfoConsumer(this));

        String[] projection = new String[]{StringDecoder.decode(""), StringDecoder.decode("")};
        // The query has no selection, so every phone row in the contacts provider is scanned in
        // turn.
        Cursor cursor = getContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null);
        // The name stays at this default when the cursor is null or no row matches.
        String contactName = StringDecoder.decode("");
        while (cursor != null && cursor.moveToNext()) {
            String number = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
            // Spaces are removed from the stored number before an exact match, so a stored "138
            // 0000 1111" matches "13800001111", but dashes or a country prefix still block a
            // match. The first matching row wins.
            if (!TextUtils.isEmpty(number) && TextUtils.equals(phoneNumber, number.replace(" ", ""))) {
                contactName = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                break;
            }
        }
        contactNameView.setText(contactName);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideoSource(String source) {
        videoSource = source;
    }

    /* *****************************  surface 监听 */

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        StringDecoder.decode("");
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        StringDecoder.decode("");
        // Each surface change resets the player, attaches the current holder and starts
        // videoSource again, so a resize restarts playback.
        if (type == 0) {
            videoPlayer.reset();
            videoPlayer.setDisplay(holder);
            if (videoPlayer != null) {
                videoPlayer.setVideoSource(videoSource);
                videoPlayer.playVideo();
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        StringDecoder.decode("");
        // Playback only stops here. The player is released later, on detach.
        if (type == 0) {
            if (videoPlayer != null) {
                videoPlayer.stopVideo();
            }
        }
    }
}
