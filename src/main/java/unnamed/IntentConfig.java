/*
 * Describes a launch intent as plain fields and turns them into an Intent on demand; empty fields
 * are left off, and NEW_TASK is always added.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/** How a channel's settings page is opened: the parts of the intent that launches it. */
public class IntentConfig implements Cloneable {
    public String action;
    public String data;
    public String packageName;
    public String className;
    public int flags;

    public Intent buildIntent() {
        Intent intent = new Intent();
        if (!TextUtils.isEmpty(action)) intent.setAction(action);
        if (!TextUtils.isEmpty(data)) intent.setData(Uri.parse(data));
        // Package and class together set an explicit component. A package alone only limits which
        // app may answer. A class without a package is ignored.
        if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(className)) {
            intent.setComponent(new ComponentName(packageName, className));
        } else if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }
        // NEW_TASK is always added on top of the configured flags, so the intent can be started
        // from a non-Activity context.
        intent.addFlags(flags | Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    public Object clone() {
        try {
            // A shallow copy: the fields are Strings and an int, so the copy can change its fields
            // without affecting the original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return this;
        }
    }
}
