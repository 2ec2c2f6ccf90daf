/*
 * Two-method callback for start and stop events.
 */
package unnamed;

/**
 * 生命周期监听器
 */
public interface LifecycleCallbacks {
	void onStart();
	void onStop();
}
