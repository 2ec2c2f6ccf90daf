package unnamed;

/** Told the updated count as text. */
public interface CountCallback extends CounterInterface.ReportCallback {
    void onCountUpdated(String count);
}
