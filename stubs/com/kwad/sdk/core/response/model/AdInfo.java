// Stand-in for the Kuaishou (KS) ad SDK (not served here): the ad's data read by reflection.
package com.kwad.sdk.core.response.model;

public class AdInfo {
    public AdBaseInfo adBaseInfo;

    public static class AdBaseInfo {
        public String appName;
        public String productName;
        public String corporationName;
        public String appPackageName;
        public String adDescription;
    }
}
