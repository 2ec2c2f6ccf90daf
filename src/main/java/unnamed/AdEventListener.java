package unnamed;

/** AdEventListener2 under the name the older loaders give it. */
public interface AdEventListener extends AdEventListener2 {
}
