package unnamed

/** MainViewModel's name for the tab list's callback. */
typealias TabCallback = TabsResponseCallback
