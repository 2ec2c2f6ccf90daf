package unnamed;

/** Reports the load once a bidding loader took the lead. */
public final class LoaderSuccessTask implements Runnable {
    public final AdRequestHolder holder;

    public LoaderSuccessTask(AdRequestHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.showAd();
    }
}
