/*
 * A shared observer whose onChanged casts the emitted value to Boolean and reads
 * NewUserUnlockActivity.defaultValue without using either.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.eltaria.callmodule.guide.unlock.NewUserUnlockActivity;

public final class NewUserUnlockObserver implements Observer {
    public static final NewUserUnlockObserver INSTANCE = new NewUserUnlockObserver();

    @Override
    public final void onChanged(Object obj) {
        // A non-Boolean emission throws ClassCastException here.
        Boolean unlocked = (Boolean) obj;
        int state = NewUserUnlockActivity.defaultValue;
    }
}
