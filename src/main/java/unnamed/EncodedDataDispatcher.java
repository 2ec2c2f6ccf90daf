/*
 * Wraps a single encoded-data delivery in a Runnable so it can be run elsewhere, such as on an
 * executor; running it passes the stored data to the stored encoder callback.
 */
package unnamed;

import androidx.camera.video.internal.encoder.EncodedDataImpl;
import androidx.camera.video.internal.encoder.EncoderCallback;

public final class EncodedDataDispatcher implements Runnable {

    public final EncoderCallback mCallback;
    public final EncodedDataImpl mEncodedData;

    public EncodedDataDispatcher(EncoderCallback callback,
            EncodedDataImpl encodedData) {
        mCallback = callback;
        mEncodedData = encodedData;
    }

    @Override
    public void run() {
        mCallback.onEncodedData(mEncodedData);
    }
}
