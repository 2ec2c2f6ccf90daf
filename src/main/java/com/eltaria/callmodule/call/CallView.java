/*
 * Shows an incoming-call screen with contact details and accept and reject controls that report to
 * a CallActionListener. The media is either video drawn into a SurfaceView by an IjkVideoPlayer or
 * a GIF wallpaper loaded with Glide. Callers set type and source before the view is attached,
 * because onAttachedToWindow picks the media path from them. In video mode the player made on
 * attach is started in surfaceChanged, stopped in surfaceDestroyed and released on detach. Accept
 * and reject come either as taps on two buttons or as a drag of the center Lottie view, whose axis
 * follows layoutMode, while getSavedCustomCall separately reads the stored CustomCallEntity from
 * ObjectBox.
 */
package com.eltaria.callmodule.call;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.blankj.utilcode.util.StringUtils;
import com.telravik.tool.image.glide.GlideApp;
import com.eltaria.callmodule.R;
import com.eltaria.callmodule.data.local.ObjectBox;
import com.eltaria.callmodule.data.model.CustomCallEntity;
import com.eltaria.callmodule.ui.media.BaseVideoPlayer;
import com.eltaria.callmodule.ui.media.IjkVideoPlayer;
import com.eltaria.callmodule.ui.view.CallSurfaceView;
import com.eltaria.callmodule.util.SystemUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.objectbox.Box;

import unnamed.ApplicationHolder;
import unnamed.ButtonPostRunnable;
import unnamed.CallButtonPostRunnable;
import unnamed.CallButtonUpdater;
import unnamed.DeviceInfoHelper;
import unnamed.DiskCacheStrategies;
import unnamed.LocationUpdateTask;
import unnamed.PhoneLocationConsumer;
import unnamed.RandomColors;
import unnamed.StringDecoder;
import unnamed.CallVideoSizeListener;

public class CallView extends FrameLayout implements View.OnClickListener, SurfaceHolder.Callback, View.OnTouchListener {

    public CallSurfaceView surfaceView;
    public ImageView wallpaperView;
    public BaseVideoPlayer videoPlayer;
    public TextView contactNameView;
    public TextView phoneNumberView;
    public TextView phoneAreaView;
    public ImageView rejectButton;
    public ImageView acceptButton;
    public LottieAnimationView centerView;
    public LottieAnimationView centerAnimView;

    /**
     * Receives accept and reject; it may stay null, and every call site in this class checks it
     * first.
     */
    public CallActionListener actionListener;
    public View buttonLayout;
    public int layoutMode = 0; // 0:left_right, 1:top_bottom
    /**
     * Drag limits per axis, index 0 for X and 1 for Y, compared against getRawX and getRawY
     * values; this class only reads minBounds, maxBounds and viewLocation, and treats viewLocation
     * as the center view's base position.
     */
    public int[] minBounds = new int[2];
    public int[] maxBounds = new int[2];
    public int[] viewLocation = new int[2];
    public int callType = 0; // 0:video_type, 1:wallpaper
    public int acceptAndRejectWay = 1; // 1:double_button, 2:up_down, 3:left_right

    /**
     * May be null or empty, in which case wallpaper mode loads the bundled default background.
     */
    public String videoSource;
    /**
     * Pixel margin that trims the drag range in onTouch and shifts the accept and reject
     * thresholds.
     */
    public int edgeMargin = DeviceInfoHelper.getDimenPixels(getContext(),  24);
    /**
     * Raw X or raw Y at ACTION_DOWN, depending on layoutMode; move events measure the drag from
     * it.
     */
    public float touchDownPosition = 0.0F;


    public CallView(@NonNull Context context) {
        this(context, null);
    }

    public CallView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here. Inflating with a null parent drops the layout root's own
     * layout_ attributes, so addView gives it default FrameLayout params. Registering the holder
     * callback here lets surfaceChanged start video once the surface exists.
     */
    public CallView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addView(LayoutInflater.from(getContext()).inflate(R.layout.call_view, null));
        surfaceView = findViewById(R.id.surface_view);
        surfaceView.getHolder().addCallback(this);
        wallpaperView = findViewById(R.id.iv_wallpaper);
        contactNameView = findViewById(R.id.tv_contact_name);
        phoneNumberView = findViewById(R.id.tv_phone_number);
        phoneAreaView = findViewById(R.id.tv_phone_area);
        rejectButton = findViewById(R.id.btn_reject);
        acceptButton = findViewById(R.id.btn_accept);
        centerView = findViewById(R.id.btn_center_view);
        centerAnimView = findViewById(R.id.btn_center_anim);
        buttonLayout = findViewById(R.id.button_layout);

        centerView.setRepeatCount(LottieDrawable.INFINITE);
        centerView.setAnimation(StringDecoder.decode(""));//Lottie动画于Json字段
        centerView.setImageAssetsFolder(StringDecoder.decode(""));//动画图片位置
        centerAnimView.setRepeatCount(LottieDrawable.INFINITE);
        centerAnimView.setAnimation(StringDecoder.decode(""));//Lottie动画于Json字段
        centerAnimView.setImageAssetsFolder(StringDecoder.decode(""));//动画图片位置

        rejectButton.setOnClickListener(this);
        acceptButton.setOnClickListener(this);
        centerView.setOnTouchListener(this);

        // Posting defers the CallButtonUpdater work, which receives this view, to a later turn of
        // the UI thread's queue instead of running it inside the constructor.
        rejectButton.post(new CallButtonUpdater(this));

    }

    /**
     * Rebuilds both buttons' ConstraintLayout params around the center view. Mode 1 stacks reject
     * above and accept below it and turns the center animation 90 degrees. Mode 0 puts reject at
     * the parent's start and accept at its end, level with the center, and resets the rotation.
     * Any other mode only stores layoutMode. Fresh params replace the old ones, so no constraint
     * from the other mode stays behind.
     */
    public final void applyLayoutMode(int mode){
        // Returns before anything changes, layoutMode included, if either button is missing.
        if(acceptButton == null || rejectButton == null){
            return;
        }
        // These three runnables receive this view and run later from the queue, so they see the
        // layoutMode and params set below.
        acceptButton.post(new ButtonPostRunnable(this));
        rejectButton.post(new CallButtonPostRunnable(this));
        centerView.post(new LocationUpdateTask(this));

        layoutMode = mode;
        if(mode == 1){
            ConstraintLayout.LayoutParams acceptParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            acceptParams.startToStart = R.id.btn_center_view;
            acceptParams.topToBottom = R.id.btn_center_view;
            acceptParams.topMargin = DeviceInfoHelper.getDimenPixels(getContext(), 10);
            acceptParams.endToEnd = R.id.btn_center_view;
            acceptButton.setLayoutParams(acceptParams);
            acceptButton.requestLayout();

            ConstraintLayout.LayoutParams rejectParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            rejectParams.startToStart = R.id.btn_center_view;
            rejectParams.bottomToTop = R.id.btn_center_view;
            // Tying reject's top to the parent and its bottom to the center view keeps it between
            // the top edge and the center, with 20 above and 10 below.
            rejectParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            rejectParams.bottomMargin = DeviceInfoHelper.getDimenPixels(getContext(),10);
            rejectParams.topMargin = DeviceInfoHelper.getDimenPixels(getContext(), 20);
            rejectParams.endToEnd = R.id.btn_center_view;
            rejectButton.setLayoutParams(rejectParams);
            rejectButton.requestLayout();
            centerAnimView.setRotation(90);

        }else if(mode == 0){
            ConstraintLayout.LayoutParams acceptParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            acceptParams.topToTop = R.id.btn_center_view;
            acceptParams.bottomToBottom = R.id.btn_center_view;
            acceptParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            // Values here go through DeviceInfoHelper.getDimenPixels rather than being used as raw
            // pixels.
            acceptParams.rightMargin = DeviceInfoHelper.getDimenPixels(getContext(), 60);
            acceptButton.setLayoutParams(acceptParams);
            acceptButton.requestLayout();

            ConstraintLayout.LayoutParams rejectParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            rejectParams.topToTop = R.id.btn_center_view;
            rejectParams.bottomToBottom = R.id.btn_center_view;
            rejectParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            rejectParams.leftMargin = DeviceInfoHelper.getDimenPixels(getContext(), 60);
            rejectButton.setLayoutParams(rejectParams);
            rejectButton.requestLayout();
            centerAnimView.setRotation(0);
        }
    }

    public View getButtonLayout() {
        return buttonLayout;
    }

    /**
     * Picks the media path from callType at attach time, so setType and setVideoSource called
     * later do nothing until the next attach. Type 0 shows the surface and makes a player at full
     * volume; any other type shows the wallpaper instead.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        StringDecoder.decode("");
        DeviceInfoHelper.trackEvent2Str(StringDecoder.decode(""), "");
        if (this.callType == 0){
            surfaceView.setVisibility(VISIBLE);
            // Built on the application context; playback waits for surfaceChanged to supply a
            // display.
            videoPlayer = new IjkVideoPlayer(ApplicationHolder.getApplication());
            videoPlayer.setVolume(1, 1);
            videoPlayer.setOnVideoSizeChangedListener(new CallVideoSizeListener(this));
        } else {
            wallpaperView.setVisibility(VISIBLE);
            // Loaded as a GIF, fitted to center, with a random placeholder drawable shown while it
            // loads.
            GlideApp.with(getContext())
                    .asGif()
                    .load(!TextUtils.isEmpty(videoSource) ? videoSource: R.drawable.call_show_bg_default)
                    .fitCenter()
                    .placeholder(RandomColors.randomDrawable())
                    .diskCacheStrategy( DiskCacheStrategies.cacheStrategy)
                    .into(wallpaperView);
        }

    }

    /**
     * Releases the player made on attach; wallpaper mode makes none, so nothing is released there.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        StringDecoder.decode("");
        if (videoPlayer != null) {
            videoPlayer.release();

        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        StringDecoder.decode("");
    }

    /**
     * Runs after the surface is created and on every size or format change. Each call resets the
     * player, binds it to the holder and starts the source again, so playback restarts. For type 0
     * it relies on onAttachedToWindow having made the player.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        StringDecoder.decode("");
        if (callType == 0){
            videoPlayer.reset();
            videoPlayer.setDisplay(holder);
            if (videoPlayer != null) {
                videoPlayer.setVideoSource(videoSource);
                videoPlayer.playVideo();
            }
        }
    }

    /**
     * Stops but does not release the player, so a new surface can start it again through
     * surfaceChanged; release waits for detach.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        StringDecoder.decode("");
        if (callType == 0){
            if(videoPlayer != null){
                videoPlayer.stopVideo();
            }
        }
    }

    /**
     * Button taps act only in double-button mode, way 1. In the drag modes the tap is still passed
     * to trackViewOnClick, but no action fires.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if(acceptAndRejectWay != 1) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v.getId() == R.id.btn_reject) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            if(actionListener != null) {
                // With no listener set, the tap is only tracked.
                actionListener.actionReject();
            }
            DeviceInfoHelper.trackEvent3Str(StringDecoder.decode(""), StringDecoder.decode(""), "");

        } else if (v.getId() == R.id.btn_accept) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            if(actionListener != null) {
                actionListener.actionAccept();
            }
            DeviceInfoHelper.trackEvent3Str(StringDecoder.decode(""), StringDecoder.decode(""), "");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Returns true for the center view so it keeps getting the whole gesture from down to up; any
     * other view gets false, so its default handling goes on.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.btn_reject) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            if(actionListener != null) {
                actionListener.actionReject();
            }
            DeviceInfoHelper.trackEvent3Str(StringDecoder.decode(""), StringDecoder.decode(""), "");
        } else if (v.getId() == R.id.btn_accept) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            if(actionListener != null) {
                actionListener.actionAccept();
            }
            DeviceInfoHelper.trackEvent3Str(StringDecoder.decode(""), StringDecoder.decode(""), "");
        } else if (v.getId() == R.id.btn_center_view) {
            // Drag the center button toward one side to reject or the other to accept
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    centerView.setAlpha(0.5F);
                    // Screen coordinates are used so that moving the view does not shift the
                    // reference point.
                    touchDownPosition = layoutMode == 0 ? event.getRawX() : event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if(layoutMode == 0) {
                        float endTranslationX = event.getRawX() - touchDownPosition;
                        // The view follows the finger while its new position stays inside the open
                        // range from minBounds - edgeMargin to maxBounds - edgeMargin. For
                        // example, minBounds 100, maxBounds 900, viewLocation 500 and edgeMargin
                        // 24 allow translations from -424 to 376.
                        if (endTranslationX + viewLocation[0] > (minBounds[0] - edgeMargin) && endTranslationX + viewLocation[0] < (maxBounds[0] - edgeMargin) ) {
                            centerView.setTranslationX(endTranslationX);
                        } else {
                            // Outside that range the view is pinned at plus or minus (maxBounds -
                            // viewLocation - edgeMargin), signed by the drag direction: with the
                            // numbers above, a drag of +400 pins at 376 and a drag of -450 at
                            // -376.
                            centerView.setTranslationX(endTranslationX > 0 ? (maxBounds[0] - viewLocation[0] - edgeMargin) : ( -(maxBounds[0] - viewLocation[0]) + edgeMargin ));
                        }
                    } else {
                        // Same clamping on the Y axis, using index 1 of the bounds arrays.
                        float endTranslationY = event.getRawY() -touchDownPosition;
                        if(endTranslationY + viewLocation[1] > (minBounds[1] - edgeMargin) && endTranslationY + viewLocation[1] < (maxBounds[1] - edgeMargin) ) {
                            centerView.setTranslationY(endTranslationY);
                        } else {
                            centerView.setTranslationY(endTranslationY > 0 ? (  maxBounds[1] - viewLocation[1] - edgeMargin ) : ( -(maxBounds[1] - viewLocation[1]) + edgeMargin ));
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // On release the view snaps back, and the decision uses the raw finger
                    // position rather than the translation. At or before minBounds + edgeMargin it
                    // rejects, and at or beyond maxBounds + edgeMargin it accepts. With minBounds
                    // 100, maxBounds 900 and edgeMargin 24, lifting at x 110 rejects, at 930
                    // accepts, and at 500 does neither.
                    centerView.setAlpha(1);
                    if(layoutMode == 0) {
                        float endTranslationX = event.getRawX();
                        centerView.setTranslationX(0);
                        if (endTranslationX <= (minBounds[0] + edgeMargin)) {
                            if (actionListener != null) {
                                actionListener.actionReject();
                            }
                        } else if ( endTranslationX >= (maxBounds[0] + edgeMargin)) {
                            if (actionListener != null) {
                                actionListener.actionAccept();
                            }
                        }
                    } else {
                        // Vertical mode uses raw Y, so lifting near the top rejects, in line with
                        // mode 1 placing the reject button above the center.
                        float endTranslationY = event.getRawY();
                        centerView.setTranslationY(0);
                        if (endTranslationY <= (minBounds[1] + edgeMargin)) {
                            if (actionListener != null) {
                                actionListener.actionReject();
                            }
                        } else if(endTranslationY >= (maxBounds[1] + edgeMargin)) {
                            if (actionListener != null) {
                                actionListener.actionAccept();
                            }
                        }
                    }
                    break;
            }
            return true;
        }
        return false;
    }

    /**
     * Returns the first stored CustomCallEntity. When the box is empty it returns a new entity
     * with accept way 1, type 0 and the default center, accept and reject images. That default is
     * never put into the box, so each call on an empty box builds a fresh one. ObjectBox.store
     * must be set up before the first call.
     */
    public static CustomCallEntity getSavedCustomCall(){
        // The box is looked up once and cached in a static field shared by all instances.
        if (customCallBox == null){
            customCallBox = ObjectBox.store.boxFor(CustomCallEntity.class);
        }
        CustomCallEntity customCallEntity = customCallBox.query().build().findFirst();
        if (customCallEntity == null){
            customCallEntity = new CustomCallEntity();
            customCallEntity.setWayId(0);
            customCallEntity.setAcceptWay(1);
            customCallEntity.setType(0);
            customCallEntity.setCenterRes(R.mipmap.ic_launcher);
            customCallEntity.setAcceptRes(R.mipmap.ic_call_custom_accept_moren);
            customCallEntity.setRejectRes(R.mipmap.ic_call_custom_reject_moren);
        }
        return customCallEntity;
    }
    /**
     * Static cache for getSavedCustomCall; it stays null until that method first runs.
     */
    public static Box<CustomCallEntity> customCallBox;
    @SuppressLint("")
    public void setPhoneNumber(String phone) {
        // Null or empty becomes an empty string, so the text view and both lookups never receive
        // null.
        if(StringUtils.isEmpty(phone)){
            phone = "";
        }
        phoneNumberView.setText(phone);
        SystemUtil.queryPhoneNumberInfo(getContext(), phone, new PhoneLocationConsumer(this));

        String contactName = StringDecoder.decode("");
        int checkPermission = ContextCompat.checkSelfPermission(getContext(), StringDecoder.decode(""));
        if(checkPermission == PackageManager.PERMISSION_GRANTED){
            String[] projection = { StringDecoder.decode(""), StringDecoder.decode("")};
            ContentResolver contentResolver = getContext().getContentResolver();
            if(contentResolver != null){
                Cursor cursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        projection, null, null, null);
                // Reads rows until the first match. Only spaces are removed from the stored number
                // before an exact comparison, so a stored "555 0100" matches "5550100" but
                // "555-0100" does not.
                while (cursor != null && cursor.moveToNext()) {
                    String numberIndex = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    if (!TextUtils.isEmpty(numberIndex) && TextUtils.equals(phone, numberIndex.replace(" ", ""))) {
                        contactName = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                        break;
                    }
                }
                // Closed after the loop, whether it ended on a match or ran out of rows.
                if (null != cursor && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
        contactNameView.setText(contactName);
    }

    public void setVideoSource(String resId) {
        this.videoSource = resId;
    }

    public void setType(int type) {
        this.callType = type;
    }

    /**
     * Way 2 shows and animates the center drag control in the top-bottom layout, and way 3 does
     * the same in the left-right layout. Any other way, 1 included, hides and pauses it and uses
     * the left-right placement. onClick reads the stored way to decide whether button taps act.
     */
    public void setAcceptAndRejectWay(int way) {
        this.acceptAndRejectWay = way;
        if(way == 2){
            if(centerView != null) {
                centerView.setVisibility(VISIBLE);
                centerView.playAnimation();
                centerAnimView.setVisibility(VISIBLE);
                centerAnimView.playAnimation();
            }
            applyLayoutMode(1);
        }else if(way == 3){
            if(centerView != null){
                centerView.setVisibility(VISIBLE);
                centerView.playAnimation();
                centerAnimView.setVisibility(VISIBLE);
                centerAnimView.playAnimation();
            }
            applyLayoutMode(0);
        } else {
            if(centerView != null) {
                centerView.setVisibility(INVISIBLE);
                centerView.pauseAnimation();
                centerAnimView.setVisibility(INVISIBLE);
                centerAnimView.pauseAnimation();
            }
            applyLayoutMode(0);
        }
    }

    public void setOnUserActionListener(CallActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * Callbacks for the user's choice; both the tap path and the drag path call them from
     * UI-thread event handlers.
     */
    public interface CallActionListener {
        void actionReject();
        void actionAccept();
    }

}
