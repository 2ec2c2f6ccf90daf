/*
 * Saves a boolean switch state as 1 or 0 in the encrypted store off the caller's thread; any
 * failure goes to the error reporter and is not rethrown.
 */
package com.zx.net;

import unnamed.StringDecoder;

public class EnableTask implements Runnable {

  public final boolean enabled;

  public EnableTask(Sdk sdk, boolean enabled) {
    this.enabled = enabled;
  }

  @Override
  public void run() {
    try {
      DataManager.Holder.instance.store.saveSwitchState(enabled ? 1 : 0);
    } catch (Throwable e) {
      ErrorReporter.report(e, LogBuilder.create(StringDecoder.decode("")));
    }
  }
}
