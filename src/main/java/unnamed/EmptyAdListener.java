/*
 * No-op AdListener2 whose three callbacks all ignore their events.
 */
package unnamed;

public class EmptyAdListener implements AdListener2 {

    @Override
    public void onError(String errorCode) {

    }

    @Override
    public void onAdClick() {

    }

    @Override
    public void onClose() {

    }

}
