// Stand-in for the tongdun risk SDK (not served here): options are taken and nothing is collected.
package cn.tongdun.mobrisk;

public class TDRisk {
    public static final int COUNTRY_CN = 1;

    public static void initWithOptions(android.content.Context context, Builder builder) { }
    /** The collected device data: nothing is collected here. */
    public static String getBlackBox() { return ""; }

    public static class Builder {
        public Builder partnerCode(String code) { return this; }
        public Builder appKey(String key) { return this; }
        public Builder country(int country) { return this; }
        public Builder disableInstallPackageList() { return this; }
        public Builder disableSensor() { return this; }
    }
}
