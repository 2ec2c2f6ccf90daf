package unnamed;

/** The device's id as the app knows it now ("" before there is a context). */
public final class DeviceIdentity {
    public static String fetch() {
        return AppContext.getContext() == null ? "" : AppContext.getDeviceId();
    }
}
