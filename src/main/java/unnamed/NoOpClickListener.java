package unnamed;

import android.view.View;

/** Takes a click so that it does not fall through to the views below. */
public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public void onClick(View v) {
    }
}
