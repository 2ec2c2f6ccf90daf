/*
 * Fills a text view, passed in as a plain object, with the activity's HTML-formatted guide string
 * and then shows it.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.test.rommatch.R;
import com.test.rommatch.activity.HosAutoStartGuideActivity;

public final class AutoStartGuideTextConsumer implements ValueConsumer {
    public final HosAutoStartGuideActivity activity;

    public AutoStartGuideTextConsumer(HosAutoStartGuideActivity hosAutoStartGuideActivity) {
        this.activity = hosAutoStartGuideActivity;
    }

    @Override // unnamed.ValueConsumer
    public final void accept(Object obj) {
        Activity guideActivity = activity;
        // The argument must be a TextView; anything else throws ClassCastException here.
        TextView textView = (TextView) obj;
        // Flag 0 is the legacy HTML mode, so block elements are separated by blank lines.
        textView.setText(HtmlCompat.fromHtml(guideActivity.getString(R.string.hos_start_2_2), 0));
        textView.setVisibility(View.VISIBLE);
    }
}
