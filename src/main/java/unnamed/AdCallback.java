package unnamed;

/** The third-party statistics hook that ad controllers report to (the host app may supply its own class). */
public interface AdCallback {
}
