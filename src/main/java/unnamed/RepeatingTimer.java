/*
 * Runs task repeatedly through a Handler in which message 3 is the tick: it runs the task and
 * re-posts itself after period milliseconds. Message 1 posts the first tick after startDelay,
 * message 2 after period, and message 0 drops pending ticks before posting a new one. A preference
 * flag loaded at construction records that a startDelay tick has run; stop, while running, posts
 * message 2 if the flag is set and 1 otherwise, then clears running.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

public class RepeatingTimer {
    public PreferenceStore3 prefs;
    public long period;
    public long startDelay;
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so construction needs a
     * thread that has one.
     */
    public Handler timerHandler = new RepeatingTimer.TimerHandler();
    public boolean running;
    public boolean flagSaved;
    public Runnable task;

    public RepeatingTimer() {
        this.prefs = new PreferenceStore3(AppBootstrap2.getApp(), StringDecoder.decode(""));
        this.flagSaved = this.prefs.preferences.getBoolean(StringDecoder.decode(""), false);
        this.running = true;
    }

    public class TimerHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what) {
                case 0:
                    this.removeMessages(3);
                    this.sendEmptyMessageDelayed(3, RepeatingTimer.this.period);
                    break;
                case 1:
                    Message msgDelayed = Message.obtain();
                    msgDelayed.what = 3;
                    // arg1 marks this tick as the delayed first one, while ticks from
                    // sendEmptyMessageDelayed carry 0; with a startDelay of 0 every tick matches.
                    msgDelayed.arg1 = (int)RepeatingTimer.this.startDelay;
                    this.sendMessageDelayed(msgDelayed, RepeatingTimer.this.startDelay);
                    break;
                case 2:
                    this.sendEmptyMessageDelayed(3, RepeatingTimer.this.period);
                    break;
                case 3:
                    RepeatingTimer.this.task.run();
                    // the first tick carries the start delay in arg1
                    if ((long)msg.arg1 == RepeatingTimer.this.startDelay) {
                        RepeatingTimer.this.persistFlag();
                    }

                    this.sendEmptyMessageDelayed(3, RepeatingTimer.this.period);
            }

        }
    }

    public void stop() {
        if (this.running) {
            if (this.flagSaved) {
                this.timerHandler.sendEmptyMessage(2);
            } else {
                this.timerHandler.sendEmptyMessage(1);
            }
        }

        StringDecoder.decode("");
        StringDecoder.decode("");
        this.running = false;
    }

    public final void persistFlag() {
        this.flagSaved = true;
        PreferenceStore3 prefs = this.prefs;
        String key = StringDecoder.decode("");
        SharedPreferences.Editor editor = prefs.preferences.edit();
        editor.putBoolean(key, true);
        editor.commit();
    }
}
