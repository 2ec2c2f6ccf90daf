package unnamed

/** AdListener under the name some callers give it. */
typealias AdCallbacks = AdListener
