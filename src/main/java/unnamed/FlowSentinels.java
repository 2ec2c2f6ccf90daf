package unnamed;

/** Sentinel values of flow operators. */
public final class FlowSentinels {
    public static final Object UNINITIALIZED = new JobHandle("UNINITIALIZED");
}
