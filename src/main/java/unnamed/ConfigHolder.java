/*
 * Holds a static instance slot, a storage object built from a context, and an initialized flag
 * that starts false.
 */
package unnamed;

import android.content.Context;

public class ConfigHolder {
  public static ConfigHolder instance;
  public final ConfigStorage storage;
  public boolean initialized;

  public ConfigHolder(Context context) {
    this.storage = new ConfigStorage(context);
    this.initialized = false;
  }

}
