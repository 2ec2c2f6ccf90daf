package unnamed;

/** Drives the waterfall of an interstitial position. */
public class LoadController extends StateDriver {
    public LoadController(AdRequestHolder holder) {
        super(holder);
    }
}
