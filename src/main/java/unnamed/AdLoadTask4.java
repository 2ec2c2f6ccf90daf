/*
 * Turns an auction's candidate config items into ad loaders and reports them. Items are sorted by
 * eCPM and given priority ranks, then each goes through AdLoaderFactoryUtil.prepareLoader with one
 * shared set of load parameters; items that get a loader are bound to it, appended to the
 * auction's callback and collected. Loaders with one particular source type share a group session
 * id and a random group id. The collected items are logged through the auction and then delivered
 * to the callback through TaskDispatcher.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Set;

public final class AdLoadTask4 implements Runnable {
    public final AdConfigSorter auction;
    public final ResultCallback4 callback;

    public AdLoadTask4(AdConfigSorter auction, ResultCallback4 callback) {
        this.auction = auction;
        this.callback = callback;
    }

    @Override
    public final void run() {
        AdConfigSorter auction = this.auction;
        ResultCallback4 callback = this.callback;
        StringDecoder.decode("");
        List<unnamed.AdRequestState> items = auction.createItems();
        Collections.sort(items, new AdConfigSorter.EcpmComparator());
        // Unless the first price is exactly -999, the first item gets rank 1. Equal prices that
        // sit next to each other after the sort share a rank, e.g. prices 30, 30, 20 in that order
        // give ranks 1, 1, 2.
        double lastEcpm = -999;
        int rank = 0;
        for (AdRequestState item : items) {
            double ecpm = item.positionConfigItem.getEcpmPrice();
            if (lastEcpm != ecpm) rank++;
            item.priority = rank;
            lastEcpm = ecpm;
            if (Constants.debugEnabled) {
                StringDecoder.decode("");
                item.positionConfigItem.getAdId();
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        }

        StringDecoder.decode("");
        items.size();
        StringDecoder.decode("");

        ArrayList<AdRequestState> loadedItems = new ArrayList<>();
        Set<String> pendingKeys = AdStrategyManager.pendingKeys;
        int platformString = auction.callback.priority;
        AdConfig2.AdConfigEntry config = AdStrategyManager.InstanceHolder.INSTANCE.getSlotConfig(platformString);
        String from = null;
        // The filter exists only in debug builds; release builds pass null to prepareLoader.
        AdPlatformFilter filter = AppBootstrap2.isDebug() ? new AdPlatformFilter() : null;

        String posCode = auction.callback.positionCode;

        // Loaders of the same source type share one id and this group number
        final int autoGroupId = new Random(System.nanoTime()).nextInt(899999999) + 100000000;
        StringDecoder.decode("");
        StringDecoder.decode("");

        // One params object serves every item in the loop below, so each loader is prepared with
        // the same request, context, handler and timing.
        AdLoaderFactoryUtil.LoadParams params = new AdLoaderFactoryUtil.LoadParams();

        params.requestId = auction.callback.adPosition;
        params.mustBeReady = auction.bidding;
        params.context = auction.callback.context;
        params.positionConfig = auction.positionConfig;
        params.handler = auction.callback.adHandler;
        params.request = auction.callback.loadCallback.request;
        params.startTime = auction.callback.loadCallback.timestamp;

        boolean shouldToast = false;
        for (AdRequestState item : items) {
            AdLoaderFactoryUtil.LoadResult result = AdLoaderFactoryUtil.prepareLoader(params, item.positionConfigItem, config, filter);
            if (result.loader == null) {
                TextUtils.isEmpty(result.errorMessage);
            }
            // Blocked results are OR-ed together, so at most one toast is shown after the loop
            // however many items were blocked.
            shouldToast |= result.blocked;

            AdLoader loader = result.loader;
            // Items with no loader are dropped here: they are not bound, collected or appended.
            if (loader == null) continue;

            auction.bindLoader(item, loader);
            loadedItems.add(item);

            if (StringDecoder.decode("").equals(loader.getPositionConfigItem().getSourceType())) {
                // The first matching loader's own session id becomes the group session id for it
                // and for every later matching loader.
                if (from == null) {
                    from = loader.sessionId;
                    StringUtils2.checkDecodedThree("", "", "");
                }
                loader.groupSessionId = from;
                loader.groupId = String.valueOf(autoGroupId);
            }
            auction.callback.appendLoader(loader);
        }
        if (shouldToast) {
            Toast.makeText(AppBootstrap2.getApp(), StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
        }

        if (Constants.debugEnabled && loadedItems.size() > 0) {
            for (AdRequestState loadedItem : loadedItems) {
                StringDecoder.decode("");
                loadedItem.positionConfigItem.getAdId();
                StringDecoder.decode("");
                loadedItem.loader.getLogName();
                StringDecoder.decode("");
                int size = loadedItem.loader.loadState;
                StringDecoder.decode("");
            }
        }
        // The same unmodifiable view is logged and then handed to the callback; loadedItems is not
        // changed after this point.
        final List<unnamed.AdRequestState> results = Collections.unmodifiableList(loadedItems);
        auction.logItems(results);
        TaskDispatcher.dispatch(() -> callback.onResult(results), true);
    }

}
