// Stand-in for the maker's SDK com.xiang.yun (not served here): ad networks the SDK knows, with the versions it targets.
package com.xiang.yun.major.adcore.ad.loader;

public enum AdVersion {
    CSJ, GDT, KuaiShou, MOBVISTA, AdTalk, BAIDU, HongYi, OneWay, Plb, Sigmob, TongWan, Tuia, TuiaFox, Vloveplay, WangMai,
    YiXuan, MUSTANG, CSJMediation, TopOn, Bingomobi, Inmobi, MobTech, Qiooh, OPPO, VIVO;

    /** No network adapter ships here: no BuildConfig class, no version. */
    public String getBuildConfigName() {
        return "";
    }

    public int getTargetCode() {
        return 0;
    }

    public String getTargetName() {
        return "";
    }
}
