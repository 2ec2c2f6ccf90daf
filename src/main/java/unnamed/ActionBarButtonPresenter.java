/*
 * Handles taps on action-bar buttons shown over a DWebView. The tapped button's script runs in the
 * page, and a red-point marker on the first container child may be hidden.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.xiang.yun.R;
import com.xiang.yun.major.adcore.web.actionbarbutton.data.ActionBarButtonBean;
import com.xiang.yun.major.adcore.web.actionbarbutton.data.ActionBarButtonList;

import wendu.dsbridge.DWebView;

public class ActionBarButtonPresenter implements ActionBarClickListener {
    public ActionBarSettingPopup buttonCallback;
    public Context context;
    public LinearLayout container;
    public ActionBarButtonList buttons;
    public DWebView webView;


    public ActionBarButtonPresenter(Context context) {
        this.context = context;

    }

    /**
     * position indexes buttons.getButtons(). buttons must be set whenever webView is non-null,
     * because it is read without a check.
     */
    public void onButtonClick(int position) {
        if(webView != null && buttons.getButtons().get(position) != null) {
            ActionBarButtonBean bean = buttons.getButtons().get(position);
            // The script is a StringDecoder prefix followed by the bean's own javascript text.
            String url = StringDecoder.decode("")+bean.getJavascript();
            WebViewUtils.evaluateScript(webView, url);
            if(buttons.isMoreType()&& !buttons.hasRedpoint()){
                // Child 0 of the container is taken to be the "more" button that holds
                // R.id.redpoint. The marker is hidden only for a more-type list that reports no
                // red point.
                View moreButton = container.getChildAt(0);
                View redpoint = moreButton.findViewById(R.id.redpoint);
                redpoint.setVisibility(View.INVISIBLE);
            }
        }
    }
}
