/*
 * Runnable that writes an ad container's size into a web page. It first fills the shared
 * JSONObject with the type code 9 and the converted ad position, then reads the container height.
 * If the container has not been laid out yet, the same data is handed to an AdSizeLayoutListener
 * that is stored in the container's tag and registered for layout changes. Otherwise the converted
 * height is added and a script wrapped around the JSON text is loaded into the WebView.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xiang.yun.major.adcore.web.XYSdkWebInterface$AdHandler;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告尺寸
 */
public final class AdSizeChecker implements Runnable {
	
	public final XYSdkWebInterface$AdHandler webInterface;
	
	public final JSONObject json;
	public final int adPosition;
	
	public final ViewGroup container;
	
	public final String url;
	
	public final WebView webView;
	
	@Override
	public final void run() {
		Objects.requireNonNull(webInterface);
		try {
			json.put(StringDecoder.decode(""), 9);
			json.put(StringDecoder.decode(""), SizeConverter.convert(adPosition));
			int height = container.getHeight();
			// A height of zero or less means no layout pass has happened yet, so the report is
			// deferred until the layout listener fires.
			if (height <= 0) {
				// 容器尚未布局，等布局变化后再回传尺寸
				StringDecoder.decode("");
				StringDecoder.decode("");
				AdSizeLayoutListener listener = new AdSizeLayoutListener(webInterface, adPosition, json, url, webView,
						container);
				// The tag holds any listener registered by an earlier run, and removing it first
				// keeps repeated runs from stacking listeners on the same container.
				Object tag = container.getTag();
				if (tag instanceof View.OnLayoutChangeListener) {
					container.removeOnLayoutChangeListener((View.OnLayoutChangeListener) tag);
				}
				container.setTag(listener);
				container.addOnLayoutChangeListener(listener);
			} else {
				json.put(StringDecoder.decode(""), SizeConverter.convert(height));
				StringDecoder.decode("");
				StringDecoder.decode("");
				StringDecoder.decode("");
				StringDecoder.decode("");
				// With a null WebView the script is skipped, but the height has still been written
				// into json.
				if (webView != null) {
					String script = StringDecoder.decode("") + json.toString()
							+ StringDecoder.decode("");
					webView.loadUrl(script);
					SensorsDataAutoTrackHelper.loadUrl2(webView, script);
				}
			}
		} catch (JSONException e) {
		}
	}
	
	public AdSizeChecker(XYSdkWebInterface$AdHandler webInterface,
						 JSONObject json,
						 int adPosition,
						 ViewGroup container,
						 String url,
						 WebView webView) {
		this.webInterface = webInterface;
		this.json = json;
		this.adPosition = adPosition;
		this.container = container;
		this.url = url;
		this.webView = webView;
	}
}
