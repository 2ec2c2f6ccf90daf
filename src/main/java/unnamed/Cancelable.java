/*
 * Contract for cancellable work. It also defines a nested callback through which a fetcher reports
 * fetched data with its keys, reports a failure with its exception, or asks to be rescheduled.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;

public interface Cancelable {
    void cancel();

    boolean isCancelled();

    interface FetchCallback {
        void onDataFetcherReady(CacheKey sourceKey, @Nullable Object data, DataFetcher<?> fetcher, DataSource dataSource, CacheKey attemptedKey);

        void onLoadFailed(CacheKey attemptedKey, Exception e, DataFetcher<?> fetcher, DataSource dataSource);

        void reschedule();
    }
}
