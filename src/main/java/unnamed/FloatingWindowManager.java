/*
 * Manages one floating overlay view. A lazily created singleton builds layout params for a
 * non-interactive overlay and removes the tracked view through the top activity's window manager.
 * The view is held weakly in viewRef, so it can be collected while tracked. dismiss removes the
 * view if it is still attached, then clears and nulls the reference.
 */
package unnamed;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.lang.ref.WeakReference;

public class FloatingWindowManager {
    public WeakReference<View> viewRef;
    /**
     * volatile lets the double-checked locking in getInstance hand a fully built instance to other
     * threads.
     */
    public static volatile FloatingWindowManager instance = null;

    /**
     * 100 dp converted to pixels once, when the class loads.
     */
    public static final int yOffsetPx = SizeUtils.dp2px(100);

    public static FloatingWindowManager getInstance() {
        if (instance == null) {
            synchronized (FloatingWindowManager.class) {
                if (instance == null) {
                    instance = new FloatingWindowManager();
                }
            }
        }
        return instance;
    }

    //********************************************************************************
    // getWindowManager
    //********************************************************************************

    public final WindowManager getWindowManager() {
        // Without a top activity there is no window manager; dismiss then skips removal but still
        // drops the reference.
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) {
            return null;
        }
        return (WindowManager) topActivity.getSystemService(StringDecoder.decode("WlteV19B"));
    }

    //********************************************************************************
    // createLayoutParams
    //********************************************************************************

    public final WindowManager.LayoutParams createLayoutParams(){
        // 1. 构造参数
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // 3. 构造位置
        layoutParams.y = yOffsetPx;
        // With START|TOP gravity, y counts down from the top edge, so the overlay sits yOffsetPx
        // below it at x 0; the flags below let touches pass through to windows beneath.
        layoutParams.gravity = Gravity.START|Gravity.TOP;
        // 4. 不使用动画
        layoutParams.windowAnimations = 0;
        // 5. 设置Flag：不可聚焦、不可触摸
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        // 6. 设置当前格式
        layoutParams.format = PixelFormat.TRANSPARENT;
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        // 8. 设置宽高
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return layoutParams;
    }

    //********************************************************************************
    // dismiss
    //********************************************************************************

    public void dismiss() {
        if (viewRef == null) {
            return;
        }
        // removeView runs only when the view is still alive and has a parent; its exceptions are
        // printed, not thrown.
        WindowManager windowManager = getWindowManager();
        // 关闭浮动窗口
        if (viewRef.get() != null && viewRef.get().getParent() != null) {
            // 从管理器中移除
            if (windowManager != null) {
                try {
                    windowManager.removeView(viewRef.get());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The reference is dropped whether or not removal happened.
        viewRef.clear();
        viewRef = null;
        // The re-submitted dismiss finds viewRef null at its first check and returns, unless a
        // view was tracked again meanwhile.
        TaskScheduler.execute(this::dismiss);
    }
}
