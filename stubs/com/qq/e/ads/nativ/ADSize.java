// Stand-in for the Tencent GDT (YLH) ad SDK (not served here): the size asked of an express ad.
package com.qq.e.ads.nativ;

public class ADSize {
    public ADSize(int width, int height) {}
}
