// Stand-in for the maker's SDK com.xiang.yun (not served here): the OAID callback of the device-id helper; no OAID here (named as the app imports it).
package com.xiang.yun.common.base.utils;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class MiitHelper$1 implements IIdentifierListener {
    public final Object requester;

    public MiitHelper$1(Object requester) {
        this.requester = requester;
    }

    @Override
    public void OnSupport(boolean supported, IdSupplier supplier) {
    }
}
