/*
 * Presses and releases the headset-hook key through the audio service's media key dispatch. It
 * returns true once both events are sent, and false when there is no context or no audio service.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;

/** Answers the ringing call with a headset-hook key press (before Android 8). */
public class LegacyAudioRouter implements RomChecker {
    @Override
    public boolean check(Context context) {
        AudioManager audio = context == null ? null : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audio == null) return false;
        // A down event followed by an up event makes one complete key press.
        audio.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK));
        audio.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK));
        return true;
    }
}
