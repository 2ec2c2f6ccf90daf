/*
 * Holds one cached thread pool, which starts threads as tasks arrive and reuses idle ones.
 */
package com.zx.net;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Dispatcher {

    public final ExecutorService executorService = Executors.newCachedThreadPool();
}
