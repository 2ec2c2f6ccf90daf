package unnamed;

/** The token a waiter's tryResume hands back when it took the resumption. */
public final class ResumeToken {
    public static final Marker RESUME_TOKEN = new Marker("RESUME_TOKEN");
    public static final Marker token = RESUME_TOKEN;
}
