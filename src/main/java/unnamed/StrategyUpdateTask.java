package unnamed;

/** Takes the delay the tier above passed on and lets the tier go on loading. */
public final class StrategyUpdateTask implements Runnable {
    public final AdRequestHolder holder;
    public final CacheSlot slot;

    public StrategyUpdateTask(AdRequestHolder holder, CacheSlot slot) {
        this.holder = holder;
        this.slot = slot;
    }

    @Override
    public void run() {
        if (slot.weight >= 0) holder.delayMillis = (long) slot.weight;
        holder.tryLoadAd();
    }
}
