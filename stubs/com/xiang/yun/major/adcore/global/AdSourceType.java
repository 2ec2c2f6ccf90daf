// Stand-in for the maker's SDK com.xiang.yun (not served here): ad kinds.
package com.xiang.yun.major.adcore.global;

public enum AdSourceType {
    SPLASH, BANNER, FEED, INTERACTION, REWARD_VIDEO, FULL_VIDEO, OTHER, ERROR
}
