package unnamed;

/** An event of the high-eCPM pool: an ad of a position type was loaded into it. */
public class AdEvent {
    public final AdInfo2 adInfo;
    public final int type;
    public final int positionType;

    public AdEvent(AdInfo2 adInfo, int type, int positionType) {
        this.adInfo = adInfo;
        this.type = type;
        this.positionType = positionType;
    }
}
