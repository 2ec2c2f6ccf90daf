/*
 * Fallback ad source with no setup work: it treats every position as non-video and cacheable, and
 * marks itself initialised when constructed.
 */
package unnamed;

import android.content.Context;

public class DefaultVideoAdSource extends AdSource2
{
    @Override
    public void init(final Context context, final AdConfig adConfig) {
    }
    
    @Override
    public boolean isVideoAd(final int n) {
        return false;
    }
    
    @Override
    public boolean canCache(final int n) {
        return true;
    }
    
    @Override
    public String getSourceType() {
        return StringDecoder.decode("");
    }
    
    public DefaultVideoAdSource() {
        super();
        // init has no body, so success is signalled here at construction.
        this.initSucceed();
    }
}
