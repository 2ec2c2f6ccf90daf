package unnamed;

/** One step of a channel's fix: the text of the node to find and what to do with it. */
public class ActionBean implements Cloneable {
    public String findText;
    public String action;
    public int index;

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return this;
        }
    }
}
