package unnamed;

/** The ad monitor that an AdCandidateSelector picks expired ads for. */
public interface AdMonitorHost {
}
