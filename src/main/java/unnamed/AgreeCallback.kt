package unnamed

/** PrivacyManager's name for the privacy consent callback that SessionManager keeps as PrivacyDialog. */
typealias AgreeCallback = PrivacyDialog
