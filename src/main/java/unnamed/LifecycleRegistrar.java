/*
 * Ties lifecycle observers to an Activity through a headless LifecycleFragment stored under
 * FRAGMENT_TAG in the Activity's framework FragmentManager. register attaches that fragment on
 * first use and then adds the observer to its Lifecycle. unregister removes the observer only if
 * the fragment already exists and never creates one.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.xiang.yun.major.adcore.ad.lifecycle.AutoUnregisterLifeObserver;
import com.xiang.yun.major.adcore.ad.lifecycle.LifecycleFragment;

public final class LifecycleRegistrar implements LifecycleBinder {

    public final Activity activity;
    public static final String FRAGMENT_TAG = StringDecoder.decode("");

    public LifecycleRegistrar(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void unregister(LifecycleObserver observer) {
        FragmentManager fragmentManager = activity.getFragmentManager();
        Fragment existing = fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (existing != null) {
            // Any fragment found under this tag is cast to LifecycleOwner, so it must implement
            // that interface.
            LifecycleOwner lifecycleOwner = (LifecycleOwner) existing;
            lifecycleOwner.getLifecycle().removeObserver(observer);
        }
    }

    @Override
    public void register(LifecycleObserver observer) {
        FragmentManager fragmentManager = activity.getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        Fragment fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new LifecycleFragment();
            transaction.add(fragment, FRAGMENT_TAG);
            // commitAllowingStateLoss lets the add go through even after state has been saved, and
            // executePendingTransactions applies it at once, so the next findFragmentByTag finds
            // this fragment instead of adding a second one.
            transaction.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        LifecycleOwner lifecycleOwner = (LifecycleOwner) fragment;
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        // Observers of this type are handed the Lifecycle before they are added to it.
        if (observer instanceof AutoUnregisterLifeObserver) {
            AutoUnregisterLifeObserver autoUnregisterLifeObserver = (AutoUnregisterLifeObserver) observer;
            autoUnregisterLifeObserver.lifecycle = lifecycle;
        }
        lifecycle.addObserver(observer);
    }
}
