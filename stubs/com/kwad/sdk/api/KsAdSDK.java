// Stand-in for the Kuaishou (KS) ad SDK (not served here): the SDK entry; its load manager fills nothing.
package com.kwad.sdk.api;

public class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static KsLoadManager getLoadManager() { return LOAD_MANAGER; }
}
