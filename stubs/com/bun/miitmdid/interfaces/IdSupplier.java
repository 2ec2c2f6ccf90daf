// Stand-in for the MSA OAID SDK (com.bun.miitmdid, not served here): the ids a device supplies.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
