package unnamed;

/** The host an ad task runs in. */
public interface AdTaskHost {
}
