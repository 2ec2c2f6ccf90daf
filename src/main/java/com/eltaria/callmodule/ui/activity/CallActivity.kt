/*
 * Picks InCallFragment or DialFragment from the state of the call route's active call, shows it in
 * a single container, and makes that choice again on each new intent. The window may appear over
 * the lock screen and turns the screen on. Between onCreate and onDestroy the activity receives
 * call events on the main thread and finishes on the matching one.
 */
package com.eltaria.callmodule.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.telecom.Call
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.eltaria.callmodule.R
import com.eltaria.callmodule.ui.fragment.DialFragment
import com.eltaria.callmodule.ui.fragment.InCallFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.CallRouteManager
import unnamed.EventDispatcher
import unnamed.StringValueHolder

/** The in-call page while the app is the default phone app: the incoming-call screen while ringing, the call screen otherwise. */
class CallActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    private lateinit var container: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From API 27 these activity methods replace the window flags used on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        }
        // The container needs an id because the fragment transaction places fragments by view id.
        container = FrameLayout(this).apply { id = R.id.fl_container }
        setContentView(container)
        showCallPage()
        EventDispatcher.getDefault().register(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        showCallPage()
    }

    private fun showCallPage() {
        // No active call counts as not ringing, so DialFragment is shown.
        val ringing = CallRouteManager.getInstance().activeCall?.state == Call.STATE_RINGING
        val fragment = if (ringing) InCallFragment() else DialFragment()
        // commitAllowingStateLoss lets the swap happen even after the state was saved, where
        // commit would throw.
        supportFragmentManager.beginTransaction().replace(container.id, fragment).commitAllowingStateLoss()
    }

    // the call service posts code 3 when the call is gone
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEvent(event: StringValueHolder) {
        // Any other code is ignored.
        if (event.code == 3) finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventDispatcher.getDefault().unregister(this)
    }
}
