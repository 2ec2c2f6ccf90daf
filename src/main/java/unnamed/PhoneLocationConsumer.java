/*
 * Takes a phone-number lookup result and shows its province and city, joined by a space, in the
 * call view's area label.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.eltaria.callmodule.call.CallView;
import com.eltaria.callmodule.data.model.PhoneNumberInfo;

public final class PhoneLocationConsumer implements ValueConsumer {
    public final CallView view;

    public PhoneLocationConsumer(CallView view) {
        this.view = view;
    }

    // Shows the caller's province and city once the number lookup has either of them.
    @Override
    public final void accept(Object obj) {
        CallView view = this.view;
        PhoneNumberInfo info = (PhoneNumberInfo) obj;
        // A null result, or one with both parts empty, leaves the label as it was. With only one
        // part set, the other prints as-is, for example "Guangdong null" when getCity returns
        // null.
        if (info != null && (!TextUtils.isEmpty(info.getProvince()) || !TextUtils.isEmpty(info.getCity()))) {
            view.phoneAreaView.setVisibility(View.VISIBLE);
            view.phoneAreaView.setText(info.getProvince() + " " + info.getCity());
        }
    }
}
