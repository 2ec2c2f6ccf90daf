/*
 * ARouter provider service whose implementers load module handles from a given Android context.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ContextProvider extends IProvider{
    void loadModuleHandles(Context context);
}
