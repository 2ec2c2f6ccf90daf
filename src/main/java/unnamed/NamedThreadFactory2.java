/*
 * Creates non-daemon threads at a fixed priority, all in the constructing thread's group. Each
 * factory takes the next value of the static poolNumber counter, which starts at 1, into its name
 * prefix. Each factory also has its own threadNumber counter for naming threads.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory2 implements ThreadFactory
{
    public static final AtomicInteger poolNumber;
    public final ThreadGroup group;
    public final String namePrefix;
    public final int priority;
    public final AtomicInteger threadNumber;

    public NamedThreadFactory2(int i, String str)
    {
        threadNumber = new AtomicInteger(1);
        priority = i;
        group = Thread.currentThread().getThreadGroup();
        namePrefix = StringUtils2.newBuilderWith(str).append(poolNumber.getAndIncrement()).append("-thread-").toString();
    }

    @Override
    public Thread newThread(Runnable runnable)
    {
        ThreadGroup threadGroup = group;
        StringBuilder append = new StringBuilder().append(namePrefix);
        Thread thread = new Thread(threadGroup, runnable, StringUtils2.appendAndIncrement(threadNumber, append), 0L);
        // Daemon status is inherited from the creating thread, so it is reset here.
        if (thread.isDaemon())
        {
            thread.setDaemon(false);
        }
        // Thread.setPriority rejects values outside 1 to 10. A bad priority therefore fails on the
        // first newThread call, not in the constructor.
        thread.setPriority(priority);
        return thread;
    }

    static
    {
        poolNumber = new AtomicInteger(1);
    }
}
