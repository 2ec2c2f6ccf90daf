package unnamed;

/** Holds the server's answer to the device activation (null until it came). */
public final class DeviceActivateManagement {
    private static final DeviceActivateManagement INSTANCE = new DeviceActivateManagement();
    public volatile DeviceActivateBean deviceActivateBean;

    private DeviceActivateManagement() {
    }

    public static DeviceActivateManagement getInstance() {
        return INSTANCE;
    }
}
