package unnamed;

/** The ids of this install as the app learns them: device id, OAID and its key, and the channel. */
public class UserSession {
    public String deviceId;
    public String oaid;
    public String oaidKey;
    public String channelCode;
}
