package unnamed;

import android.content.Context;

/** The app maker's own ad platform, always present: its name is a hidden string. */
public class InnerAdSource extends AdSource2 {
    @Override
    public String getSourceType() {
        return StringDecoder.decode("");
    }

    @Override
    public void init(Context context, AdConfig adConfig) {
    }
}
