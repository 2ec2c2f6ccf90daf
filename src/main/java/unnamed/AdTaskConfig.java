package unnamed;

import java.util.List;

/** One step of a permission request chain: asks for its permissions, then hands on to the next step. */
public abstract class AdTaskConfig {
    public PermissionBuilder requester;
    public AdTaskConfig next;

    public AdTaskConfig(PermissionBuilder requester) {
        this.requester = requester;
    }

    public abstract void request();

    public abstract void requestAgain(List<String> permissions);

    public void execute() {
        request();
    }

    /** This step is done: the next one runs, or the builder reports the result. */
    public void finish() {
        if (next != null) next.execute();
        else requester.endRequest();
    }
}
