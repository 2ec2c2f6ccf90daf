/*
 * A NetworkRequestBase built from a Context whose base URL is a decoded string, produced again on
 * each call.
 */
package unnamed;

import android.content.Context;

public class ContextNamedTask extends NetworkRequestBase {
    
    public ContextNamedTask(Context context) {
        super(context);

        StringDecoder.decode("");
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode("");
    }

}
