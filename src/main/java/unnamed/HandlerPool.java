/*
 * Starts two HandlerThreads and binds one LooperHandler to each looper. Each handler counts
 * messages that have been sent to it but not yet dispatched: the count goes up in
 * sendMessageAtTime and down after dispatchMessage.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public class HandlerPool
{
  public final LooperHandler[] handlers = new LooperHandler[2];

  /**
   * Must run before handlers is read, because its entries stay null until then; calling it twice
   * starts new threads and replaces the handlers.
   */
  public void start()
  {
    for (int i = 0; i < handlers.length; i++)
    {
      // 创建线程类
      HandlerThread thread = new HandlerThread(StringUtils2.concatWithInt("com.eltaria.base.HandlerThread-", i));

      // 线程启动
      thread.start();

      // 线程looper的handler池
      handlers[i] = new LooperHandler(thread.getLooper());
    }
  }

  public static class LooperHandler
    extends Handler
  {
    public int pendingCount = 0;

    public LooperHandler(Looper looper)
    {
      super(looper);
    }

    @Override
    public void dispatchMessage(Message message)
    {
      super.dispatchMessage(message);

      pendingCount -= 1;
    }

    @Override
    public boolean sendMessageAtTime(Message msg, long uptimeMillis)
    {
      pendingCount += 1;

      return super.sendMessageAtTime(msg, uptimeMillis);
    }
  }
}
