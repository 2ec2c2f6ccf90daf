package unnamed;

/** The listener an ad loader reports its load and show to. */
public interface AdLoadCallback2 extends AdEventListener2 {
}
