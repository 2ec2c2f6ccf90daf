package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.pool.FactoryPools;

import java.util.ArrayList;

/**
 * A simple factory that returns a new instance of {@link ArrayList}.
 */
public class ListFactory implements FactoryPools.Factory {
    @NonNull
    @Override
    public Object create() {
        return new ArrayList<>();
    }
}
