// Stand-in for ByteDance's UROI ad-stats SDK (not served here): price types (the app names the nested enum by its binary name).
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public enum UROIAdEnum$UnionType { waterfall_target, unknown_price }
