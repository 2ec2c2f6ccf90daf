/*
 * Abstract base that adds public descriptive fields for an ad slot on top of AdSource2, such as
 * priority, type, names, position identifiers and position type, and declares no methods.
 */
package unnamed;

/**
 * 广告位信息抽象基类。
 */
public abstract class AdSlotInfo extends AdSource2 {
    public int priority;
    public String type;
    public String label;
    public String name;
    public String key;
    public String appId;
    public String description;
    public String icon;
    public String extra;
    public String url;
    public String hint;
    public String cpAdPosId;
    public String vAdPosId;
    public String vadPosName;
    public String adPosName;
    public int adPositionType;
    public String adPositionTypeName;
}
