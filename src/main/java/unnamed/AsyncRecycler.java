/*
 * Recycles Glide resources either inline or by posting them to the main looper. The busy flag
 * makes a call that arrives while a recycle is running inline go through the Handler instead of
 * recursing.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class AsyncRecycler {
	private static final int MESSAGE_RECYCLE_RESOURCE = 1;
	public final Handler mainHandler = new Handler(Looper.getMainLooper(), new RecycleCallback());
	public boolean recycling;

	public AsyncRecycler() {
	}
	/**
	 * Synchronized, and reentrant on the same thread. A nested call made from inside
	 * resource.recycle() sees recycling set and is queued. A true second argument always queues.
	 */
	public synchronized void recycle2(Resource<?> resource, boolean isSynchronous) {
		if (recycling || isSynchronous) {
			mainHandler.obtainMessage(MESSAGE_RECYCLE_RESOURCE, resource).sendToTarget();
		} else {
			recycling = true;
			resource.recycle();
			recycling = false;
		}
	}

	public static final class RecycleCallback implements Handler.Callback {
		@Override
		public boolean handleMessage(Message message) {
			if (message.what == MESSAGE_RECYCLE_RESOURCE) {
				Resource<?> resource = (Resource<?>) message.obj;
				resource.recycle();
				return true;
			}
			return false;
		}
	}
}
