package unnamed;

/** Reports the load once the tier's cache was refreshed. */
public final class CacheRefreshTask implements Runnable {
    public final AdRequestHolder holder;

    public CacheRefreshTask(AdRequestHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.showAd();
    }
}
