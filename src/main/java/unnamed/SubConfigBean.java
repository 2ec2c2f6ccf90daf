package unnamed;

/** The nested part of a ConfigBean: when it was set. */
public class SubConfigBean {
    public long time;
}
