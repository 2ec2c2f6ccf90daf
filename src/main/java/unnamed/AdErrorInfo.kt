package unnamed

/** ErrorInfo2 under the name some ad callbacks give it. */
typealias AdErrorInfo = ErrorInfo2
