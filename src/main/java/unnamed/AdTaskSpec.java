package unnamed;

/** What an ad task is to do. */
public interface AdTaskSpec {
}
