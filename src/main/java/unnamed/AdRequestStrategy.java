package unnamed;

/** How a tier orders the ad sources of its strategy config (AdConfigSorter). */
public interface AdRequestStrategy {
}
