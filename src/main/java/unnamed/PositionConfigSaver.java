/*
 * Bid listener that wraps the listener held in a BiddingRequest. Failures are passed straight on.
 * A received PositionConfigBean is first stored under the request key and then handed to that
 * listener. Depending on its flags, it is stored either as fastjson text in a persistent key-value
 * store or in AdPositionCache's in-memory map.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.Map;
import java.util.Objects;

public class PositionConfigSaver implements AdBidListener {

    public final BiddingManager config;
    public final BiddingRequest state;

    public PositionConfigSaver(BiddingManager manager, BiddingRequest biddingState) {
        this.config = manager;
        this.state = biddingState;
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        AdBidListener bidListener = state.listener;
        if (bidListener != null) {
            bidListener.onFailure(errorCode, errorMsg);
        }
    }

    @Override
    public void saveConfig(PositionConfigBean config) {
        if (config != null) {
            BiddingManager manager = this.config;
            BiddingRequest state = this.state;

            Objects.requireNonNull(manager);
            boolean isBidding = config.isBidStrategy();
            // Stays false for non-bidding configs; for a bid strategy it is true only when the
            // request's bidPrices is null or empty.
            boolean prev = false;
            if (isBidding) {
                Map<String, Double> bidPrices = state.bidPrices;
                prev = bidPrices == null || bidPrices.size() == 0;
            }
            boolean use = config.isUsePreStg();

            // Configs using the pre-strategy or lacking bid prices are kept in memory only
            boolean doPerformance = use || prev;
            if (Constants.debugEnabled && doPerformance) {
                if (use) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                } else if (prev) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
            }

            if (!doPerformance) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                String key = state.key;
                // A failure to serialize or write is swallowed, so the wrapped listener is still
                // notified below.
                try {
                    MmkvStore.get(AdPositionCache.positionStoreName).encode(key, JSON.toJSONString(config));
                } catch (Exception e) {
                    // Persisting the config is best effort
                }
            } else {
                AdPositionCache.positionConfigMap.put(state.key, config);
            }
        }

        // Reached even when config is null, and only after storage has been attempted.
        AdBidListener bidListener = state.listener;
        if (bidListener != null) {
            bidListener.saveConfig(config);
        }
    }
}
