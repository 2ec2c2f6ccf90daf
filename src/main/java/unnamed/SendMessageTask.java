/*
 * A Runnable that acts only if the bid loader's load has not ended. It then ends the load, reports
 * a failure message that joins the key and price with decoded text between them, and reports a
 * win.
 */
package unnamed;

public final class SendMessageTask implements Runnable {
    public final BaseBidAdLoader loader;
    public final String key;
    public final String price;

    @Override
    public final void run() {
        BaseBidAdLoader loader = this.loader;
        String key = this.key;
        String price = this.price;
        if (!loader.loadEnded) {
            loader.endLoad();
            loader.loadFailed(key + StringDecoder.decode("AA==") + price);
            loader.reportWin();
        }
    }

    public SendMessageTask(BaseBidAdLoader loader, String key, String price) {
        this.loader = loader;
        this.key = key;
        this.price = price;
    }
}
