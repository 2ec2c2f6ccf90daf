package unnamed;

public interface LifecycleCallbacks2 {

    public void onResume();

    public void onPause();

    public void onDestroy();

    public boolean isActive();

    public Runnable getTask();
}
