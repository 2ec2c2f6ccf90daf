/*
 * Listener for one load started by BottomAdPoolManager. Whether the load fails or succeeds, it
 * runs the base handling, decrements the manager's count for its position, then asks the manager
 * to fill its pool again from the same pending list.
 */
package unnamed;

import java.util.List;

public class AdStateListener extends AdListener {

  public final String positionId;
  public final BottomAdPoolManager poolManager;
  public final String tag;
  public final int index;
  public final List pendingList;

  public AdStateListener(BottomAdPoolManager bottomNativeLoader, String str, String str2, int i,
      List list) {
    this.poolManager = bottomNativeLoader;
    this.positionId = str;
    this.tag = str2;
    this.index = i;
    this.pendingList = list;
  }

  @Override
  public void onAdFailed(String str) {
    super.onAdFailed(str);
    BottomAdPoolManager.decrementCount(this.poolManager, this.positionId);
    ClogTemp.decode("");
    ClogTemp.decode("");
    ClogTemp.decode("");
    this.poolManager.fillPool(this.pendingList);
  }

  @Override
  public void onAdLoaded() {
    super.onAdLoaded();
    BottomAdPoolManager.decrementCount(this.poolManager, this.positionId);
    ClogTemp.decode("");
    ClogTemp.decode("");
    ClogTemp.decode("");
    this.poolManager.fillPool(this.pendingList);
  }
}
