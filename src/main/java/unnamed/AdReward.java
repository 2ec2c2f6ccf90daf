package unnamed;

/** An extra reward an ad grants. */
public class AdReward {
}
