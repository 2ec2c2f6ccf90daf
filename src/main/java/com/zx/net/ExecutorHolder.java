/*
 * A singleton, created through SchedulerHolder's class initialisation, that owns one scheduled
 * pool of two threads and three single-thread pools with unbounded queues. Each pool names its
 * threads and installs a handler that logs uncaught throwables with the thread name. Tasks on one
 * single-thread pool run one at a time in the order they were submitted, apart from the other
 * pools.
 */
package com.zx.net;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import static unnamed.StringDecoder.decode;

public class ExecutorHolder {
    /**
     * Static and starting at 1, so scheduler threads are numbered 1, 2 and onward in the order
     * they are created. Only the scheduler's factory reads it.
     */
    public static final AtomicInteger threadCounter = new AtomicInteger( 1 );
    public ScheduledThreadPoolExecutor scheduler;
    public ThreadPoolExecutor primaryExecutor;
    public ThreadPoolExecutor secondaryExecutor;
    public ThreadPoolExecutor tertiaryExecutor;

    /**
     * The JVM creates the instance on first access to this nested class and does so once, with no
     * explicit locking.
     */
    public static class SchedulerHolder {
        public static final ExecutorHolder instance = new ExecutorHolder();
    }

    public ExecutorHolder() {
        // Core size 2 lets at most two scheduled tasks run at once; later tasks wait in the
        // scheduler's queue.
        this.scheduler = new ScheduledThreadPoolExecutor( 2, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread( runnable );
                thread.setName( LogBuilder.create( decode( "" ) ).append( ExecutorHolder.threadCounter.getAndIncrement() ).toString() );
                // This handler only sees throwables from tasks passed to execute. With submit, the
                // Future keeps the throwable instead.
                thread.setUncaughtExceptionHandler( new Thread.UncaughtExceptionHandler() {
                    @Override
                    public void uncaughtException(Thread thread, Throwable throwable) {
                        Logger2.logError( LogBuilder.create( decode( "" ) ).append( thread.getName() ).toString(), throwable );
                    }
                } );
                return thread;
            }
        } );

        // Core and maximum size 1 with an unbounded LinkedBlockingQueue give one worker thread.
        // New tasks queue without limit instead of being rejected.
        this.primaryExecutor = new ThreadPoolExecutor( 1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread( runnable );
                // The name is fixed because the pool holds at most one thread at a time. A thread
                // that replaces one killed by a task exception reuses the name.
                thread.setName( decode( "" ) );
                thread.setUncaughtExceptionHandler( new Thread.UncaughtExceptionHandler() {
                    @Override
                    public void uncaughtException(Thread thread, Throwable throwable) {
                        Logger2.logError( LogBuilder.create( decode( "" ) ).append( thread.getName() ).toString(), throwable );
                    }
                } );
                return thread;
            }
        } );

        // Set up like primaryExecutor but with its own thread, so its tasks never wait behind
        // tasks on primaryExecutor.
        this.secondaryExecutor = new ThreadPoolExecutor( 1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread( runnable );
                thread.setName( decode( "" ) );
                thread.setUncaughtExceptionHandler( new Thread.UncaughtExceptionHandler() {
                    @Override
                    public void uncaughtException(Thread thread, Throwable throwable) {
                        Logger2.logError( LogBuilder.create( decode( "" ) ).append( thread.getName() ).toString(), throwable );
                    }
                } );
                return thread;
            }
        } );

        // Set up like the other single-thread pools, with a separate queue and thread of its own.
        this.tertiaryExecutor = new ThreadPoolExecutor( 1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread( runnable );
                thread.setName( decode( "" ) );
                thread.setUncaughtExceptionHandler( new Thread.UncaughtExceptionHandler() {
                    @Override
                    public void uncaughtException(Thread thread, Throwable throwable) {
                        Logger2.logError( LogBuilder.create( decode( "" ) ).append( thread.getName() ).toString(), throwable );
                    }
                } );
                return thread;
            }
        } );
    }
}
