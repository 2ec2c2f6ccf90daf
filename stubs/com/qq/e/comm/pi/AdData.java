// Stand-in for the Tencent GDT (YLH) ad SDK (not served here): data of a loaded ad (never handed out here).
package com.qq.e.comm.pi;

public interface AdData {
    int getECPM();
    String getECPMLevel();
}
