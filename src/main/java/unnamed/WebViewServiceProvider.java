/*
 * ARouter-registered provider that finds BaseModuleProtocolHandle implementations through
 * ServiceLoader and links them into a chain of launch handles. The first handle found is stored in
 * ExternalLauncher.launcher if that slot is empty, and each later handle is attached as the next
 * handle of the one before it. init does nothing.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telravik.tool.web.BaseModuleProtocolHandle;

import java.util.Iterator;
import java.util.ServiceLoader;

@Route(
        path = "/toolwebview/provider/webviewService"
)
public class WebViewServiceProvider implements ContextProvider {
  @Override
  public void init(Context context) {
  }

  @Override
  public void loadModuleHandles(Context context) {
    try {
      Iterator iterator = ServiceLoader.load(BaseModuleProtocolHandle.class, context.getClassLoader()).iterator();

      ProtocolLaunchHandle previousHandle = null;

      // chains the loaded handles, the first one becomes the launcher
      while(iterator.hasNext()) {
        // Each loaded service must also be a ProtocolLaunchHandle; otherwise the cast throws and
        // the catch below ends the loop.
        ProtocolLaunchHandle currentHandle = (ProtocolLaunchHandle)iterator.next();
        StringDecoder.decode("");
        currentHandle.getClass().getSimpleName();
        if (ExternalLauncher.launcher == null) {
          ExternalLauncher.launcher = currentHandle;
        } else if (previousHandle != null) {
          previousHandle.setNextLaunchHandle(currentHandle);
        }
        previousHandle = currentHandle;
      }
    } catch (Exception e) {
      // Any failure, including a failed cast, stops discovery and keeps the links made so far.
      e.printStackTrace();
    }

  }
}
