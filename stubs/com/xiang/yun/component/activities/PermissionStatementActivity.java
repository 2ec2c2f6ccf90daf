// Stand-in for the maker's SDK com.xiang.yun (not served here): a page stating why a permission is asked for.
package com.xiang.yun.component.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class PermissionStatementActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof CharSequence) text.setText((CharSequence) value);
            }
        }
        setContentView(text);
    }

    /** Posted when the statement is to be closed. */
    public static class StatementEvent {
    }
}
