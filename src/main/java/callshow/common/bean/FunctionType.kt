package callshow.common.bean

/** What a row of the settings / debug lists does. */
enum class FunctionType {
    AboutUs, ActivityChannel, Agreement, ApkChannel, CallShow, ClearCache, CommonSetting, DebugLog, DeviceId, FeedBack,
    HotWordNotify, Nature, Notification, PersonalizedNotification, Privacy, Quest, Review, Unsubscribe, VERSION, WallpaperSound
}
