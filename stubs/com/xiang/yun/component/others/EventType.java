// Stand-in for the maker's SDK com.xiang.yun (not served here): kinds of analytics events.
package com.xiang.yun.component.others;

public enum EventType {
    TRACK, PROFILE_SET, PROFILE_SET_ONCE;

    public boolean isTrack() {
        return this == TRACK;
    }

    public boolean isProfile() {
        return this != TRACK;
    }
}
