package unnamed;

/** A failure to read an ad position's config, as it is reported. */
public class AdPosResult {
    public String adposId;
    public String resultInfo;
    public String errorType;
}
