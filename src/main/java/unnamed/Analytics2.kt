package unnamed

import android.app.Activity

/** Page and custom-event tracking for the collection page and the support dialog (over SensorsTrackUtils). */
class Analytics2 private constructor() {
    fun trackPage(pageName: String, activity: Activity) = SensorsTrackUtils.trackActivityView(pageName, activity)

    companion object {
        @JvmField
        val instance = Analytics2()

        @JvmStatic
        val keyTrackName: String get() = SensorsTrackUtils.keyTrackName

        @JvmStatic
        val keyTrackParam: String get() = SensorsTrackUtils.keyTrackParam
    }
}
