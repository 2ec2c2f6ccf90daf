// Stand-in for ByteDance's UROI ad-stats SDK (not served here): ad operations (the app names the nested enum by its binary name).
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public enum UROIAdEnum$Operate { ad_show, ad_click }
