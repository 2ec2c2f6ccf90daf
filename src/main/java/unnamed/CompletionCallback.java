/*
 * Bridges MediaPlayer's completion event to a Kotlin no-argument function, invoked on each
 * completion; a null function turns completion into a no-op.
 */
package unnamed;

import android.media.MediaPlayer;

import kotlin.jvm.functions.Function0;

public final class CompletionCallback implements MediaPlayer.OnCompletionListener {
  public final Function0 callback;

  public CompletionCallback(Function0 function0) {
    this.callback = function0;
  }

  @Override
  public final void onCompletion(final MediaPlayer mediaPlayer) {
    Function0 function0 = this.callback;
    if (function0 != null) {
      function0.invoke();
    }
  }
}
