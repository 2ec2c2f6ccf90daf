/*
 * Fills a TextView with the hos_start_2_1 string, formatted with the given text and rendered as
 * HTML, and then makes the view visible.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.test.rommatch.R;
import com.test.rommatch.activity.HosAutoStartGuideActivity;

import java.util.Objects;

public final class HosGuideTextConsumer implements ValueConsumer {
  public final HosAutoStartGuideActivity activity;

  public HosGuideTextConsumer(HosAutoStartGuideActivity activity, String str) {
    this.activity = activity;
    this.text = str;
  }

  public final String text;

  @Override
  public final void accept(final Object value) {
    Activity activity = this.activity;
    String str = this.text;
    // The consumed value must be a TextView; any other type throws ClassCastException.
    TextView textView = (TextView) value;
    Objects.requireNonNull(activity);
    String decodeStr = activity.getString(R.string.hos_start_2_1, str);
    // Flag 0 is HtmlCompat's legacy mode.
    textView.setText(HtmlCompat.fromHtml(decodeStr, 0));
    textView.setVisibility(View.VISIBLE);


  }
}
