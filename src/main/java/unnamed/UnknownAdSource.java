package unnamed;

import android.content.Context;

/** The source of an ad platform whose SDK is not in the app: it loads nothing. */
public class UnknownAdSource extends AdSource2 {
    public final String sourceType;

    public UnknownAdSource(String sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public String getSourceType() {
        return sourceType;
    }

    @Override
    public void init(Context context, AdConfig adConfig) {
    }
}
