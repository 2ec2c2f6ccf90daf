/*
 * Consumer that shows the province and city of a phone number info object in the call view's area
 * label.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.eltaria.callmodule.call.VivoCallView;
import com.eltaria.callmodule.data.model.PhoneNumberInfo;

import java.util.Objects;

public final class PhoneInfoConsumer implements ValueConsumer {
    public final VivoCallView view;

    public PhoneInfoConsumer(VivoCallView vivoCallView) {
        this.view = vivoCallView;
    }

    /**
     * 展示地址
     */
    @Override
    public final void accept(final Object process) {
        VivoCallView view = this.view;
        PhoneNumberInfo value = (PhoneNumberInfo) process;
        // A null view throws NullPointerException before the info is read.
        Objects.requireNonNull(view);
        // The label is shown when either part is non-empty and left unchanged otherwise; a null
        // part prints as "null", e.g. province "Zhejiang" with city null gives "Zhejiang null".
        if (!TextUtils.isEmpty(value.getProvince()) || !TextUtils.isEmpty(value.getCity())) {
            view.phoneAreaView.setVisibility(View.VISIBLE);
            view.phoneAreaView.setText(value.getProvince() + " " + value.getCity());
        }
    }
}
