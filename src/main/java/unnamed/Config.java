/*
 * Holds one ad slot's configuration together with its runtime measurements: strategy, crowd and
 * module identifiers, eCPM prices, counts and limits, and timestamps for several load phases.
 * fromPositionBean builds an instance from a PositionConfigBean, and callers then set the other
 * public fields directly while a load runs. The getters turn pairs of those timestamps into
 * elapsed milliseconds, and each one returns 0 when its start mark is unset or when the difference
 * would be negative. equals and hashCode first defer to AdSlotInfo, then cover each field declared
 * in this class, and toString writes a labelled dump of the same fields for logging.
 */
package unnamed;

import android.os.SystemClock;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Every field is public and mutable, and equals and hashCode read almost all of them. Changing a
 * field after an instance has been placed in a HashSet or used as a HashMap key moves it to a
 * different bucket, so lookups in that collection stop finding it.
 */
public class Config extends AdSlotInfo {
    public String extraTag;
    /**
     * Boxed, so null is a separate state from 0.0. equals and hashCode treat two nulls as equal,
     * and a null never equals a set value. getEcpm does not read this field; it uses the primitive
     * ecpmValue and rawEcpm.
     */
    public Double ecpmDouble;
    /**
     * Plain long, so an unset value is 0. It takes part in equality, which means re-stamping it
     * makes an otherwise identical config compare unequal.
     */
    public long lastUpdateTime;
    public String serverCode;
    /**
     * Tri-state: null, TRUE or FALSE. The null-safe branches in equals and the 43 used for null in
     * hashCode keep the unset state distinct from FALSE.
     */
    public Boolean autoPlay;
    /**
     * Primitive flag that equals compares and hashCode folds as 79 for true and 97 for false. It
     * is separate from the boxed isLoaded field, and the two are compared independently.
     */
    public boolean loaded;
    /**
     * Fallback price. getEcpm returns this value only when ecpmValue is exactly 0.0.
     */
    public double rawEcpm;
    public String stgId;
    public String reportUrl;
    public int adCount;
    /**
     * Start mark read against SystemClock.uptimeMillis() by getLoadElapsed and getElapsedTime, so
     * it must be written from that clock. getCacheRemaining also subtracts predictTime from it. A
     * value of 0 or below means not started, and then all three getters return 0.
     */
    public long startTime;
    public String adTag;
    public int autoStrategyType;
    public String sceneTag;
    /**
     * Compared element by element through List.equals, so the same hosts in a different order make
     * two configs unequal.
     */
    public List<String> hostList;
    public String extraParams;
    /**
     * Tri-state like autoPlay. Null, TRUE and FALSE are three different values for equals and
     * hashCode.
     */
    public Boolean isDirect;
    public String sourceName;
    /**
     * Written by setPredictEcpmMap as one flattened string. After that call it is never null,
     * though it may be empty.
     */
    public String predictEcpmText;
    public String sceneId;
    public int sortIndex;
    public String fallbackName;
    public int bidRound;
    public int loadIndex;
    public String crowdId;
    public int retryTimes;
    public boolean biddingOn;
    public boolean needReport;
    public String configJson;
    public int maxCount;
    /**
     * Included in equals, hashCode and toString through the JSONObject's own methods. toString
     * prints "null" while the field is unset.
     */
    public JSONObject extraJson;
    public String pageName;
    /**
     * Still compared in equals and hashed, so it affects identity even though it is marked
     * deprecated.
     */
    @Deprecated
    public String legacyId;
    public int slotIndex;
    public String sdkVersion;
    public String unitName;
    public String sessionId;
    public int cacheLimit;
    public String extraFlag;
    public int weight;
    /**
     * Primary price read by getEcpm. Leaving it at 0.0 makes getEcpm report rawEcpm instead.
     */
    public double ecpmValue;
    public String sourceUrl;
    public String pageTitle;
    public List<String> tagList;
    public int dayLimit;
    public String tokenValue;
    public String channelId;
    public String templateId;
    public String materialId;
    /**
     * End mark paired with startTimeA in getDurationC. Both marks must come from the same clock,
     * because only their difference is used.
     */
    public long endTimeC;
    /**
     * Normally built by setStrategyKey from two ints joined by a decoded separator.
     */
    public String scenarioKey;
    public String hostName;
    public String adSource;
    public String bidder;
    public String moduleId;
    public int sequence;
    public String urlRaw;
    public boolean algStrategy;
    public String tagValue;
    public String title;
    public double maxEcpm;
    /**
     * Start mark for getDurationB. When it is 0 or below, getDurationB returns 0 whatever endTimeB
     * holds.
     */
    public long durationBStart;
    public String imageUrl;
    public String videoUrl;
    public boolean configFromCache;
    public String extraKey;
    public String shortName;
    public String longName;
    public String traceId;
    public int ecpmIndex;
    /**
     * Boxed companion to the primitive loaded flag. The two are independent fields, and equals
     * checks both.
     */
    public Boolean isLoaded;
    public String errorMsg;
    public String moduleName;
    public String reportExtra;
    public String useLocalStgReason;
    /**
     * End mark paired with durationBStart in getDurationB.
     */
    public long endTimeB;
    public String dataUrl;
    public int batchSize;
    public String sceneName;
    public String sceneKey;
    public String fileName;
    public int minCount;
    /**
     * Boxed, so null means absent. getCacheRemaining checks it for null before unboxing, which
     * avoids a NullPointerException. toString prints "null" when it is unset.
     */
    public Long predictTime;
    public String stgName;
    public String predictId;
    /**
     * Shared start mark for two durations: getDurationA measures to endTimeA and getDurationC
     * measures to endTimeC.
     */
    public long startTimeA;
    /**
     * End mark for getDurationA. If it is left at 0 while startTimeA is positive, the difference
     * is negative and the getter clamps it to 0.
     */
    public long endTimeA;
    public int tier;
    public double priceFloor;
    public String sdkName;
    public String coverUrl;
    /**
     * Defaults to -1 rather than 0, so an instance that never had this value set still gives a
     * fixed, known input to equals and hashCode. For example, -1 folds to 0 in hashCode.
     */
    public long cacheTime = -1L;
    /**
     * Defaults to -1.0, and the three eCPM fields below do too. Double.compare in equals treats
     * two untouched instances as equal on these fields.
     */
    public double fixedEcpm = -1.0D;
    public double ecpmBase = -1.0D;
    public double ecpmLow = -1.0D;
    public double ecpmHigh = -1.0D;
    /**
     * Starts at 0. fromPositionBean overwrites it with the bean's value.
     */
    public int showLimit = 0;
    /**
     * Starts at Integer.MAX_VALUE, so an instance built with new and never filled has no effective
     * ceiling. fromPositionBean replaces it with the bean's limit.
     */
    public int ecpmLimit = Integer.MAX_VALUE;
    /**
     * Starts at -1, which keeps an unranked instance apart from one ranked 0.
     */
    public int rank = -1;
    /**
     * Starts at -1 until fromPositionBean or a caller assigns it.
     */
    public int autoStrategyCode = -1;
    /**
     * Explicit null, the same default a Boolean field would get without an initializer. Null, TRUE
     * and FALSE are three separate states for equals and hashCode.
     */
    public Boolean isOffline = null;
    /**
     * Read once per instance when the constructor runs. Later changes in AdStrategyManager do not
     * reach configs that already exist. Because equals compares this field, two configs built on
     * either side of a switch change can differ on it alone.
     */
    public boolean switchOn = AdStrategyManager.isSwitchOn();

    // Decoded at class load; the results are not kept
    static {
        // The calls run once, during class initialisation, before the first instance exists. If
        // any of them throws, the class fails to initialise, and every later use of Config raises
        // an error.
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * Returns the sourceName field unchanged. The result is null until someone assigns that field.
     */
    @Override
    public String getSourceType() {
        return sourceName;
    }

    /** A position's config starts no SDK. */
    @Override
    public void init(android.content.Context context, AdConfig adConfig) {
    }

    /**
     * Copies the position, strategy, crowd, module and limit values from the bean into a fresh
     * instance. Fields not copied keep their declared defaults: cacheTime, rank and the eCPM
     * doubles stay at -1, and switchOn holds the strategy switch as it stood at construction.
     * Timing and price fields start unset, for the caller to fill during the load.
     */
    public static Config fromPositionBean(PositionConfigBean bean) {
        Config config = new Config();
        // These six values go into fields declared on AdSlotInfo, so they take part in
        // super.equals and super.hashCode rather than in the checks written here.
        config.cpAdPosId = bean.getCpAdPosId();
        config.vAdPosId = bean.getVAdPosId();
        config.vadPosName = bean.getVadPosName();
        config.adPosName = bean.getAdPosName();
        config.adPositionType = bean.getAdPositionType();
        config.adPositionTypeName = bean.getAdPositionTypeName();
        config.stgId = bean.getStgId();
        config.stgName = bean.getStgName();
        config.crowdId = bean.getCrowdId();
        config.moduleId = bean.getModuleId();
        config.moduleName = bean.getModuleName();
        // Replaces the Integer.MAX_VALUE default with the bean's limit. A bean that reports 0 here
        // leaves a limit of 0, not an open one.
        config.ecpmLimit = bean.getEcpmLimit();
        config.showLimit = bean.getShowLimit();
        // Carried over so that later code and toString can tell whether this configuration came
        // from a cached copy.
        config.configFromCache = bean.isConfigFromCache();
        config.useLocalStgReason = bean.getUseLocalStgReason();
        config.algStrategy = bean.isAlgStrategy();
        // Flattens the bean's map into predictEcpmText rather than keeping the map. Only the
        // string form survives on this object.
        config.setPredictEcpmMap(bean.getPredictEcpmMap());
        // predictId and the strategy fields below travel with the flattened map, and all of them
        // take part in equality.
        config.predictId = bean.getPredictId();
        config.autoStrategyType = bean.getAutoStrategyType();
        config.autoStrategyCode = bean.getAutoStrategyType();
        return config;
    }

    /**
     * Measures milliseconds since startTime on the uptime clock. For example, with startTime 5000
     * and uptimeMillis() at 7300 it returns 2300. It computes exactly what getElapsedTime
     * computes.
     */
    public long getLoadElapsed() {
        // Treats 0 or any negative value as not started and reports 0 rather than a huge interval
        // measured from boot.
        if (this.startTime <= 0L) {
            return 0L;
        } else {
            long elapsed = SystemClock.uptimeMillis() - this.startTime;
            // Clamps to 0 if startTime is later than the current uptime, for instance when it was
            // stamped from a different clock.
            return Math.max(0L, elapsed);
        }
    }

    /**
     * Compares identity, then type, then the superclass state, then each field of this class in a
     * fixed order, returning false at the first difference. A subclass instance passes the
     * instanceof test, so a Config and a subclass object can compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof Config)) {
            return false;
        } else {
            Config other = (Config)obj;
            // Runs before any field of this class, so a difference in the AdSlotInfo part decides
            // the result without these checks.
            if (!super.equals(obj)) {
                return false;
            } else if (this.bidRound != other.bidRound) {
                return false;
            } else if (this.cacheTime != other.cacheTime) {
                return false;
            } else if (this.slotIndex != other.slotIndex) {
                return false;
            } else if (this.sequence != other.sequence) {
                return false;
            } else if (this.weight != other.weight) {
                return false;
            } else if (this.maxCount != other.maxCount) {
                return false;
            } else if (this.ecpmIndex != other.ecpmIndex) {
                return false;
            } else if (Double.compare(this.ecpmValue, other.ecpmValue) != 0) {
                return false;
            } else if (Double.compare(this.rawEcpm, other.rawEcpm) != 0) {
                return false;
            } else if (this.startTimeA != other.startTimeA) {
                return false;
            } else if (this.endTimeA != other.endTimeA) {
                return false;
            } else if (this.endTimeC != other.endTimeC) {
                return false;
            } else if (this.durationBStart != other.durationBStart) {
                return false;
            } else if (this.endTimeB != other.endTimeB) {
                return false;
            } else if (this.startTime != other.startTime) {
                // fixedEcpm and the other -1.0 defaults compare equal between untouched instances
                // under this rule.
                return false;
            } else if (Double.compare(this.fixedEcpm, other.fixedEcpm) != 0) {
                return false;
            } else if (Double.compare(this.ecpmBase, other.ecpmBase) != 0) {
                return false;
            } else if (this.tier != other.tier) {
                return false;
            } else if (this.adCount != other.adCount) {
                return false;
            } else if (this.loadIndex != other.loadIndex) {
                return false;
            } else if (this.lastUpdateTime != other.lastUpdateTime) {
                return false;
            } else if (Double.compare(this.ecpmLow, other.ecpmLow) != 0) {
                return false;
            } else if (Double.compare(this.ecpmHigh, other.ecpmHigh) != 0) {
                return false;
            } else if (this.showLimit != other.showLimit) {
                return false;
            } else if (this.ecpmLimit != other.ecpmLimit) {
                return false;
            } else if (this.loaded != other.loaded) {
                return false;
            } else if (this.needReport != other.needReport) {
                return false;
            } else if (this.rank != other.rank) {
                return false;
            } else if (this.retryTimes != other.retryTimes) {
                return false;
            } else if (this.sortIndex != other.sortIndex) {
                return false;
            } else if (this.configFromCache != other.configFromCache) {
                return false;
            } else if (this.batchSize != other.batchSize) {
                return false;
            } else if (this.switchOn != other.switchOn) {
                return false;
            } else if (this.algStrategy != other.algStrategy) {
                return false;
            } else if (this.biddingOn != other.biddingOn) {
                return false;
            } else if (Double.compare(this.priceFloor, other.priceFloor) != 0) {
                return false;
            } else if (Double.compare(this.maxEcpm, other.maxEcpm) != 0) {
                return false;
            } else if (this.cacheLimit != other.cacheLimit) {
                return false;
            } else if (this.dayLimit != other.dayLimit) {
                return false;
            } else if (this.autoStrategyType != other.autoStrategyType) {
                return false;
            } else if (this.autoStrategyCode != other.autoStrategyCode) {
                return false;
            } else if (this.minCount != other.minCount) {
                return false;
            } else {
                // Null-safe comparison of boxed and reference fields: two nulls match, null
                // against a value fails, and otherwise the value's own equals decides. The same
                // pattern repeats for every object field below.
                Long thisPredictTime = this.predictTime;
                Long otherPredictTime = other.predictTime;
                if (thisPredictTime == null) {
                    if (otherPredictTime != null) {
                        return false;
                    }
                } else if (!thisPredictTime.equals(otherPredictTime)) {
                    return false;
                }

                Boolean thisFlag = this.isLoaded;
                Boolean otherFlag = other.isLoaded;
                if (thisFlag == null) {
                    if (otherFlag != null) {
                        return false;
                    }
                } else if (!thisFlag.equals(otherFlag)) {
                    return false;
                }

                thisFlag = this.autoPlay;
                otherFlag = other.autoPlay;
                if (thisFlag == null) {
                    if (otherFlag != null) {
                        return false;
                    }
                } else if (!thisFlag.equals(otherFlag)) {
                    return false;
                }

                thisFlag = this.isDirect;
                otherFlag = other.isDirect;
                if (thisFlag == null) {
                    if (otherFlag != null) {
                        return false;
                    }
                } else if (!thisFlag.equals(otherFlag)) {
                    return false;
                }

                Double thisDouble = this.ecpmDouble;
                Double otherDouble = other.ecpmDouble;
                if (thisDouble == null) {
                    if (otherDouble != null) {
                        return false;
                    }
                } else if (!thisDouble.equals(otherDouble)) {
                    return false;
                }

                thisFlag = this.isOffline;
                otherFlag = other.isOffline;
                if (thisFlag == null) {
                    if (otherFlag != null) {
                        return false;
                    }
                } else if (!thisFlag.equals(otherFlag)) {
                    return false;
                }

                String thisText = this.traceId;
                String otherText = other.traceId;
                if (thisText == null) {
                    if (otherText != null) {
                        return false;
                    }
                } else if (!thisText.equals(otherText)) {
                    return false;
                }

                thisText = this.stgId;
                otherText = other.stgId;
                if (thisText == null) {
                    if (otherText != null) {
                        return false;
                    }
                } else if (!thisText.equals(otherText)) {
                    return false;
                }

                thisText = this.stgName;
                otherText = other.stgName;
                if (thisText == null) {
                    if (otherText != null) {
                        return false;
                    }
                } else if (!thisText.equals(otherText)) {
                    return false;
                }

                thisText = this.crowdId;
                otherText = other.crowdId;
                if (thisText == null) {
                    if (otherText != null) {
                        return false;
                    }
                } else if (!thisText.equals(otherText)) {
                    return false;
                }

                thisText = this.moduleId;
                otherText = other.moduleId;
                if (thisText == null) {
                    if (otherText != null) {
                        return false;
                    }
                } else if (!thisText.equals(otherText)) {
                    return false;
                }

                thisText = this.moduleName;
                otherText = other.moduleName;
                if (thisText == null) {
                    if (otherText != null) {
                        return false;
                    }
                } else if (!thisText.equals(otherText)) {
                    return false;
                }

                thisText = this.extraKey;
                otherText = other.extraKey;
                if (thisText == null) {
                    if (otherText != null) {
                        return false;
                    }
                } else if (!thisText.equals(otherText)) {
                    return false;
                }

                thisText = this.adSource;
                otherText = other.adSource;
                if (thisText == null) {
                    if (otherText != null) {
                        return false;
                    }
                } else if (!thisText.equals(otherText)) {
                    return false;
                }

                thisText = this.bidder;
                otherText = other.bidder;
                if (thisText == null) {
                    if (otherText != null) {
                        return false;
                    }
                } else if (!thisText.equals(otherText)) {
                    return false;
                }

                thisText = this.reportUrl;
                otherText = other.reportUrl;
                if (thisText == null) {
                    if (otherText != null) {
                        return false;
                    }
                } else if (!thisText.equals(otherText)) {
                    return false;
                }

                thisText = this.sessionId;
                otherText = other.sessionId;
                if (thisText == null) {
                    if (otherText != null) {
                        return false;
                    }
                } else if (!thisText.equals(otherText)) {
                    return false;
                }

                thisText = this.longName;
                otherText = other.longName;
                if (thisText == null) {
                    if (otherText != null) {
                        return false;
                    }
                } else if (!thisText.equals(otherText)) {
                    return false;
                }

                thisText = this.coverUrl;
                otherText = other.coverUrl;
                if (thisText == null) {
                    if (otherText != null) {
                        return false;
                    }
                } else if (!thisText.equals(otherText)) {
                    return false;
                }

                thisText = this.title;
                otherText = other.title;
                if (thisText == null) {
                    if (otherText != null) {
                        return false;
                    }
                } else if (!thisText.equals(otherText)) {
                    return false;
                }

                thisText = this.pageName;
                otherText = other.pageName;
                if (thisText == null) {
                    if (otherText != null) {
                        return false;
                    }
                } else if (!thisText.equals(otherText)) {
                    return false;
                }

                thisText = this.videoUrl;
                otherText = other.videoUrl;
                if (thisText == null) {
                    if (otherText != null) {
                        return false;
                    }
                } else if (!thisText.equals(otherText)) {
                    return false;
                }

                thisText = this.errorMsg;
                otherText = other.errorMsg;
                if (thisText == null) {
                    if (otherText != null) {
                        return false;
                    }
                } else if (!thisText.equals(otherText)) {
                    return false;
                }

                thisText = this.hostName;
                otherText = other.hostName;
                if (thisText == null) {
                    if (otherText != null) {
                        return false;
                    }
                } else if (!thisText.equals(otherText)) {
                    return false;
                }

                thisText = this.serverCode;
                otherText = other.serverCode;
                if (thisText == null) {
                    if (otherText != null) {
                        return false;
                    }
                } else if (!thisText.equals(otherText)) {
                    return false;
                }

                thisText = this.channelId;
                otherText = other.channelId;
                if (thisText == null) {
                    if (otherText != null) {
                        return false;
                    }
                } else if (!thisText.equals(otherText)) {
                    return false;
                }

                thisText = this.sdkVersion;
                otherText = other.sdkVersion;
                if (thisText == null) {
                    if (otherText != null) {
                        return false;
                    }
                } else if (!thisText.equals(otherText)) {
                    return false;
                }

                thisText = this.sdkName;
                otherText = other.sdkName;
                if (thisText == null) {
                    if (otherText != null) {
                        return false;
                    }
                } else if (!thisText.equals(otherText)) {
                    return false;
                }

                thisText = this.shortName;
                otherText = other.shortName;
                if (thisText == null) {
                    if (otherText != null) {
                        return false;
                    }
                } else if (!thisText.equals(otherText)) {
                    return false;
                }

                thisText = this.fileName;
                otherText = other.fileName;
                if (thisText == null) {
                    if (otherText != null) {
                        return false;
                    }
                } else if (!thisText.equals(otherText)) {
                    return false;
                }

                thisText = this.sourceUrl;
                otherText = other.sourceUrl;
                if (thisText == null) {
                    if (otherText != null) {
                        return false;
                    }
                } else if (!thisText.equals(otherText)) {
                    return false;
                }

                thisText = this.pageTitle;
                otherText = other.pageTitle;
                if (thisText == null) {
                    if (otherText != null) {
                        return false;
                    }
                } else if (!thisText.equals(otherText)) {
                    return false;
                }

                thisText = this.imageUrl;
                otherText = other.imageUrl;
                if (thisText == null) {
                    if (otherText != null) {
                        return false;
                    }
                } else if (!thisText.equals(otherText)) {
                    return false;
                }

                thisText = this.extraFlag;
                otherText = other.extraFlag;
                if (thisText == null) {
                    if (otherText != null) {
                        return false;
                    }
                } else if (!thisText.equals(otherText)) {
                    return false;
                }

                thisText = this.dataUrl;
                otherText = other.dataUrl;
                if (thisText == null) {
                    if (otherText != null) {
                        return false;
                    }
                } else if (!thisText.equals(otherText)) {
                    return false;
                }

                thisText = this.sourceName;
                otherText = other.sourceName;
                if (thisText == null) {
                    if (otherText != null) {
                        return false;
                    }
                } else if (!thisText.equals(otherText)) {
                    return false;
                }

                thisText = this.reportExtra;
                otherText = other.reportExtra;
                if (thisText == null) {
                    if (otherText != null) {
                        return false;
                    }
                } else if (!thisText.equals(otherText)) {
                    return false;
                }

                thisText = this.sceneId;
                otherText = other.sceneId;
                if (thisText == null) {
                    if (otherText != null) {
                        return false;
                    }
                } else if (!thisText.equals(otherText)) {
                    return false;
                }

                thisText = this.sceneKey;
                otherText = other.sceneKey;
                if (thisText == null) {
                    if (otherText != null) {
                        return false;
                    }
                } else if (!thisText.equals(otherText)) {
                    return false;
                }

                thisText = this.materialId;
                otherText = other.materialId;
                if (thisText == null) {
                    if (otherText != null) {
                        return false;
                    }
                } else if (!thisText.equals(otherText)) {
                    return false;
                }

                thisText = this.fallbackName;
                otherText = other.fallbackName;
                if (thisText == null) {
                    if (otherText != null) {
                        return false;
                    }
                } else if (!thisText.equals(otherText)) {
                    return false;
                }

                thisText = this.legacyId;
                otherText = other.legacyId;
                if (thisText == null) {
                    if (otherText != null) {
                        return false;
                    }
                } else if (!thisText.equals(otherText)) {
                    return false;
                }

                thisText = this.unitName;
                otherText = other.unitName;
                if (thisText == null) {
                    if (otherText != null) {
                        return false;
                    }
                } else if (!thisText.equals(otherText)) {
                    return false;
                }

                // JSONObject's own equals decides here, after the same null handling as the string
                // fields.
                JSONObject thisJson = this.extraJson;
                JSONObject otherJson = other.extraJson;
                if (thisJson == null) {
                    if (otherJson != null) {
                        return false;
                    }
                } else if (!thisJson.equals(otherJson)) {
                    return false;
                }

                thisText = this.urlRaw;
                otherText = other.urlRaw;
                if (thisText == null) {
                    if (otherText != null) {
                        return false;
                    }
                } else if (!thisText.equals(otherText)) {
                    return false;
                }

                thisText = this.configJson;
                otherText = other.configJson;
                if (thisText == null) {
                    if (otherText != null) {
                        return false;
                    }
                } else if (!thisText.equals(otherText)) {
                    return false;
                }

                thisText = this.extraParams;
                otherText = other.extraParams;
                if (thisText == null) {
                    if (otherText != null) {
                        return false;
                    }
                } else if (!thisText.equals(otherText)) {
                    return false;
                }

                thisText = this.templateId;
                otherText = other.templateId;
                if (thisText == null) {
                    if (otherText != null) {
                        return false;
                    }
                } else if (!thisText.equals(otherText)) {
                    return false;
                }

                // List.equals compares size and each element in order, so ["a","b"] and ["b","a"]
                // do not match.
                List<String> thisList = this.hostList;
                List<String> otherList = other.hostList;
                if (thisList == null) {
                    if (otherList != null) {
                        return false;
                    }
                } else if (!thisList.equals(otherList)) {
                    return false;
                }

                thisList = this.tagList;
                otherList = other.tagList;
                if (thisList == null) {
                    if (otherList != null) {
                        return false;
                    }
                } else if (!thisList.equals(otherList)) {
                    return false;
                }

                thisText = this.sceneTag;
                otherText = other.sceneTag;
                if (thisText == null) {
                    if (otherText != null) {
                        return false;
                    }
                } else if (!thisText.equals(otherText)) {
                    return false;
                }

                // predictEcpmText carries map iteration order from setPredictEcpmMap, so the same
                // prices flattened in a different order make two configs unequal.
                thisText = this.predictEcpmText;
                otherText = other.predictEcpmText;
                if (thisText == null) {
                    if (otherText != null) {
                        return false;
                    }
                } else if (!thisText.equals(otherText)) {
                    return false;
                }

                thisText = this.predictId;
                otherText = other.predictId;
                if (thisText == null) {
                    if (otherText != null) {
                        return false;
                    }
                } else if (!thisText.equals(otherText)) {
                    return false;
                }

                thisText = this.sceneName;
                otherText = other.sceneName;
                if (thisText == null) {
                    if (otherText != null) {
                        return false;
                    }
                } else if (!thisText.equals(otherText)) {
                    return false;
                }

                thisText = this.extraTag;
                otherText = other.extraTag;
                if (thisText == null) {
                    if (otherText != null) {
                        return false;
                    }
                } else if (!thisText.equals(otherText)) {
                    return false;
                }

                thisText = this.tokenValue;
                otherText = other.tokenValue;
                if (thisText == null) {
                    if (otherText != null) {
                        return false;
                    }
                } else if (!thisText.equals(otherText)) {
                    return false;
                }

                thisText = this.scenarioKey;
                otherText = other.scenarioKey;
                if (thisText == null) {
                    if (otherText != null) {
                        return false;
                    }
                } else if (!thisText.equals(otherText)) {
                    return false;
                }

                thisText = this.tagValue;
                otherText = other.tagValue;
                if (thisText == null) {
                    if (otherText != null) {
                        return false;
                    }
                } else if (!thisText.equals(otherText)) {
                    return false;
                }

                thisText = this.adTag;
                otherText = other.adTag;
                if (thisText == null) {
                    if (otherText != null) {
                        return false;
                    }
                } else if (!thisText.equals(otherText)) {
                    return false;
                }

                thisText = this.useLocalStgReason;
                otherText = other.useLocalStgReason;
                if (thisText == null) {
                    if (otherText != null) {
                        return false;
                    }
                } else if (!thisText.equals(otherText)) {
                    return false;
                }

                // Reached only when the superclass check and every field of this class agree.
                return true;
            }
        }
    }

    /**
     * Starts from the superclass hash and, for each term, multiplies the running value by 59 and
     * adds that term. Arithmetic wraps silently on int overflow. Equal configs hash alike whenever
     * AdSlotInfo's equals and hashCode agree with each other, because each term is either a field
     * that equals compares or a constant.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = result * 59 + this.bidRound;
        long timeBits = this.cacheTime;
        // Folds a long into an int by XOR-ing its high and low halves. For the default cacheTime
        // of -1 the bits are all ones, and XOR with the value shifted right by 32 leaves
        // 0xFFFFFFFF00000000, so the int cast yields 0.
        result = result * 59 + (int)(timeBits ^ timeBits >>> 32);
        result = result * 59 + this.slotIndex;
        result = result * 59 + this.sequence;
        result = result * 59 + this.weight;
        result = result * 59 + this.maxCount;
        result = result * 59 + this.ecpmIndex;
        // Hashes the double's bit pattern, matching Double.compare in equals. For example, -1.0
        // has the bits 0xBFF0000000000000, and the fold gives 0xBFF00000.
        long bits = Double.doubleToLongBits(this.ecpmValue);
        result = result * 59 + (int)(bits ^ bits >>> 32);
        bits = Double.doubleToLongBits(this.rawEcpm);
        result = result * 59 + (int)(bits ^ bits >>> 32);
        bits = this.startTimeA;
        result = result * 59 + (int)(bits ^ bits >>> 32);
        bits = this.endTimeA;
        result = result * 59 + (int)(bits ^ bits >>> 32);
        bits = this.endTimeC;
        result = result * 59 + (int)(bits ^ bits >>> 32);
        bits = this.durationBStart;
        result = result * 59 + (int)(bits ^ bits >>> 32);
        bits = this.endTimeB;
        result = result * 59 + (int)(bits ^ bits >>> 32);
        bits = this.startTime;
        result = result * 59 + (int)(bits ^ bits >>> 32);
        bits = Double.doubleToLongBits(this.fixedEcpm);
        result = result * 59 + (int)(bits ^ bits >>> 32);
        bits = Double.doubleToLongBits(this.ecpmBase);
        result = result * 59 + (int)(bits ^ bits >>> 32);
        result = result * 59 + this.tier;
        result = result * 59 + this.adCount;
        result = result * 59 + this.loadIndex;
        bits = this.lastUpdateTime;
        result = result * 59 + (int)(bits ^ bits >>> 32);
        bits = Double.doubleToLongBits(this.ecpmLow);
        result = result * 59 + (int)(bits ^ bits >>> 32);
        bits = Double.doubleToLongBits(this.ecpmHigh);
        result = result * 59 + (int)(bits ^ bits >>> 32);
        result = result * 59 + this.showLimit;
        result = result * 59 + this.ecpmLimit;
        // Adds a fixed 97 that depends on no field. It is the same for every instance, so it
        // changes the hash value without separating any two objects.
        result = result * 59 + 97;
        // Booleans contribute 79 when true and 97 when false, two odd values that move the hash
        // apart for each flag.
        result = result * 59 + (this.loaded ? 79 : 97);
        result = result * 59 + (this.needReport ? 79 : 97);
        result = result * 59 + this.rank;
        result = result * 59 + this.retryTimes;
        result = result * 59 + this.sortIndex;
        result = result * 59 + (this.configFromCache ? 79 : 97);
        result = result * 59 + this.batchSize;
        result = result * 59 + (this.switchOn ? 79 : 97);
        result = result * 59 + (this.algStrategy ? 79 : 97);
        result = result * 59 + (this.biddingOn ? 79 : 97);
        bits = Double.doubleToLongBits(this.priceFloor);
        result = result * 59 + (int)(bits ^ bits >>> 32);
        bits = Double.doubleToLongBits(this.maxEcpm);
        result = result * 59 + (int)(bits ^ bits >>> 32);
        result = result * 59 + this.cacheLimit;
        result = result * 59 + this.dayLimit;
        result = result * 59 + this.autoStrategyType;
        result = result * 59 + this.autoStrategyCode;
        result = result * 59 + this.minCount;
        Long predictTimeValue = this.predictTime;
        // A null boxed or reference field contributes 43, so null and FALSE, or null and 0, give
        // different terms.
        result = result * 59 + (predictTimeValue == null ? 43 : predictTimeValue.hashCode());
        // Another fixed term independent of the fields. Removing or moving any fixed term changes
        // every hash value, though equality is unaffected.
        result = result * 59 + 43;
        Boolean flag = this.isLoaded;
        result = result * 59 + (flag == null ? 43 : flag.hashCode());
        flag = this.autoPlay;
        result = result * 59 + (flag == null ? 43 : flag.hashCode());
        flag = this.isDirect;
        result = result * 59 + (flag == null ? 43 : flag.hashCode());
        Double doubleValue = this.ecpmDouble;
        result = result * 59 + (doubleValue == null ? 43 : doubleValue.hashCode());
        flag = this.isOffline;
        result = result * 59 + (flag == null ? 43 : flag.hashCode());
        String text = this.traceId;
        result = result * 59 + (text == null ? 43 : text.hashCode());
        text = this.stgId;
        result = result * 59 + (text == null ? 43 : text.hashCode());
        text = this.stgName;
        result = result * 59 + (text == null ? 43 : text.hashCode());
        text = this.crowdId;
        result = result * 59 + (text == null ? 43 : text.hashCode());
        text = this.moduleId;
        result = result * 59 + (text == null ? 43 : text.hashCode());
        text = this.moduleName;
        result = result * 59 + (text == null ? 43 : text.hashCode());
        text = this.extraKey;
        result = result * 59 + (text == null ? 43 : text.hashCode());
        text = this.adSource;
        result = result * 59 + (text == null ? 43 : text.hashCode());
        text = this.bidder;
        result = result * 59 + (text == null ? 43 : text.hashCode());
        text = this.reportUrl;
        result = result * 59 + (text == null ? 43 : text.hashCode());
        text = this.sessionId;
        result = result * 59 + (text == null ? 43 : text.hashCode());
        text = this.longName;
        result = result * 59 + (text == null ? 43 : text.hashCode());
        text = this.coverUrl;
        result = result * 59 + (text == null ? 43 : text.hashCode());
        text = this.title;
        result = result * 59 + (text == null ? 43 : text.hashCode());
        text = this.pageName;
        result = result * 59 + (text == null ? 43 : text.hashCode());
        text = this.videoUrl;
        result = result * 59 + (text == null ? 43 : text.hashCode());
        text = this.errorMsg;
        result = result * 59 + (text == null ? 43 : text.hashCode());
        text = this.hostName;
        result = result * 59 + (text == null ? 43 : text.hashCode());
        text = this.serverCode;
        result = result * 59 + (text == null ? 43 : text.hashCode());
        text = this.channelId;
        result = result * 59 + (text == null ? 43 : text.hashCode());
        text = this.sdkVersion;
        result = result * 59 + (text == null ? 43 : text.hashCode());
        text = this.sdkName;
        result = result * 59 + (text == null ? 43 : text.hashCode());
        text = this.shortName;
        result = result * 59 + (text == null ? 43 : text.hashCode());
        text = this.fileName;
        result = result * 59 + (text == null ? 43 : text.hashCode());
        text = this.sourceUrl;
        result = result * 59 + (text == null ? 43 : text.hashCode());
        text = this.pageTitle;
        result = result * 59 + (text == null ? 43 : text.hashCode());
        text = this.imageUrl;
        result = result * 59 + (text == null ? 43 : text.hashCode());
        text = this.extraFlag;
        result = result * 59 + (text == null ? 43 : text.hashCode());
        text = this.dataUrl;
        result = result * 59 + (text == null ? 43 : text.hashCode());
        text = this.sourceName;
        result = result * 59 + (text == null ? 43 : text.hashCode());
        text = this.reportExtra;
        result = result * 59 + (text == null ? 43 : text.hashCode());
        // Two more constant terms in a row, followed by a third after fallbackName. Their position
        // in the sequence matters only for the resulting number.
        result = result * 59 + 43;
        result = result * 59 + 43;
        text = this.sceneId;
        result = result * 59 + (text == null ? 43 : text.hashCode());
        text = this.sceneKey;
        result = result * 59 + (text == null ? 43 : text.hashCode());
        text = this.materialId;
        result = result * 59 + (text == null ? 43 : text.hashCode());
        text = this.fallbackName;
        result = result * 59 + (text == null ? 43 : text.hashCode());
        result = result * 59 + 43;
        text = this.legacyId;
        result = result * 59 + (text == null ? 43 : text.hashCode());
        text = this.unitName;
        result = result * 59 + (text == null ? 43 : text.hashCode());
        JSONObject json = this.extraJson;
        // Delegates to JSONObject.hashCode when set, mirroring the equals check above.
        result = result * 59 + (json == null ? 43 : json.hashCode());
        text = this.urlRaw;
        result = result * 59 + (text == null ? 43 : text.hashCode());
        text = this.configJson;
        result = result * 59 + (text == null ? 43 : text.hashCode());
        text = this.extraParams;
        result = result * 59 + (text == null ? 43 : text.hashCode());
        text = this.templateId;
        result = result * 59 + (text == null ? 43 : text.hashCode());
        List<String> list = this.hostList;
        // List.hashCode depends on element order, consistent with the ordered List.equals
        // comparison.
        result = result * 59 + (list == null ? 43 : list.hashCode());
        list = this.tagList;
        result = result * 59 + (list == null ? 43 : list.hashCode());
        text = this.sceneTag;
        result = result * 59 + (text == null ? 43 : text.hashCode());
        text = this.predictEcpmText;
        result = result * 59 + (text == null ? 43 : text.hashCode());
        text = this.predictId;
        result = result * 59 + (text == null ? 43 : text.hashCode());
        text = this.sceneName;
        result = result * 59 + (text == null ? 43 : text.hashCode());
        text = this.extraTag;
        result = result * 59 + (text == null ? 43 : text.hashCode());
        text = this.tokenValue;
        result = result * 59 + (text == null ? 43 : text.hashCode());
        text = this.scenarioKey;
        result = result * 59 + (text == null ? 43 : text.hashCode());
        text = this.tagValue;
        result = result * 59 + (text == null ? 43 : text.hashCode());
        text = this.adTag;
        result = result * 59 + (text == null ? 43 : text.hashCode());
        // Same null-to-43 rule as the earlier terms, written in separate steps: the running value
        // is scaled by 59 first, then the reason's hash is added.
        String reason = this.useLocalStgReason;
        int base = result * 59;
        int reasonHash;
        if (reason == null) {
            reasonHash = 43;
        } else {
            reasonHash = reason.hashCode();
        }

        result = base + reasonHash;
        return result;
    }

    /**
     * Flattens the map into predictEcpmText as key, separator, value, separator for each entry, in
     * the map's iteration order. A null or empty map yields an empty string, never null. A null
     * key or value is written as "null".
     */
    public void setPredictEcpmMap(Map<String, Double> map) {
        StringBuilder builder = new StringBuilder();
        if (map != null) {
            // The order of entries in the text follows entrySet, so a HashMap and a LinkedHashMap
            // holding the same prices can produce different strings.
            for (Map.Entry<String, Double> entry : map.entrySet()) {
                builder.append(entry.getKey());
                builder.append(StringDecoder.decode(""));
                builder.append(entry.getValue());
                builder.append(StringDecoder.decode(""));
            }
        }

        // Overwrites any earlier text, and changes what equals and hashCode see for this instance.
        this.predictEcpmText = builder.toString();
    }

    /**
     * Returns how far startTime lies after predictTime, clamped at 0. For example, predictTime
     * 1000 and startTime 4500 give 3500, while startTime 800 gives 0. It returns 0 when
     * predictTime is null or not positive, or when startTime is unset.
     */
    public long getCacheRemaining() {
        // The null check comes first, so the unboxing in the comparison cannot throw.
        if (this.predictTime != null && this.predictTime > 0L) {
            if (this.startTime > 0L) {
                // Both values must come from the same clock, because only their difference is
                // meaningful.
                long remaining = Math.max(0L, this.startTime - this.predictTime.longValue());
                String message = StringDecoder.decode("") + this.predictTime
                        + StringDecoder.decode("") + this.startTime
                        + StringDecoder.decode("") + remaining + StringDecoder.decode("");
                return remaining;
            } else {
                return 0L;
            }
        } else {
            return 0L;
        }
    }

    /**
     * Same computation as getLoadElapsed: uptime now minus startTime, 0 when startTime is 0 or
     * below, never negative.
     */
    public long getElapsedTime() {
        if (this.startTime <= 0L) {
            return 0L;
        } else {
            long elapsed = SystemClock.uptimeMillis() - this.startTime;
            return Math.max(0L, elapsed);
        }
    }

    /**
     * Prefers ecpmValue and falls back to rawEcpm only when ecpmValue is exactly 0.0 (which
     * includes -0.0). For example, ecpmValue 0 and rawEcpm 12.5 return 12.5, while ecpmValue -1.0
     * is returned as it stands.
     */
    public double getEcpm() {
        return this.ecpmValue == 0.0D ? this.rawEcpm : this.ecpmValue;
    }

    /**
     * Span from startTimeA to endTimeA, for example 2000 to 2750 gives 750. It gives 0 if
     * startTimeA is unset or if endTimeA has not been stamped yet, since 0 - 2000 clamps to 0.
     */
    public long getDurationA() {
        return this.startTimeA <= 0L ? 0L : Math.max(0L, this.endTimeA - this.startTimeA);
    }

    /**
     * Same rule as getDurationA over durationBStart and endTimeB. The result is 0 until both marks
     * are set, with the end mark after the start.
     */
    public long getDurationB() {
        return this.durationBStart <= 0L ? 0L : Math.max(0L, this.endTimeB - this.durationBStart);
    }

    /**
     * Writes a key made of first, a decoded separator and second into scenarioKey, replacing any
     * earlier value. Because scenarioKey is part of equals and hashCode, calling this changes the
     * instance's identity.
     */
    public void setStrategyKey(int first, int second) {
        this.scenarioKey = (StringUtils2.newBuilderInt(first)).append(StringDecoder.decode("")).append(second).toString();
    }

    /**
     * Shares startTimeA with getDurationA but ends at endTimeC, so the two durations measure from
     * one common start to different end marks.
     */
    public long getDurationC() {
        return this.startTimeA <= 0L ? 0L : Math.max(0L, this.endTimeC - this.startTimeA);
    }

    /**
     * Builds one long string of labels and values: a header, then fields written either through
     * the StringUtils2 helpers or by a direct append followed by a decoded label. The field order
     * here differs in places from equals and hashCode and has no effect on them.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(""));
        StringUtils2.appendDecodedSuffix(builder, this.traceId, "");
        StringUtils2.appendDecodedSuffix(builder, this.stgId, "");
        StringUtils2.appendDecodedSuffix(builder, this.stgName, "");
        StringUtils2.appendDecodedSuffix(builder, this.crowdId, "");
        StringUtils2.appendDecodedSuffix(builder, this.moduleId, "");
        StringUtils2.appendDecodedSuffix(builder, this.moduleName, "");
        StringUtils2.appendIntAndDecoded(builder, this.bidRound, "");
        StringUtils2.appendDecodedSuffix(builder, this.extraKey, "");
        StringUtils2.appendDecodedSuffix(builder, this.adSource, "");
        StringUtils2.appendDecodedSuffix(builder, this.bidder, "");
        // Longs, doubles and boxed values are appended directly. A null boxed field such as
        // predictTime appears as "null".
        builder.append(this.cacheTime);
        builder.append(StringDecoder.decode(""));
        StringUtils2.appendIntAndDecoded(builder, this.slotIndex, "");
        StringUtils2.appendIntAndDecoded(builder, this.sequence, "");
        StringUtils2.appendDecodedSuffix(builder, this.reportUrl, "");
        StringUtils2.appendIntAndDecoded(builder, this.weight, "");
        StringUtils2.appendDecodedSuffix(builder, this.sessionId, "");
        StringUtils2.appendDecodedSuffix(builder, this.longName, "");
        StringUtils2.appendDecodedSuffix(builder, this.coverUrl, "");
        StringUtils2.appendDecodedSuffix(builder, this.title, "");
        StringUtils2.appendIntAndDecoded(builder, this.maxCount, "");
        StringUtils2.appendDecodedSuffix(builder, this.pageName, "");
        StringUtils2.appendDecodedSuffix(builder, this.videoUrl, "");
        StringUtils2.appendDecodedSuffix(builder, this.errorMsg, "");
        StringUtils2.appendDecodedSuffix(builder, this.hostName, "");
        StringUtils2.appendIntAndDecoded(builder, this.ecpmIndex, "");
        builder.append(this.ecpmValue);
        builder.append(StringDecoder.decode(""));
        builder.append(this.rawEcpm);
        builder.append(StringDecoder.decode(""));
        StringUtils2.appendDecodedSuffix(builder, this.serverCode, "");
        StringUtils2.appendDecodedSuffix(builder, this.channelId, "");
        StringUtils2.appendDecodedSuffix(builder, this.sdkVersion, "");
        StringUtils2.appendDecodedSuffix(builder, this.sdkName, "");
        StringUtils2.appendDecodedSuffix(builder, this.shortName, "");
        builder.append(this.startTimeA);
        builder.append(StringDecoder.decode(""));
        builder.append(this.endTimeA);
        builder.append(StringDecoder.decode(""));
        builder.append(this.endTimeC);
        builder.append(StringDecoder.decode(""));
        builder.append(this.durationBStart);
        builder.append(StringDecoder.decode(""));
        builder.append(this.endTimeB);
        builder.append(StringDecoder.decode(""));
        builder.append(this.startTime);
        builder.append(StringDecoder.decode(""));
        // predictTime may be null here, and StringBuilder writes that as "null" without throwing.
        builder.append(this.predictTime);
        builder.append(StringDecoder.decode(""));
        StringUtils2.appendDecodedSuffix(builder, this.fileName, "");
        StringUtils2.appendDecodedSuffix(builder, this.sourceUrl, "");
        builder.append(this.fixedEcpm);
        builder.append(StringDecoder.decode(""));
        StringUtils2.appendDecodedSuffix(builder, this.pageTitle, "");
        StringUtils2.appendDecodedSuffix(builder, this.imageUrl, "");
        StringUtils2.appendDecodedSuffix(builder, this.extraFlag, "");
        builder.append(this.ecpmBase);
        builder.append(StringDecoder.decode(""));
        builder.append(this.dataUrl);
        builder.append(StringDecoder.decode(""));
        builder.append((Object)null);
        builder.append(StringDecoder.decode(""));
        StringUtils2.appendDecodedSuffix(builder, this.sourceName, "");
        StringUtils2.appendDecodedSuffix(builder, this.reportExtra, "");
        StringUtils2.appendIntAndDecoded(builder, this.tier, "");
        StringUtils2.appendIntAndDecoded(builder, this.adCount, "");
        builder.append(this.loadIndex);
        builder.append(StringDecoder.decode(""));
        builder.append((String)null);
        builder.append(StringDecoder.decode(""));
        builder.append((String)null);
        builder.append(StringDecoder.decode(""));
        StringUtils2.appendDecodedSuffix(builder, this.sceneId, "");
        StringUtils2.appendDecodedSuffix(builder, this.sceneKey, "");
        StringUtils2.appendDecodedSuffix(builder, this.materialId, "");
        StringUtils2.appendDecodedSuffix(builder, this.fallbackName, "");
        builder.append(this.lastUpdateTime);
        builder.append(StringDecoder.decode(""));
        builder.append(this.ecpmLow);
        builder.append(StringDecoder.decode(""));
        builder.append(this.ecpmHigh);
        builder.append(StringDecoder.decode(""));
        StringUtils2.appendIntAndDecoded(builder, this.showLimit, "");
        builder.append(this.ecpmLimit);
        builder.append(StringDecoder.decode(""));
        builder.append((String)null);
        builder.append(StringDecoder.decode(""));
        builder.append(false);
        builder.append(StringDecoder.decode(""));
        StringUtils2.appendBooleanAndDecoded(builder, this.loaded, "");
        StringUtils2.appendDecodedSuffix(builder, this.legacyId, "");
        StringUtils2.appendDecodedSuffix(builder, this.unitName, "");
        StringUtils2.appendBooleanAndDecoded(builder, this.needReport, "");
        StringUtils2.appendIntAndDecoded(builder, this.rank, "");
        // A set JSONObject prints its JSON text, and an unset one prints "null".
        builder.append(this.extraJson);
        builder.append(StringDecoder.decode(""));
        StringUtils2.appendDecodedSuffix(builder, this.urlRaw, "");
        StringUtils2.appendIntAndDecoded(builder, this.retryTimes, "");
        StringUtils2.appendDecodedSuffix(builder, this.configJson, "");
        StringUtils2.appendDecodedSuffix(builder, this.extraParams, "");
        StringUtils2.appendIntAndDecoded(builder, this.sortIndex, "");
        StringUtils2.appendDecodedSuffix(builder, this.templateId, "");
        // Lists print in their standard bracketed form, with elements in order.
        builder.append(this.hostList);
        builder.append(StringDecoder.decode(""));
        builder.append(this.tagList);
        builder.append(StringDecoder.decode(""));
        StringUtils2.appendBooleanAndDecoded(builder, this.configFromCache, "");
        StringUtils2.appendDecodedSuffix(builder, this.sceneTag, "");
        builder.append(this.isLoaded);
        builder.append(StringDecoder.decode(""));
        builder.append(this.autoPlay);
        builder.append(StringDecoder.decode(""));
        builder.append(this.isDirect);
        builder.append(StringDecoder.decode(""));
        StringUtils2.appendIntAndDecoded(builder, this.batchSize, "");
        StringUtils2.appendBooleanAndDecoded(builder, this.switchOn, "");
        StringUtils2.appendBooleanAndDecoded(builder, this.algStrategy, "");
        StringUtils2.appendDecodedSuffix(builder, this.predictEcpmText, "");
        StringUtils2.appendDecodedSuffix(builder, this.predictId, "");
        // ecpmDouble is boxed and may print as "null", separately from the primitive ecpmValue
        // printed earlier.
        builder.append(this.ecpmDouble);
        builder.append(StringDecoder.decode(""));
        StringUtils2.appendBooleanAndDecoded(builder, this.biddingOn, "");
        StringUtils2.appendDecodedSuffix(builder, this.sceneName, "");
        StringUtils2.appendDecodedSuffix(builder, this.extraTag, "");
        StringUtils2.appendDecodedSuffix(builder, this.tokenValue, "");
        builder.append(this.priceFloor);
        builder.append(StringDecoder.decode(""));
        builder.append(this.maxEcpm);
        builder.append(StringDecoder.decode(""));
        StringUtils2.appendIntAndDecoded(builder, this.cacheLimit, "");
        StringUtils2.appendIntAndDecoded(builder, this.dayLimit, "");
        StringUtils2.appendDecodedSuffix(builder, this.scenarioKey, "");
        StringUtils2.appendDecodedSuffix(builder, this.tagValue, "");
        StringUtils2.appendDecodedSuffix(builder, this.adTag, "");
        StringUtils2.appendIntAndDecoded(builder, this.autoStrategyType, "");
        StringUtils2.appendIntAndDecoded(builder, this.autoStrategyCode, "");
        StringUtils2.appendIntAndDecoded(builder, this.minCount, "");
        // Appends isOffline (null, true or false) and a label, then hands the builder to a helper
        // that adds useLocalStgReason with its suffix, and returns the helper's result as the
        // final string.
        return StringUtils2.appendDecodedSuffixTwo(builder.append(this.isOffline).append(StringDecoder.decode("")),
                this.useLocalStgReason, "");
    }

}
