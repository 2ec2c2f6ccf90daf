// Stand-in for the noah tool-launch library (not served here): its vivo push-state callback (the app names it by its binary name); push never turns on here.
package com.noah.tool.launch;

import com.vivo.push.IPushActionListener;

public class PushServiceImpl$registerVivoPushUpdateCallBack$1 implements IPushActionListener {
    @Override
    public void onStateChanged(int state) {}
}
