// Stand-in for the MSA OAID SDK (com.bun.miitmdid, not served here): the device is not supported, no OAID.
package com.bun.miitmdid.core;

import android.content.Context;
import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    public static int InitSdk(Context context, boolean log, IIdentifierListener listener) { return INIT_ERROR_DEVICE_NOSUPPORT; }
}
