package unnamed;

/** The way the app reaches the download service: in its own process (DownloadConnectListener) or in a separate one (SeparateProcessConnection). */
public interface EncoderStrategy {
}
