package unnamed;

/** An ad listener that does nothing unless told to: the base of the app's ad callbacks. */
public abstract class AdListener implements AdRewardListener {

    @Override
    public void onStimulateFail(ErrorInfo2 errorInfo) {
    }

    @Override
    public void onAdExtraReward(AdReward reward) {
    }

    @Override
    public void onAdShowFailed(ErrorInfo2 errorInfo) {
    }

    public void onAdShowFailed(AdError2 error) {
        onAdShowFailed((ErrorInfo2) error);
    }
}
