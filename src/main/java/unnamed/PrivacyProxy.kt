package unnamed

import android.content.Context

/** Hands out what privacy-bound services need, only once the user agreed to the privacy terms. */
object PrivacyProxy {
    /** The context that push registers for: none before consent. */
    val pushTarget: Context?
        get() = if (AccountState.isPrivacyAgreed()) AppContext.getContext() else null
}
