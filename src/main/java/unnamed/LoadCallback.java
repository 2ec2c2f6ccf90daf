package unnamed;

/** The load queue of a parallel waterfall (AdLoadStrategy), which AdLoadDispatcher implements. */
public interface LoadCallback {
}
