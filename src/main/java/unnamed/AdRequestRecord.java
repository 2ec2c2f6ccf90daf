/*
 * Plain mutable record of one ad request: identity, counters, timing, pricing and outcome, all
 * read and written through public fields. Two helpers derive values from it: a text form of a
 * status code and the elapsed time.
 */
package unnamed;

public class AdRequestRecord {
    
    public String requestId;
    public String adType;
    public String adSource;
    public String placementId;
    public int pageIndex;
    public int retryTimes;
    public int loadCount;
    public int showCount;
    public int clickCount;
    public Boolean isValid;
    public int errorCode;
    public long sendTime;
    public long startTime;
    /**
     * Boxed so that null can mean the request has not ended; getElapsedTime turns that null into
     * -1.
     */
    public Long endTime;
    public double priceValue;
    public double costValue;
    
    public String eventName;
    public String extra;
    public String note;
    
    public String platformName;
    public String appId;
    public String channel;
    public String orderNo;
    public boolean success;
    public double ecpm;
    public int duration;
    public String sdkVersion;
    public String networkType;
    public int priority;
    public int orderIndex;
    public int weight;
    public String screenName;
    public String sceneId;
    public boolean isCached;
    public long requestTime;
    public String sourceName;
    /** Why the load failed: reason, message, the source that failed and how long it took. */
    public String failReason;
    public String failMessage;
    public String failSource;
    public long failDuration;
    public Object request;
    public String sourceInfo, placementInfo, errorMessage;
    public boolean finished;
    public int statusCode;
    /**
     * -2 maps to decoded text; every other code, -1 included, becomes its decimal string, e.g. 404
     * gives "404".
     */
    public String codeToString(int code) {
        if (code == -2) {
            return TextDecoder.decode("");
        } else if (code == -1) {
            return String.valueOf(-1);
        }
        return String.valueOf(code);
    }
    /**
     * For example, startTime 1000 and endTime 1450 give 450; a null endTime gives -1 whatever
     * startTime holds.
     */
    public long getElapsedTime() {
        return endTime != null ? (endTime - startTime) : -1;
    }
}
