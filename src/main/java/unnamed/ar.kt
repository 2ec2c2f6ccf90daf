package unnamed

/** Glide's transition under the short name some callers use. */
typealias ar<R> = com.bumptech.glide.request.transition.Transition<R>
