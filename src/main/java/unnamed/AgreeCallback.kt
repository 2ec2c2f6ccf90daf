package unnamed

/** What PrivacyManager.checkPrivacy reports the user's privacy consent to. */
interface AgreeCallback
