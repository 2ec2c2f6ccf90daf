/*
 * Receives a device identifier from the cn.shuzilm listener. A new valid id goes into the user
 * session and is then either saved or kept pending until user info exists. A missing or all-zero
 * id triggers one retry, and in debug mode with a network connection it also submits an upload
 * task.
 */
package unnamed;

import android.text.TextUtils;

import cn.shuzilm.core.Listener;

import com.xiang.yun.common.base.services.IUserService;

public final class DeviceIdHandler implements Listener {
    public final DeviceIdManager host;

    @Override
    public final void handler(String id) {
        DeviceIdManager self = host;

        // An id made up only of '0' characters counts as missing
        boolean hasValidId = false;
        if (!TextUtils.isEmpty(id)) {
            // Only the trimmed copy is checked, so " 000 " counts as invalid. A valid id is
            // compared and stored untrimmed.
            for (char c : id.trim().toCharArray()) {
                if (c != '0') {
                    hasValidId = true;
                    break;
                }
            }
        }

        StringDecoder.decode("");
        StringDecoder.decode("");

        if (hasValidId) {
            StringDecoder.decode("");
            StringDecoder.decode("");

            // An id equal to the session value needs no further work.
            if (!id.equals(AppBootstrap2.userSession.deviceId)) {
                AppBootstrap2.userSession.deviceId = id;
                IUserService userService = (IUserService) ServiceRegistry.serviceHandlers
                        .get(IUserService.class.getCanonicalName());
                // When getWxUserInfo returns null, the id is parked in pendingId instead of being
                // saved now.
                if (userService.getWxUserInfo() == null) {
                    self.pendingId = id;
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                } else {
                    self.saveDeviceId(id);
                }
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        } else {
            String logPrefix = StringDecoder.decode("");
            StringDecoder.decode("");

            if (AppBootstrap2.isDebug() && DeviceIds.isNetworkConnected(self.context)) {
                TaskDispatcher.submit(new UploadTask(self.context, true, logPrefix), false);
            }

            // queryCount counts invalid results. The first one (count 1) schedules a retry and
            // returns. From the second on, no retry is scheduled and execution falls through to
            // the debug branch.
            self.queryCount++;
            if (self.queryCount <= 1) {
                self.scheduleRetry();
                return;
            }
        }

        if (AppBootstrap2.isDebug()) {
            if (hasValidId) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        }
    }

    public DeviceIdHandler(DeviceIdManager manager) {
        host = manager;
    }
}
