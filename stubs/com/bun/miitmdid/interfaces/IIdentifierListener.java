// Stand-in for the MSA OAID SDK (com.bun.miitmdid, not served here): the OAID callback.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean supported, IdSupplier supplier);
}
