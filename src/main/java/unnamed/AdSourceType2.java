package unnamed;

/** Device settings handed to the ad setup with its config (AdConfig.settings). */
public class AdSourceType2 {
    public String value;
}
