/*
 * Looks up the WeChat call-show service by its ARouter path and confirms that accessibility is
 * off. It then checks that the request returns false, stores the video path in MMKV under
 * WEIXIN_CALL_SHOW and opens FixToolActivity with fromPath set to wxCallShow.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltaria.callmodule.ui.activity.FixToolActivity;
import com.eltaria.callshow.AppRun;
import com.eltaria.callshow.ServerTest;
import com.eltaria.callshow.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Setting a WeChat call show keeps its video and, while the accessibility service is off, sends the user to the permission fix page. */
@RunWith(RobolectricTestRunner.class)
public class WxShowProviderTest extends ServerTest {

    @Test
    public void withoutTheServiceTheFixPageOpens() throws Exception {
        AppRun run = new AppRun(false);
        MainActivity main = run.toMainScreen();
        IWxShowService wxShow = (IWxShowService) ARouter.getInstance().build("/wxshow/provider").navigation();
        assertFalse(wxShow.isAccessibilityServiceEnabled(main));

        // The false result comes with both side effects checked below: the path is saved even
        // though the request is not met.
        assertFalse(wxShow.checkAndRequestAccessibility(main, 7, "/sdcard/show.mp4"));

        assertEquals("/sdcard/show.mp4", MmkvStore2.mmkv.decodeString("WEIXIN_CALL_SHOW"));
        assertTrue(run.runUntil(() -> run.last(FixToolActivity.class) != null, 5_000));
        assertEquals("wxCallShow", run.last(FixToolActivity.class).getIntent().getStringExtra("fromPath"));
    }
}
