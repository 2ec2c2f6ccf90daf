package com.eltaria.aiface.bean

/** State of a face-swap job: status 1 queued, 2 done (the made pictures in [picComps]), 3 refused or failed. */
data class AIFaceSwapState(
    var status: Int = 0,
    var kickOffReason: String? = null,
    var resultUrls: List<String>? = null,
    var resultUrl: String? = null,
    var coverUrl: String? = null,
    var templateName: String? = null,
    var templateId: String? = null,
    var templateUrl: String? = null,
    var category: Int = 0,
    var sound: String? = null,
    var picComps: List<PicComp>? = null,
    var queueStatus: QueueStatus? = null,
) {
    /** The reason shown for a refused or failed swap: the same value as [kickOffReason]. */
    var message: String?
        get() = kickOffReason
        set(value) {
            kickOffReason = value
        }

    /** One made picture. */
    data class PicComp(var url: String? = null)

    /** Place in the queue: seconds to wait before asking again. */
    data class QueueStatus(var waitTime: Int = 0)
}
