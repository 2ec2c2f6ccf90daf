package callshow.common.util.videoringtone

import kotlin.jvm.internal.Ref

/** Result of the video-ringtone provider query: records in [support] whether the query succeeded. */
class VideoRingtoneSupportCallback(private val support: Ref.BooleanRef) : (Boolean, String?) -> Unit {
    override fun invoke(success: Boolean, value: String?) {
        support.element = success
    }
}
