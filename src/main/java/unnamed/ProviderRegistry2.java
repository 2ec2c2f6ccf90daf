/*
 * Lazily created, process-wide registry holding a list with a daily-limit provider followed by a
 * source-list provider.
 */
package unnamed;

import java.util.ArrayList;

public class ProviderRegistry2 {
    public static volatile ProviderRegistry2 instance;
    public ArrayList<AdProvider> providers;
    public ProviderRegistry2() {
        providers = new ArrayList<>();
        providers.add(new DailyLimitProvider());
        providers.add(new SourceListProvider());
    }
    public static ProviderRegistry2 getInstance() {
        // Double-checked locking: the volatile field makes a fully constructed instance visible to
        // other threads, and the second check inside the lock stops two threads from both creating
        // one.
        if(instance == null) {
            synchronized (ProviderRegistry2.class) {
                if(instance == null) {
                    instance = new ProviderRegistry2();
                }
            }
        }
        return instance;
    }
}
