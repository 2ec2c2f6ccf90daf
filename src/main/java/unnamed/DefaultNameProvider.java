/*
 * A NetworkRequestBase whose only override supplies its base URL from StringDecoder.
 */
package unnamed;

import android.content.Context;

public class DefaultNameProvider extends NetworkRequestBase {
    public DefaultNameProvider(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode("");
    }

}
