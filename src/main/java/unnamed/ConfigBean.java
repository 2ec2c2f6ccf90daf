package unnamed;

import java.util.List;

/** The answer of the server's config and activation calls. */
public class ConfigBean {
    public int statusCode;
    public String name;
    public boolean value;
    public String key;
    public boolean isEnabled = true;
    public int level;
    public boolean flagged;
    public boolean loggedIn;
    public boolean valid;
    public List<String> tags;
    public Long timestamp;
    public SubConfigBean subConfig;
}
