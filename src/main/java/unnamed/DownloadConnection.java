package unnamed;

/** One connection (segment) of a multi-connection download: its task, its index and how far it has read. */
public class DownloadConnection {
    public int taskId;
    public int index;
    public long offset;
}
