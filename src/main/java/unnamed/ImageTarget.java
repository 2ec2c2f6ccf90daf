/*
 * Fixed-size Glide target that, once its resource is ready, posts itself to a main-looper handler.
 * The handler then asks the owning request manager to clear it, so clearing happens in a later
 * main-thread message rather than inside the ready callback.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ImageTarget<Z> extends SizeReadyTarget<Z> {

    public final ImageRequestManager owner;

    public ImageTarget(ImageRequestManager owner, int width, int height) {
        super(width, height);
        this.owner = owner;
    }

    @Override
    public void onResourceReady(@NonNull Z resource, @Nullable ResourceTransition<? super Z> transition) {
        // Message code 1 with this target as obj is the only message the handler acts on.
        MAIN_HANDLER.obtainMessage(1, this).sendToTarget();
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }

    public static final Handler MAIN_HANDLER =
            new Handler(
                    Looper.getMainLooper(),
                    new Handler.Callback() {

                        @Override
                        public boolean handleMessage(Message message) {
                            // Any other code returns false, leaving the message unhandled by this
                            // callback.
                            if (message.what == 1) {
                                ImageTarget target = (ImageTarget) message.obj;
                                target.owner.clear(target);
                                return true;
                            }

                            return false;
                        }
                    });
}
