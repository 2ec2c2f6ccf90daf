package unnamed

/** The answer of a privacy dialog: true when the user agreed. */
class PrivacyCallback(private val block: (Boolean) -> Unit) {
    fun onResult(agreed: Boolean) = block(agreed)
}
