/*
 * Builds intents that launch one activity, found by class name, as the root of a fresh task for a
 * shortcut. createIntent puts the whole ShortcutParcel into one extra, while createExtrasIntent
 * copies its type name, name, jump path and tab path into separate extras. createPendingIntent
 * wraps createIntent's result in a PendingIntent whose request code depends on the parcel type.
 * The extra keys, the action and the class name all come from StringDecoder.serializeWithBase64
 * when the object is first initialized.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import callshow.common.function.shortcut.ShortcutParcel
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

object ShortcutIntentHelper {
    @JvmField
    val EXTRA_PARCEL = StringDecoder.serializeWithBase64("")
    @JvmField
    val EXTRA_TYPE = StringDecoder.serializeWithBase64("")
    @JvmField
    val EXTRA_NAME = StringDecoder.serializeWithBase64("")
    @JvmField
    val EXTRA_JUMP_PATH = StringDecoder.serializeWithBase64("")
    @JvmField
    val EXTRA_TAB_PATH = StringDecoder.serializeWithBase64("")
    /**
     * Resolved with Class.forName on every build; if no class has this name, the builders return
     * null instead of throwing.
     */
    @JvmField
    val ACTIVITY_CLASS_NAME = StringDecoder.serializeWithBase64("")

    init {
        // result is not used
        StringDecoder.serializeWithBase64("")
    }

    @JvmStatic
    fun createIntent(context: Context, parcel: ShortcutParcel): Intent? {
        var intent: Intent? = null
        val className = ACTIVITY_CLASS_NAME
        // Class.forName throws ClassNotFoundException for an unknown name; the catch turns that,
        // or any other failure, into a null result after printing the stack trace.
        try {
            intent = Intent(context, Class.forName(className))
            intent.action = StringDecoder.serializeWithBase64("")
            // NEW_TASK lets a non-activity context start the intent, and CLEAR_TASK clears any
            // existing task so the target becomes its root.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra(EXTRA_PARCEL, parcel)
        } catch (e: Exception) {
            e.printStackTrace()
            intent = null
        }
        return intent
    }

    @JvmStatic
    fun createPendingIntent(context: Context, parcel: ShortcutParcel): PendingIntent? {
        val intent = createIntent(context, parcel)
        var pendingIntent: PendingIntent? = null
        // If createIntent returned null, no PendingIntent is built and the method returns null.
        intent?.let {
            // request code by shortcut type ordinal
            val requestCode: Int = when (parcel.id.ordinal) {
                3 -> 2001
                4 -> 2003
                5 -> 2009
                6 -> 2007
                7 -> 2010
                8 -> 2011
                9 -> 2002
                10 -> 1999
                11 -> 2005
                12 -> 2004
                13 -> 2006
                18 -> 2012
                19 -> 2013
                20 -> 2014
                21 -> 2015
                else -> throw IllegalArgumentException(StringDecoder.serializeWithBase64(""))
            }

            // The two PushAutoTrackHelper calls surround the real getActivity call with identical
            // arguments, so the analytics SDK sees both the request and the PendingIntent it
            // produced.
            PushAutoTrackHelper.hookIntentGetActivity(
                context,
                requestCode,
                it,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            pendingIntent = PendingIntent.getActivity(
                context,
                requestCode,
                it,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            PushAutoTrackHelper.hookPendingIntentGetActivity(
                pendingIntent,
                context,
                requestCode,
                it,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        return pendingIntent
    }

    /**
     * Uses the same target, action and flags as createIntent, but puts the parcel's fields into
     * separate extras instead of the parcel itself.
     */
    @JvmStatic
    fun createExtrasIntent(context: Context, parcel: ShortcutParcel): Intent? {
        var intent: Intent? = null
        val className = ACTIVITY_CLASS_NAME
        try {
            intent = Intent(context, Class.forName(className))
            intent.action = StringDecoder.serializeWithBase64("")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // parcel.id.name is the enum constant's name, so the type is passed as text rather
            // than as its ordinal.
            intent.putExtra(EXTRA_TYPE, parcel.id.name)
            intent.putExtra(EXTRA_NAME, parcel.name)
            intent.putExtra(EXTRA_JUMP_PATH, parcel.jumpPath)
            intent.putExtra(EXTRA_TAB_PATH, parcel.tabPath)
        } catch (e: Exception) {
            e.printStackTrace()
            intent = null
        }

        return intent
    }
}
