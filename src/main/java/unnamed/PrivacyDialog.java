package unnamed;

/** What PrivacyManager.checkPrivacy reports the user's privacy consent to; SessionManager keeps one while consent waits. */
public interface PrivacyDialog {
}
