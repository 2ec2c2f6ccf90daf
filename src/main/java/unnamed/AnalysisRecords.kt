package unnamed

/** Records that the page or dialog named by this text was shown. */
fun String.analysisRecord() = trackEventWithOptionals(this)

/** Records a click on the page or dialog named by this text. */
fun String.analysisClickRecord(element: String?) = trackEventWithOptionals(this, element)
