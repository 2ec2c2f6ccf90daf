package unnamed;

/** The show state of an ad worker: the display tag of the config chosen for its next show, cleared on each new request. */
public class ShowHelper {
    public final State state = new State();

    public void reset() {
        state.displayTag = null;
    }

    public void resetShowState() {
        reset();
    }

    /** New ECPM results came in: the tag is chosen again at the next show. */
    public void refresh() {
        reset();
    }

    public static class State {
        public String displayTag;
    }
}
