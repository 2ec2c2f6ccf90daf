/*
 * Opens a MediaDrm session for a fixed scheme UUID, reads one byte-array property, Base64-encodes
 * it without line breaks and passes the text to the callback. On any failure the error is logged,
 * the DRM object is freed if it was created, and the callback receives an empty string.
 */
package com.zx.net;

import android.media.MediaDrm;
import android.os.Build;
import android.util.Base64;

import com.zx.module.base.Callback;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import unnamed.StringDecoder;

public class DrmIdTask implements Runnable {

  public final Callback callback;

  public DrmIdTask(Callback callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    MediaDrm drm = null;
    String value;
    try {
      drm = new MediaDrm(new UUID(-1301668207276963122L, -6645017420763422227L));
      byte[] deviceId = drm.getPropertyByteArray(StringDecoder.decode(""));
      value = new String(Base64.encode(deviceId, Base64.NO_WRAP), StandardCharsets.UTF_8);
    } catch (Throwable e) {
      try {
        Logger2.logError(e);
      } finally {
        // on failure release the DRM object and report an empty value
        try {
          // From API 28 (P) MediaDrm is freed with close(), and on older versions with release().
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (drm != null)
              drm.close();
          } else {
            if (drm != null)
              drm.release();
          }
          callback.callback("");
        } catch (Throwable ignored) {
        }
      }
      return;
    }
    // Exceptions thrown while freeing the DRM object or by the callback are swallowed, so run()
    // never throws.
    try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        drm.close();
      else
        drm.release();
      callback.callback(value);
    } catch (Throwable ignored) {
    }
  }
}
