package unnamed;

import okhttp3.Call;
import okhttp3.EventListener;

/** Gives each call of the strategy download client its event listener. */
public class OkHttpEventListenerFactory implements EventListener.Factory {
    @Override
    public EventListener create(Call call) {
        return new OkHttpEventListener();
    }
}
