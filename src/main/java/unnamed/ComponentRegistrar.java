package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/**
 * Interface for registering custom classes with the registry interface.
 */
@Deprecated
public interface ComponentRegistrar {

  /**
   * Register custom classes with the registry interface.
   *
   * @param context Context for initialize any items that we need to register
   * @param glide   ImageLoader2
   * @param registry The registry to register the classes with
   */
  void registerComponents(@NonNull Context context, @NonNull Glide glide,
                          @NonNull Registry registry);

}
