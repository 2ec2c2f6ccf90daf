package unnamed;

import com.xiang.yun.component.beans.pb.CSJS2SBiddingBean;

/** Ends a CSJ bidding loader's bid with the server's answer (which carries no bid here). */
public final class BidResultTask implements Runnable {
    public final BaseBidAdLoader loader;
    public final CSJS2SBiddingBean.Resp resp;

    public BidResultTask(BaseBidAdLoader loader, CSJS2SBiddingBean.Resp resp) {
        this.loader = loader;
        this.resp = resp;
    }

    @Override
    public void run() {
        new SendMessageTask(loader, String.valueOf(512), "").run();
    }
}
