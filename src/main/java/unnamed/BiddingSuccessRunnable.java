package unnamed;

import com.xiang.yun.component.beans.pb.GDTS2SBiddingBean;

/** Goes on with a GDT loader after the bid server answered; the answer carries no bid here, so it loads without one. */
public final class BiddingSuccessRunnable implements Runnable {
    public final BiddingAd ad;
    public final GDTS2SBiddingBean.Resp resp;

    public BiddingSuccessRunnable(BiddingAd ad, GDTS2SBiddingBean.Resp resp) {
        this.ad = ad;
        this.resp = resp;
    }

    @Override
    public void run() {
        ad.requestId = null;
        ad.ecpm = null;
        ad.notifyTimeout();
    }
}
