package unnamed;

/** The ROM check on Huawei ROMs before Android 6. */
public class HuaweiChecker extends AdHelperBase {
}
