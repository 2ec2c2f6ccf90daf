/*
 * Keeps account flags in memory, and keeps the login flag, token and account type in MmkvStore2.
 * The id, user id and token are one stored value, so privacy counts as agreed once a non-empty
 * token is saved. Account type, key and nature likewise share one stored value. Membership and
 * rights checks return constants, while the ad and report checks read public flags that start
 * false in each process.
 */
package unnamed

/**
 * The user's account state: the id the server hands out after consent, whether the server verified
 * it, membership (none is bought here: billing answers unpaid) and the server's switches.
 */
object AccountState {
    @JvmField val firstLaunchKey = "account_first_launch"
    @JvmField val loggedInKey = "account_logged_in"
    private const val TOKEN_KEY = "account_token"
    private const val TYPE_KEY = "account_type"

    /**
     * setLoggedIn keeps loggedIn and isLoggedIn equal, but both are public and can be written
     * separately.
     */
    @JvmField var loggedIn = false
    @JvmField var isLoggedIn = false
    @JvmField var remoteFlag = false
    @JvmField var forceAlternate = false
    @JvmField var adsDisabled = false
    @JvmField var adDisabled = false
    @JvmField var personalizedEnabled = false
    @JvmField var skipReport = false
    @JvmField var testMode = false
    @JvmField var review = false
    private var authenticated = false
    private var lastValue = false

    /** No membership is sold here, so none is held. */
    @JvmStatic val isVip: Boolean get() = false

    @JvmStatic fun isVipUser() = isVip
    @JvmStatic fun isTrial() = false
    @JvmStatic fun hasAdFreeRights() = false
    @JvmStatic fun hasPermission() = false
    @JvmStatic fun isAdRestricted() = adsDisabled
    @JvmStatic fun isAdLimited() = adDisabled
    @JvmStatic fun isBlocked() = false
    @JvmStatic fun isReportBlocked() = skipReport
    @JvmStatic fun isAlternate() = forceAlternate

    /**
     * True if either the in-memory flag or the stored flag is set, so a login saved in an earlier
     * process counts before setLoggedIn runs in this one.
     */
    @JvmStatic fun isLoggedIn(): Boolean = isLoggedIn || MmkvStore2.getBoolean(loggedInKey, false)

    /**
     * A null value counts as logged out. The value is also written to MMKV, so it survives
     * restarts.
     */
    @JvmStatic fun setLoggedIn(value: Boolean?) {
        loggedIn = value == true
        isLoggedIn = loggedIn
        MmkvStore2.mmkv.encode(loggedInKey, loggedIn)
    }

    /**
     * A null token is saved as an empty string, which isPrivacyAgreed then reads as not agreed.
     */
    @JvmStatic fun saveToken(token: String?) {
        MmkvStore2.mmkv.encode(TOKEN_KEY, token ?: "")
    }

    /**
     * The elvis operator turns a null from getString into an empty string, so callers always get a
     * non-null value.
     */
    @JvmStatic fun getToken(): String = MmkvStore2.getString(TOKEN_KEY, "") ?: ""
    @JvmStatic fun getId(): String = getToken()
    @JvmStatic fun getUserId(): String = getToken()
    @JvmStatic fun isPrivacyAgreed() = getId().isNotEmpty()

    /**
     * Held only in memory, so it starts false in each process.
     */
    @JvmStatic fun isAuthenticated() = authenticated
    @JvmStatic fun setAuthenticated(value: Boolean) {
        authenticated = value
    }
    @JvmStatic fun isSessionActive() = authenticated

    @JvmStatic fun setLastValue(value: Boolean) {
        lastValue = value
    }

    /**
     * This object never writes TYPE_KEY, and a missing value reads as an empty string.
     */
    @JvmStatic fun getAccountType(): String = MmkvStore2.getString(TYPE_KEY, "") ?: ""
    @JvmStatic fun getAccountKey(): String = getAccountType()
    @JvmStatic fun getNature(): String = getAccountType()
    @JvmStatic fun getActivityChannel(): String = ""
    @JvmStatic fun getSwitchValue(): String = ""
}
