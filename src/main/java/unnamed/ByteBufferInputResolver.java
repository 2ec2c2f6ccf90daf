/*
 * Bridges a CallbackToFutureAdapter future to an encoder byte-buffer input: attachCompleter passes
 * the completer to a task on the encoder's executor, which completes it later, and it returns
 * "fetchData" as the future's debug label.
 */
package unnamed;

import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class ByteBufferInputResolver implements CallbackToFutureAdapter.Resolver {
    public final EncoderImpl.ByteBufferInput byteBufferInput;

    public ByteBufferInputResolver(EncoderImpl.ByteBufferInput byteBufferInput) {
        this.byteBufferInput = byteBufferInput;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        EncoderImpl.ByteBufferInput input = byteBufferInput;
        // 交给编码器的执行器处理
        input.this$0.mEncoderExecutor.execute(() -> input.o0OOoOOO(completer));
        return "fetchData";
    }
}
