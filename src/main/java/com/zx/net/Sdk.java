/*
 * Entry point of the SDK. init sets a static flag once and schedules background setup that loads
 * AppConfig from the database and starts the IdClient. loadConfig checks the platform's
 * authorization before handing out the IdClient. The flag goes back to false when scheduling
 * throws or the config load fails, so a later init can retry. A failure while starting the client
 * leaves the flag set.
 */
package com.zx.net;

import android.content.Context;
import android.os.Handler;

import com.zx.module.annotation.Java2C;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.StringDecoder;

public class Sdk {

    /**
     * Becomes true as soon as init begins, before the background work finishes, so getInstance can
     * succeed while setup is still running.
     */
    public final static AtomicBoolean initialized = new AtomicBoolean(false);

    public static IdClient loadConfig() {
        Handler handler = Platform.handler;
        Platform platformHolder = Platform.Holder.instance;
        // Two refusals come in order: a dialog still pending, then not authorized. Both throw
        // RuntimeException, which the task classes turn into onFailed(10000, ...).
        if(platformHolder.needsDialog()) {
            throw new RuntimeException(StringDecoder.decode(""));
        }
        boolean authorized = platformHolder.isAuthorized();
        if(!authorized) {
            throw new RuntimeException(StringDecoder.decode(""));
        }
        AtomicBoolean clientInitialized = IdClient.initialized;
        return IdClient.Holder.instance;
    }


    /**
     * The holder class creates the single Sdk instance when it is first loaded.
     */
    public static final class Holder {
        public static final Sdk instance = new Sdk();
    }

    public static final Sdk getInstance() {
        if(!initialized.get()){
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        return Holder.instance;
    }

    public static void init(final Context context) {
        try {
            // getAndSet lets only the one call that switches false to true go on. Concurrent or
            // repeated calls return at once.
            boolean alreadyInitialized = initialized.getAndSet(true);
            if(alreadyInitialized) {
                return;
            }
            AtomicInteger threadCounter = ExecutorHolder.threadCounter;
            ExecutorHolder.SchedulerHolder.instance.primaryExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        AppConfig.loadFromDatabase(context);
                    } catch (Throwable error) {
                        ErrorReporter.report(error, LogBuilder.create(StringDecoder.decode("")));
                        initialized.set(false);
                        return;
                    }
                    try {
                        // Errors here, for example when not yet authorized, are dropped and the
                        // flag stays true.
                        IdClient client = loadConfig();
                        client.start();
                    } catch (Throwable ignored) {
                    }
                }
            });
        }catch (Throwable error) {
            initialized.set(false);
            Logger2.logError(StringDecoder.decode("") + error);
        }

    }


    @Java2C.Method2C
    public native String a(String id, String value) throws Throwable;

}
