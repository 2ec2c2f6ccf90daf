package unnamed;

/** A job that its children report to. */
public interface JobRef extends CoroutineJob {
}
