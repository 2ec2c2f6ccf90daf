/*
 * Holds a fixed list of three channel configurations built in the constructor and shares them
 * through one lazily created instance. getInstance creates that instance at most once: it checks,
 * locks on the class, and checks again, and the volatile field lets other threads see the finished
 * object. Each ChannelConfig is an inner (non-static) class, so every config keeps a reference to
 * the manager that made it. Its toString joins the id, the name and an enabled marker, and adds
 * the description on a new line only for disabled entries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChannelConfigManager {
    public List<ChannelConfig> channels;
    public long lastRefreshTime = -1;
    public boolean initialized = false;

    public volatile static ChannelConfigManager instance;

    public ChannelConfigManager(){
        channels = new ArrayList<>();
        channels.add(new ChannelConfig(1, 0 , StringDecoder.decode(""), StringDecoder.decode(""),false));
        channels.add(new ChannelConfig(2, 1,StringDecoder.decode(""), StringDecoder.decode(""),false));
        channels.add(new ChannelConfig(3, 2,  StringDecoder.decode(""), StringDecoder.decode(""),false));
    }

    public static ChannelConfigManager getInstance(){
        if(instance == null){
            synchronized(ChannelConfigManager.class) {
                if(instance == null){
                    instance = new ChannelConfigManager();
                }
            }
        }
        return instance;
    }


    public class ChannelConfig {
        public int id;
        public String name;
        public int level;
        public boolean enabled;
        public String description;

        public ChannelConfig(int id, int level, String name, String description, boolean enabled){
            this.id = id;
            this.level = level;
            this.name = name;
            this.description = description;
            this.enabled = enabled;
        }

        @Override
        public String toString() {
            StringBuffer sb = new StringBuffer();
            sb.append(id);
            sb.append(StringDecoder.decode(""));
            sb.append(name);
            sb.append(StringDecoder.decode(""));
            sb.append(StringDecoder.decode(enabled ? "" : ""));
            if(!enabled){
                sb.append("\n ");
                sb.append(description);
            }
            return sb.toString();
        }
    }
}
