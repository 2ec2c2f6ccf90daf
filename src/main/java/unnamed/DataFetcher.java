package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

/**
 * Fetches data of type {@code T}.
 *
 * @param <T> The type of the data that will be fetched.
 */
public interface DataFetcher<T> {
  /** Receives the result of a load. */
  interface DataCallback<T> {
    void onDataReady(@Nullable T data);

    void onLoadFailed(@NonNull Exception e);
  }

  void loadData(@NonNull Priority priority, @NonNull DataCallback<? super T> callback);

  void cleanup();

  @NonNull
  Class<T> getDataClass();

  void cancel();

  @NonNull
  DataSource getDataSource();
}
