/*
 * Forwards a string received from a WebView to a Handler as a message. The message's obj is the
 * WebView, and its data bundle carries the string under the key web_info.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebView;

/**
 * WebView信息回调处理器
 * <p>功能包括：
 * <ul>
 *   <li>接收WebView信息回调</li>
 *   <li>通过Handler传递信息</li>
 * </ul>
 *
 */
public final class WebInfoCallback implements ValueCallback<String> {

    /**
     * 消息处理器
     */
    public final Handler handler;
    
    /**
     * 关联的WebView实例
     */
    public final WebView webView;

    /**
     * 构造方法
     *
     * @param handler 消息处理器
     * @param webView 关联的WebView实例
     */
    public WebInfoCallback(Handler handler, WebView webView) {
        this.handler = handler;
        this.webView = webView;
    }

    /**
     * 接收WebView信息回调
     *
     * @param webInfo 回调的信息字符串
     */
    @Override
    public void onReceiveValue(String webInfo) {
        // With no handler there is nowhere to deliver the value, so it is dropped.
        if (handler == null) return;
        String  result = webInfo;
        if (TextUtils.isEmpty(webInfo)) {
            int state = WebInfoFetcher.state;
        }
        // obtainMessage returns a pooled Message already targeted at this handler. sendMessage
        // then delivers it on that handler's thread, where the receiver reads the string back from
        // the bundle.
        Message message = handler.obtainMessage();
        message.obj = this.webView;
        message.getData().putString("web_info", result);
        handler.sendMessage(message);
    }
}
