/*
 * Runnable that, when run, hands the shared NullableHolder.EMPTY value to the stored consumer.
 */
package unnamed;

public final class ConsumerRunnable implements Runnable {

    public final ValueConsumer consumer;

    public ConsumerRunnable(ValueConsumer consumer) {
        this.consumer = consumer;
    }

    @Override public final void run() {
        consumer.accept(NullableHolder.EMPTY);
    }
}
