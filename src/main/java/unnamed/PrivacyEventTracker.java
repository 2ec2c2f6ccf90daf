package unnamed;

/** Tracks a click on a link of a privacy dialog: the dialog's scene and which link. */
public final class PrivacyEventTracker {
    public static void track(int scene, int index) {
        CoroutineLauncher.trackAgreementClick(String.valueOf(scene), index);
    }
}
