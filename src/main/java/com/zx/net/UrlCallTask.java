/*
 * Runs a fetch for one URL through the loaded SDK config on a worker thread. Any Throwable is
 * reported to the callback as code 10000 with its message, then passed to the error reporter.
 */
package com.zx.net;

import com.zx.sdk.api.Callback;

import unnamed.StringDecoder;

public class UrlCallTask implements Runnable {

  public final String url;
  public final Callback callback;

  public UrlCallTask(Sdk sdk, String url, Callback callback) {
    this.url = url;
    this.callback = callback;
  }

  @Override
  public void run() {
    try {
      Sdk.loadConfig().fetch(url, callback);
    } catch (Throwable ignored) {
      // The callback may be null, in which case only the error reporter hears about the failure.
      if (callback != null)
        callback.onFailed(10000, ignored.getMessage());
      ErrorReporter.report(ignored, LogBuilder.create(StringDecoder.decode("")));
    }
  }
}
