/*
 * Pairs an ad configuration with the wall-clock time it was captured, so a cache holding these
 * entries can judge an entry's age from createdTime.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AdCacheEntry2 {
    public AdConfig2 config;
    public long createdTime;

    public AdCacheEntry2() {

    }

    public AdCacheEntry2(AdConfig2 config) {
        this.config = config;
        this.createdTime = System.currentTimeMillis();
        if (AppContext.isDebug()) {
            // 24 * 60 * 60 * 1000 is one day in milliseconds, so this date is one day after
            // createdTime; the branch runs only when AppContext.isDebug() is true.
            Date date = new Date(this.createdTime + 24 * 60 * 60 * 1000);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.SIMPLIFIED_CHINESE);
            simpleDateFormat.format(date);
            StringDecoder.decode("");
            StringDecoder.decode("");
        }

    }
}
