// Stand-in for the Kuaishou (KS) ad SDK's internal commercial-report builder (not served here): keeps nothing.
package com.kwad.sdk.commercial;

public class a_2 {
    public static a_2 zA() { return new a_2(); }

    public a_2 ck(String slotId) { return this; }

    public a_2 i(double width) { return this; }

    public a_2 L(String posId, String secret) { return this; }
}
