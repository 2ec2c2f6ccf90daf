// Stand-in for the maker's SDK com.xiang.yun (not served here): a cached statistics event.
package com.xiang.yun.common.statistics.cache.repository;

public class Stat {
    public String sessionId;
    public String eventName;
    public String content;
    public long statCacheTime;
    public boolean uploadEnable;
    public boolean uploadSuccess;
}
