// Stand-in for the imusic accessibility-fix library (not served here): an internal-setting step, carried in a Bundle.
package com.imusic.ringshow.accessibilitysuper.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AccessibilityInternalSetting implements Parcelable {
    public static final Creator<AccessibilityInternalSetting> CREATOR = new Creator<AccessibilityInternalSetting>() {
        @Override
        public AccessibilityInternalSetting createFromParcel(Parcel in) { return new AccessibilityInternalSetting(); }

        @Override
        public AccessibilityInternalSetting[] newArray(int size) { return new AccessibilityInternalSetting[size]; }
    };

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {}
}
