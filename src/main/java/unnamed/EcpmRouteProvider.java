/*
 * Registers a provider at a fixed route path; its init ignores the context.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;

@Route(
   path = "/toolecpm/ecpm"
)
public class EcpmRouteProvider implements IProvider {
   @Override
   public void init(Context context) {
   }
}
