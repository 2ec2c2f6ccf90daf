/*
 * Singleton wrapper around the Sensors Analytics SDK. Each method builds a JSONObject whose event
 * names and property keys come from StringDecoder fields set when the object loads, then sends it
 * with SensorsDataAPI.sharedInstance().track. Exceptions raised while building or sending the
 * properties are caught inside each method's try block. startTime is shared state that
 * trackEventWithDuration measures from, so it must be assigned before that call.
 */
package unnamed

import android.app.Activity
import com.blankj.utilcode.util.AppUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import kotlin.jvm.JvmStatic
import org.json.JSONObject

object SensorsTrackUtils {
    /**
     * instance returns the object itself, so instance and SensorsTrackUtils name the same
     * singleton.
     */
    val instance: SensorsTrackUtils get() = this

    /**
     * Kotlin runs these property initializers and the init blocks between them once, in textual
     * order, when the object is first accessed.
     */
    val eventLoginStart = StringDecoder.decode("")
    val eventLoginEnd = StringDecoder.decode("")
    val eventShareResult = StringDecoder.decode("")
    val eventResult = StringDecoder.decode("")
    val eventTarget2 = StringDecoder.decode("")
    val eventDuration = StringDecoder.decode("")
    val eventValue = StringDecoder.decode("")
    val eventFlag = StringDecoder.decode("")
    val eventDuration2 = StringDecoder.decode("")
    val eventActivityView = StringDecoder.decode("")
    val keyPageName = StringDecoder.decode("")
    val keyActivityName = StringDecoder.decode("")
    val keyAppVersion = StringDecoder.decode("")
    val eventMetricTrack = StringDecoder.decode("")
    val keyMetricName = StringDecoder.decode("")
    val keyMetricLabel = StringDecoder.decode("")
    val keyMetricLong = StringDecoder.decode("")
    val keyMetricLong2 = StringDecoder.decode("")
    val keyMetricDouble = StringDecoder.decode("")
    val keyMetricFlag = StringDecoder.decode("")
    val eventCustomTrack = StringDecoder.decode("")
    val keyCustomValue = StringDecoder.decode("")
    val keyCustomExtra = StringDecoder.decode("")

    init {
        StringDecoder.decode("")
    }

    val keyCustomName = StringDecoder.decode("")
    val keyTrackName = StringDecoder.decode("")
    val keyTrackParam = StringDecoder.decode("")

    init {
        StringDecoder.decode("")
    }

    val objectAction2 = StringDecoder.decode("")

    init {
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
    }

    val eventTripleTrack = StringDecoder.decode("")
    val objectOwner2 = StringDecoder.decode("")

    init {
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
    }



    /**
     * Baseline in System.currentTimeMillis units for trackEventWithDuration; while it is still 0,
     * the reported duration equals the full current epoch time.
     */
    var startTime: Long = 0

    /** The event of an app launch. */
    val launchEvent = "app_launch"

    /** Tracks an event that carries no properties. */
    @JvmStatic
    fun trackEvent(eventName: String) {
        try {
            SensorsDataAPI.sharedInstance().track(eventName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun trackEventWithDuration(eventId: String, isSuccess: Boolean = true) {
        val decode = StringDecoder.decode("")
        val eventName = eventDuration
        val decode2 = StringDecoder.decode("")
        val decode3 = StringDecoder.decode("")
        try {
            val properties = JSONObject()
            properties.put(eventValue, eventId)
            properties.put(eventFlag, isSuccess)
            properties.put(eventDuration2, System.currentTimeMillis() - startTime)
            SensorsDataAPI.sharedInstance().track(eventName, properties)
        } catch (e: Exception) {
            val v = StringDecoder.decode("") + e.message
        }
    }

    /**
     * Records a page view with the caller's page name, the activity's localClassName (its class
     * name without the package prefix) and the app's version code from AppUtils.
     */
    fun trackActivityView(activityName: String, activity: Activity) {
        try {
            val properties = JSONObject()
            properties.put(keyPageName, activityName)
            properties.put(keyActivityName, activity.localClassName)
            properties.put(keyAppVersion, AppUtils.getAppVersionCode())
            SensorsDataAPI.sharedInstance().track(eventActivityView, properties)
        } catch (e: Exception) {
            val v = StringDecoder.decode("") + e.message
        }
    }

    /**
     * All six arguments become properties of the single eventMetricTrack event, so different
     * metrics are told apart only by their property values.
     */
    fun trackDetailedEvent(
        metricName: String,
        label: String,
        long1: Long,
        long2: Long,
        double: Double,
        boolean1: Boolean
    ) {
        val eventName: String = StringDecoder.decode("") + label
        try {
            val properties = JSONObject()
            properties.put(keyMetricName, metricName)
            properties.put(keyMetricLabel, label)
            properties.put(keyMetricLong, long1)
            properties.put(keyMetricLong2, long2)
            properties.put(keyMetricDouble, double)
            properties.put(keyMetricFlag, boolean1)
            SensorsDataAPI.sharedInstance().track(eventMetricTrack, properties)
        } catch (e: Exception) {
            val v = StringDecoder.decode("") + e.message
        }
    }

    fun trackConditionalEvent(eventCause: String, eventTarget: String) {
        // Tracking is gated by a CacheStore boolean that defaults to true, so the event is sent
        // unless that flag has been stored as false.
        if (!CacheStore.getBoolean(
                StringDecoder.decode(""),
                true
            )
        ) {
            return
        }
        val reason = StringDecoder.decode("")
        val result = StringDecoder.decode("")
        try {
            val properties = JSONObject()
            properties.put(eventResult, eventCause)
            properties.put(eventTarget2, eventTarget)
            SensorsDataAPI.sharedInstance().track(eventShareResult, properties)
        } catch (e: Exception) {
            val v = StringDecoder.decode("") + e.message
        }
    }

    /**
     * Keys do not follow the parameter names: objectId goes under objectOwner2, objectOwner under
     * eventResult and objectStatus under objectAction2.
     */
    fun trackTripleEvent(objectId: String, objectOwner: String, objectStatus: String) {
        try {
            val properties = JSONObject()
            properties.put(objectOwner2, objectId)
            properties.put(eventResult, objectOwner)
            properties.put(objectAction2, objectStatus)
            SensorsDataAPI.sharedInstance().track(eventTripleTrack, properties)
        } catch (e: Exception) {
            val v = StringDecoder.decode("") + e.message
        }
    }

    /**
     * These shortcuts forward to the fuller methods; trackCustomEvent fills textSize and
     * trackTitle with its empty-string defaults.
     */
    fun trackCustomEventDefaults(trackName: String, trackValue: String) = trackCustomEvent(trackName, trackValue)

    fun trackEventDefaults(eventName: String) = trackEvent(eventName)

    fun trackCustomEvent(trackName: String="", trackValue: String="", textSize: String? = "", trackTitle: String="") {
        val keyName = keyCustomName
        try {
            val properties = JSONObject()
            properties.put(keyCustomValue, trackValue)
            // JSONObject.put with a null value removes the key, so a null textSize leaves
            // keyCustomExtra out of the event.
            properties.put(keyCustomExtra, textSize)
            properties.put(keyName, trackName)
            // trackTitle reuses keyMetricLabel, the same key trackDetailedEvent uses for its
            // label.
            properties.put(keyMetricLabel, trackTitle)
            SensorsDataAPI.sharedInstance().track(eventCustomTrack, properties)
        } catch (e: Exception) {
            val v = StringDecoder.decode("") + e.message
        }
    }
}
