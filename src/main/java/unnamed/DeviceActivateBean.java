package unnamed;

import java.util.List;

/** The server's answer to the device activation. */
public class DeviceActivateBean extends ConfigBean {
    /** Set by the app when it could not ask: -1 no network, -2 login blocked. */
    public int status;
    public boolean isActivated;
    public boolean isJustInstall;
    public boolean isFirstOpen;
    public boolean isSubmitActivate;
    public boolean stopped;
    public boolean restricted;
    public boolean enabled = true;
    public long activateTime;
    public String winningIdea;
    public String token;
    public String deviceChannel;
    public String result;
    public String userId;
    public String userName;
    public List<String> adCodeList;
}
