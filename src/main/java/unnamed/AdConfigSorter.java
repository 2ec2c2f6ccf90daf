/*
 * Turns a position config's ad config items into AdRequestState entries and pairs each entry with
 * an AdLoader. It also supplies a comparator that orders those entries by eCPM price, highest
 * first. createItems builds the list, bindLoader attaches a loader to one entry, and
 * EcpmComparator can sort the list that createItems returns.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class AdConfigSorter implements AdRequestStrategy {
   public String positionKey;
   public String adUnitId;
   public boolean bidding;
   public PositionConfigBean positionConfig;
   public AdLoaderChain callback;

   public AdConfigSorter(AdLoaderChain callback, PositionConfigBean positionConfig, AdInfo2 adInfo2, boolean bidding) {
      this.bidding = bidding;
      this.positionConfig = positionConfig;
      this.callback = callback;

   }

   /**
    * Returns a new list with one AdRequestState for each config item, in the config's order. A
    * null or empty ad config gives an empty list, not null.
    */
   public List<AdRequestState> createItems() {
      ArrayList<AdRequestState> adRequestStates = new ArrayList<>();
      ArrayList<PositionConfigBean.PositionConfigItem> adConfig = this.positionConfig.getAdConfig();
      if (adConfig != null && adConfig.size() > 0) {
         for (PositionConfigBean.PositionConfigItem positionConfigItem : adConfig) {
            AdRequestState adRequestState = new AdRequestState();
            adRequestState.positionConfigItem = positionConfigItem;
            adRequestStates.add(adRequestState);
         }
      }
      return adRequestStates;
   }

   public void bindLoader(AdRequestState state, AdLoader loader) {
      // The state's priority is copied into the loader's retryCount before the loader is attached
      // to the state.
      loader.retryCount = state.priority;
      state.loader = loader;
   }

   public void logItems(List<AdRequestState> items) {
      StringDecoder.decode("");
   }

   /** Orders items by descending eCPM price. */
   public static final class EcpmComparator implements Comparator {

      @Override
      public int compare(Object first, Object second) {
         int result = -1;
         // Both casts throw ClassCastException if the list being sorted holds anything other than
         // AdRequestState.
         AdRequestState firstState = (AdRequestState)first;
         AdRequestState secondState = (AdRequestState)second;
         double firstPrice = firstState.positionConfigItem.getEcpmPrice();
         double secondPrice = secondState.positionConfigItem.getEcpmPrice();

         // The same instance compares as 0 without its price being checked. Distinct instances
         // with equal prices also give 0, through Double.compare.
         if (firstState == secondState) {
            result = 0;
         } else {
            // The arguments are swapped so the higher price sorts first. With first 5.0 and second
            // 3.0, Double.compare(3.0, 5.0) returns -1, which places 5.0 ahead.
            result = Double.compare(secondPrice, firstPrice);
         }
         return result;

      }
   }
}
