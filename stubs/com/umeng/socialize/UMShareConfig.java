// Stand-in for the umeng share SDK (not served here): share settings, kept nowhere.
package com.umeng.socialize;

public class UMShareConfig {
    public void isNeedAuthOnGetUserInfo(boolean need) {}
}
