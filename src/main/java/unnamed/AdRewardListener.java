/*
 * Adds stimulate-failure, extra-reward and show-failure callbacks to AdLoadCallback2.
 */
package unnamed;

public interface AdRewardListener extends AdLoadCallback2 {
  void onStimulateFail(ErrorInfo2 errorInfo2);

  void onAdExtraReward(AdReward adReward);

  void onAdShowFailed(ErrorInfo2 errorInfo2);
}
