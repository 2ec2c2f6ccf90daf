package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.test.rommatch.R;
import com.test.rommatch.activity.HosAutoStartGuideActivity;

public final class HosStartGuideTextConsumer implements ValueConsumer {
    public final HosAutoStartGuideActivity activity;

    @Override
    public final void accept(Object value) {
        TextView textView = (TextView) value;
        textView.setText(HtmlCompat.fromHtml(activity.getString(R.string.hos_start_1), HtmlCompat.FROM_HTML_MODE_LEGACY));
        textView.setVisibility(View.VISIBLE);
    }

    public HosStartGuideTextConsumer(HosAutoStartGuideActivity activity) {
        this.activity = activity;
    }
}
