/*
 * Orders ad loaders by price, highest first: prices 3.0 and 1.5 give -1, so the 3.0 loader sorts
 * ahead.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.Comparator;

public class AdLoaderPriceComparator implements Comparator {

  @Override
  public int compare(Object o1, Object o2) {
    AdLoader loader1 = (AdLoader) o1;
    AdLoader loader2 = (AdLoader) o2;
    // A null loader counts as price -1, so it ties with a loader priced -1 and sorts after any
    // higher price.
    double price1 = -1;
    double price2 = -1;
    if (loader1 != null) {
      price1 = loader1.getPrice();
    }
    if (loader2 != null) {
      price2 = loader2.getPrice();
    }
    if (loader1 == loader2) {
      return 0;
    } else {
      if (price1 == price2) {
        return 0;
      } else {
        return (price1 > price2) ? -1 : 1;
      }
    }
  }
}
