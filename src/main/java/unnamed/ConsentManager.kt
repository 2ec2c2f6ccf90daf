/*
 * Routes the guide and consent flow. Companion flags pick a branch, and two stored MmkvStore2
 * booleans decide between navigating to a guide screen and posting the prefKey event. The nested
 * Counter posts report events and counts guide shows. dispatch is the entry point, while proceed
 * and retryLater hand control to each other depending on enableAds.
 */
package unnamed

class ConsentManager {

	object Counter {
		fun currentLabel(): String {
			// This label is the navigation target that proceed and dispatch use when the stored
			// flags are not both set.
			return if (DeviceInfoHelper.isWinningIdeaEmpty) {
				StringDecoder.decode("")
			} else {
				StringDecoder.decode("")
			}
		}

		@JvmStatic
		fun report(enabled: Boolean) {
			// report posts one of four events, chosen in this order: disabled, debugMode,
			// enableAds, or the fallback.
			if (enabled) {
				if (debugMode) {
					EventPoster.postString(StringDecoder.decode(""), "")
				} else {
					if (enableAds) {
						EventPoster.postString(StringDecoder.decode(""), "")
					} else {
						EventPoster.postString(StringDecoder.decode(""), "")
					}
				}
			} else {
				EventPoster.postString(StringDecoder.decode(""), "")
			}
		}

		/**
		 * Stores the time, then bumps a stored count. A missing key reads as 0, so the first call
		 * stores 1, and a stored 2 becomes 3.
		 */
		fun recordTime(time: Long) {
			val s = StringDecoder.decode("")
			MmkvStore2.mmkv.encode(s, time)
			val count = MmkvStore2.getInt(StringDecoder.decode(""), 0) + 1
			MmkvStore2.putInt(StringDecoder.decode(""), count)
		}
	}

	fun proceed() {
		val counter = Counter
		// Navigation wins unless both stored flags are true. It passes one boolean parameter set
		// to true and then stops.
		if (!MmkvStore2.getBoolean(StringDecoder.decode(""), false) || !MmkvStore2.getBoolean(StringDecoder.decode(""), false)) {
			CommonUtils.navigateWithParams(counter.currentLabel(), StringDecoder.decode("") to true)
			return
		}
		// With both flags set, disabled ads defer to retryLater and enabled ads post the prefKey
		// event.
		if (!enableAds) {
			retryLater()
		} else {
			EventPoster.postString(ConsentManager.prefKey, "")
		}
	}

	fun retryLater() {
		if (!MmkvStore2.getBoolean(StringDecoder.decode(""), false) || !MmkvStore2.getBoolean(StringDecoder.decode(""), false)) {
			CommonUtils.navigateTo(StringDecoder.decode(""))
		} else if (enableAds) {
			proceed()
		} else {
			EventPoster.postString(ConsentManager.prefKey, "")
		}
	}

	companion object {

		/**
		 * These companion flags are process-wide mutable state read by every branch below. The
		 * type50x setters in the companion write straight into them.
		 */
		var debugMode: Boolean = false
		var enableAds: Boolean = true
		var enableAnalytics: Boolean = true
		var releaseMode: Boolean = false
		val prefKey: String = StringDecoder.decode("")

		// The guide types the server's guide config switches (500/501, 502, 503), and the agreed flag, over the flags above
		var type500Enabled: Boolean
			get() = enableAds
			set(value) { enableAds = value }
		var type502Enabled: Boolean
			get() = debugMode
			set(value) { debugMode = value }
		var type503Enabled: Boolean
			get() = releaseMode
			set(value) { releaseMode = value }
		val isAgreed: Boolean get() = enableAnalytics

		val GuideShowCounter: Counter get() = Counter

		@JvmStatic
		fun onGuideFinished(tipShown: Boolean) = Counter.report(tipShown)

		@JvmStatic
		fun recordTime(time: Long) = Counter.recordTime(time)

		@JvmStatic
		fun dispatch(consentManager: ConsentManager) {
			// debugMode is checked before releaseMode. If neither is set and both stored flags are
			// true, each path posts prefKey after one hop. With enableAds true, the path is
			// retryLater, then proceed, then post. With enableAds false, it is proceed, then
			// retryLater, then post.
			if (debugMode) {
				if (MmkvStore2.getBoolean(StringDecoder.decode(""), false) && MmkvStore2.getBoolean(StringDecoder.decode(""), false)) {
					EventPoster.postString(ConsentManager.prefKey, "")
				} else {
					CommonUtils.navigateTo(StringDecoder.decode(""))
				}
			} else if (releaseMode) {
				val counter = Counter
				if (!MmkvStore2.getBoolean(StringDecoder.decode(""), false) || !MmkvStore2.getBoolean(StringDecoder.decode(""), false)) {
					CommonUtils.navigateWithParams(counter.currentLabel(), StringDecoder.decode("") to true)
				} else {
					EventPoster.postString(ConsentManager.prefKey, "")
				}
			} else {
				if (enableAds) {
					consentManager.retryLater()
				} else {
					consentManager.proceed()
				}
			}
		}
	}
}
