/*
 * Wraps an AdLoader so that loaders sort by rank value in descending order and print a short
 * summary of their priority, weight, position, source type and score.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

public class AdLoaderWrapper implements Comparable {

  public final AdLoader loader;

  public AdLoaderWrapper(AdLoader loader) {
    this.loader = loader;
  }

  /**
   * Returns 0 at once for the same loader instance. Otherwise the arguments to Double.compare are
   * swapped, so ranks 3.0 and 1.5 put 3.0 first. Passing anything but an AdLoaderWrapper throws
   * ClassCastException.
   */
  @Override
  public int compareTo(Object object) {
    AdLoaderWrapper wrapper = (AdLoaderWrapper) object;
    if (loader == wrapper.loader) {
      return 0;
    }

    // higher rank value sorts first
    return Double.compare(wrapper.loader.getRankValue(), loader.getRankValue());
  }

  @Override
  public String toString() {
    AdLoader adLoader = loader;
    StringBuilder sb = new StringBuilder();
    sb.append(StringDecoder.decode(""));
    StringUtils2.appendDecodedSuffix(sb, adLoader.priority, "");
    StringUtils2.appendDecodedSuffix(sb, adLoader.weight, "");
    StringUtils2.appendDecodedSuffix(sb, adLoader.positionId, "");
    sb.append(adLoader.getSource().getSourceType());
    sb.append(StringDecoder.decode(""));
    sb.append(adLoader.getScore());
    sb.append('}');
    return sb.toString();
  }
}
