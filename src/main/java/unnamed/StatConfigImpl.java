package unnamed;

import android.content.Context;

/** The statistics pipeline of one context: owns its reporter and the upload requests. */
public class StatConfigImpl extends AppStorageHelper implements StatConfig, NetworkController {
    public final Context context;
    public final StatReporter holder;

    public StatConfigImpl(Context context) {
        super(context);
        this.context = appContext;
        this.holder = new StatReporter(this);
    }
}
