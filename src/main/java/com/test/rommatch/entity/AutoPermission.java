/*
 * Holds one permission row's data and is Parcelable, so it can travel inside a Bundle or Intent.
 * writeToParcel and the Parcel constructor must keep the same field order. That order is three
 * strings (title, description, detail), then three ints (permissionType, openState, iconRes). A
 * new field has to be added at the same position in both.
 */
package com.test.rommatch.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AutoPermission implements Parcelable {
    public AutoPermission() {
    }
    /**
     * Starts at 0, and PermissionListAdapter treats only the value 1 as open.
     */
    public int openState = 0;

    public AutoPermission(int permissionType) {
        this.permissionType = permissionType;
    }

    public String title, description,detail;

    public int permissionType;


    public int iconRes;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(detail);
        dest.writeInt(permissionType);
        dest.writeInt(openState);
        dest.writeInt(iconRes);
    }

    public AutoPermission(Parcel in) {
        this.title = in.readString();
        this.description = in.readString();
        this.detail = in.readString();
        this.permissionType = in.readInt();
        this.openState = in.readInt();
        this.iconRes = in.readInt();
    }

    /**
     * The Parcelable contract requires this static field. Because it uses the raw Creator type,
     * its methods return Object and Object[].
     */
    public static final Creator<AutoPermission> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new AutoPermission(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new AutoPermission[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
