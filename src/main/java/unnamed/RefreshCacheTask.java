/*
 * Runnable that, for one waterfall chain, writes debug lines about the chain's current loader to
 * the chain's handler and then tells the chain's listener an ad has loaded.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

public final class RefreshCacheTask implements Runnable {

  public final AbstractAdWaterfall chain;

  public RefreshCacheTask(AbstractAdWaterfall chain) {
    this.chain = chain;
  }

  @Override
  public final void run() {
    AdLoaderChain chain = this.chain;
    // Debug lines are written only when both a handler and a loader exist.
    if (chain.adHandler != null) {
      AdLoader loader = chain.obtainLoader();
      if (loader != null) {
        chain.adHandler.appendDebugMessage(
            StringDecoder.decode("") + loader.getSource().getSourceType());
        StringUtils2.appendDebugMessage(new StringBuilder().append(StringDecoder.decode("")), chain.loadType, chain.adHandler);
        StringUtils2.appendDebugMessage(new StringBuilder().append(StringDecoder.decode("")), loader.debugTag, chain.adHandler);
        chain.adHandler.appendDebugMessage(
            StringDecoder.decode("") + chain.adHandler.isCacheMode());
        chain.adHandler.appendDebugMessage(StringDecoder.decode("") + loader.debugInfo);
      }
    }
    chain.obtainLoader();
    StringDecoder.decode("");
    StringDecoder.decode("");
    // The listener is notified whether or not debug lines were written; a null listener is
    // skipped.
    AdEventListener2 listener = chain.listener;
    if (listener != null) {
      listener.onAdLoaded();
    }
  }
}
