package unnamed

/** The flow collector under its short name. */
typealias ge2<T> = kotlinx.coroutines.flow.FlowCollector<T>
