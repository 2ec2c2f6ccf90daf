package unnamed;

/** The popup of an action bar's "more" button. */
public class ActionBarSettingPopup {
}
