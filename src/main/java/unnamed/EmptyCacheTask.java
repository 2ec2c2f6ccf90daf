package unnamed;

/** Reports the load when the tier found nothing in the cache. */
public final class EmptyCacheTask implements Runnable {
    public final AdRequestHolder holder;

    public EmptyCacheTask(AdRequestHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.showAd();
    }
}
