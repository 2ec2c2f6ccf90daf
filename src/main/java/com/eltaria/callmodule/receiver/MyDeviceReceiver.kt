package com.eltaria.callmodule.receiver

import android.app.admin.DeviceAdminReceiver

/** The device-admin receiver that the fix tool asks the user to activate. */
class MyDeviceReceiver : DeviceAdminReceiver()
