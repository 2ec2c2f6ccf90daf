/*
 * Stores a boolean as 1 or 0 in AppConfig.maxRetries and in record 20 of the encrypted store,
 * writing only when the value changes. Errors go to the reporter.
 */
package com.zx.net;

import unnamed.StringDecoder;

public class SwitchTask implements Runnable {

  public final boolean enabled;

  public SwitchTask(Sdk sdk, boolean enabled) {
    this.enabled = enabled;
  }

  @Override
  public void run() {
    try {
      EncryptedDbStore store = DataManager.Holder.instance.store;
      int value = enabled ? 1 : 0;
      // For example, enabled true while maxRetries is already 1 writes nothing.
      if (value != AppConfig.maxRetries) {
        AppConfig.maxRetries = value;
        store.insertRecord(20, AppConfig.maxRetries + "", false);
      }
    } catch (Throwable e) {
      ErrorReporter.report(e, LogBuilder.create(StringDecoder.decode("")));
    }
  }
}
