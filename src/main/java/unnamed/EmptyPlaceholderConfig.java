package unnamed;

/** The ROM check on 360 (QiKU) ROMs before Android 6. */
public class EmptyPlaceholderConfig extends AdHelperBase {
}
