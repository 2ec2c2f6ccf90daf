/*
 * Gives each thread its own lazily created task queue. The first call on a thread wraps that
 * thread in a ThreadWrapper and stores it in the ThreadLocal. Later calls on the same thread
 * return that same queue.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ThreadLocalEventLoopKt {
   public static final ThreadLocalEventLoopKt INSTANCE = null;
   public static final ThreadLocal<AbstractTaskQueue> eventLoop = new ThreadLocal<>();

   @NotNull
   public static final AbstractTaskQueue getThreadEventLoop() {
      ThreadLocal<AbstractTaskQueue> local = eventLoop;
      AbstractTaskQueue queue = local.get();
      if (queue == null) {
         queue = new ThreadWrapper(Thread.currentThread());
         local.set(queue);
      }

      return queue;
   }
}
