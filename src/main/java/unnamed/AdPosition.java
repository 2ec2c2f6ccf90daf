/*
 * Holds the fields of one position request's statistics record, filled by the reporting code. The
 * two methods derive values from them: getBidPrice returns priceValue, and getCostTime subtracts
 * requestTime from eventTime.
 */
package unnamed;

import org.json.JSONObject;

/** The statistics of one ad request of a position, as they are reported. */
public class AdPosition {
    public int handlerHash;
    public String positionKey;
    public String position;
    public String sessionId;
    public String requestId;
    public long requestTime;
    public long eventTime;
    public String sourceTag;
    public String sceneTag;
    public int errorCode;
    public String errorMessage;
    public int loadMode;
    public int autoStrategyType;
    public String strategyName;
    public JSONObject extraParams;
    public String poolDescription;
    public String channel;
    public String orderNo;
    public double ecpm;
    public double priceValue;
    public double costValue;
    public double bestEcpm;
    public double maxEcpm;
    public String bestSource;
    public String winnerSource;
    public String sourceId;
    public String positionId;
    public String sourceInfo;
    public String placementInfo;
    public String cachePoolInfo;
    public int poolIndex;
    public double predictEcpm;
    public long bidStartTime;
    public long bidEndTime;
    public long loadEndTime;

    public double getBidPrice() {
        return priceValue;
    }

    /** How long the request took until the event. */
    public long getCostTime() {
        // Example: requestTime 1000 and eventTime 1350 give 350; an eventTime left at 0 gives a
        // negative value.
        return eventTime - requestTime;
    }
}
