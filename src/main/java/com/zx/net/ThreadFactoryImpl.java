/*
 * Creates threads named with a fixed prefix plus a counter that starts at 0 and rises by one per
 * thread, and gives each one an uncaught-exception handler that discards the error.
 */
package com.zx.net;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.StringDecoder;

public class ThreadFactoryImpl implements ThreadFactory {
    public AtomicInteger counter = new AtomicInteger(0);

    public ThreadFactoryImpl(Dispatcher dispatcher) {
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = new Thread(r);
        // getAndIncrement keeps names unique even under concurrent creation: the first thread gets
        // suffix 0, the next gets 1.
        thread.setName(LogBuilder.create(StringDecoder.decode("")).append(counter.getAndIncrement()).toString());
        // A throwable that escapes a task ends the thread silently instead of reaching the default
        // uncaught handler.
        thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
            }
        });
        return thread;
    }
}
