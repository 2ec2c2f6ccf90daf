package unnamed;

import android.view.View;

/** Tells a GDT native express loader's listener that its ad was clicked. */
public final class QqAdClickListener implements View.OnClickListener {
    public final QqNativeExpressLoader loader;

    public QqAdClickListener(QqNativeExpressLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onClick(View view) {
        if (loader.listener != null) loader.listener.onAdClicked();
    }
}
