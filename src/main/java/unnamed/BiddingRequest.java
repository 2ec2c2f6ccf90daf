/*
 * An immutable request made through its nested builder. build copies the builder's fields into
 * final fields, so later assignments on the builder do not reach a built request. Two pairs of
 * fields share one value each: key equals adPosition, and bidPrices is the same map as
 * predictEcpmMap.
 */
package unnamed;

import java.util.Map;

/** A request for a position's strategy config, carrying the ecpm the loaded ads predict per source. */
public class BiddingRequest {
    public final String sceneId;
    public final String positionCode;
    public final String adPosition;
    public final String key;
    /**
     * Boxed, so it is null when the builder never set it.
     */
    public final Double lowestEcpm;
    /**
     * Stays zero when the builder never set it.
     */
    public final int requestStgType;
    public final int requestType;
    public final Map<String, Double> predictEcpmMap;
    public final Map<String, Double> bidPrices;
    public final AdBidListener listener;

    BiddingRequest(BiddingRequestBuilder b) {
        sceneId = b.sceneId;
        positionCode = b.positionCode;
        adPosition = key = b.adPosition;
        lowestEcpm = b.lowestEcpm;
        requestStgType = b.requestStgType;
        requestType = b.requestType;
        // Both fields point to the builder's own map, not a copy, so a change made through either
        // name, or through the builder, shows in all three.
        predictEcpmMap = bidPrices = b.predictEcpmMap;
        listener = b.listener;
    }

    public static BiddingRequestBuilder builder() {
        return new BiddingRequestBuilder();
    }

    public static class BiddingRequestBuilder {
        public String sceneId;
        public String positionCode;
        public String adPosition;
        public Double lowestEcpm;
        public int requestStgType;
        public int requestType;
        public Map<String, Double> predictEcpmMap;
        public AdBidListener listener;

        public BiddingRequest build() {
            return new BiddingRequest(this);
        }
    }
}
