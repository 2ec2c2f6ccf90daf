package unnamed;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.DataSource;

/**
 * Creates a {@link Resource} for the given {@link DataSource}.
 *
 * @param <R> The type handled by the created {@link Resource}.
 */
public interface ResourceLoader<R> {
    Resource<R> load(DataSource dataSource, boolean isMemoryCacheable);
}
