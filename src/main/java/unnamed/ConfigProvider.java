/*
 * Routed provider contract that applies configuration from a context and a debug flag.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ConfigProvider extends IProvider {
   void configure(Context context, boolean debug);
}
