/*
 * Event bus keyed by string names. Each key maps to one ProtectedUnPeekLiveData, created on first
 * use and kept in the single shared instance. Posting sets the value directly on the main thread
 * and queues it from any other thread. Observers attach to the same LiveData for their key, bound
 * to a lifecycle owner when one is given and registered forever otherwise.
 */
package unnamed;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.telravik.tool.core.bus.ProtectedUnPeekLiveData;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class LiveEventBus {
   /**
    * One entry per key, added by getLiveData on first use and never removed, so int and String
    * helpers given the same key share one LiveData.
    */
   public final Map<String, ProtectedUnPeekLiveData> busMap = new HashMap();

   private LiveEventBus() {
   }

   public static void postInt(String key, int value) {
      BusHolder.INSTANCE.post(key, Integer.class, value);
   }

   public static void postString(String key, String value) {
      BusHolder.INSTANCE.post(key, String.class, value);
   }

   public static void observeInt(String key, @NonNull LifecycleOwner owner, Observer<Integer> observer) {
      LiveEventBus bus = BusHolder.INSTANCE;
      Objects.requireNonNull(bus);
      LiveData liveData = bus.getLiveData(key);
      if (owner != null) {
         liveData.observe(owner, observer);
      } else {
         // With no owner the observer never stops on its own; the caller has to remove it.
         liveData.observeForever(observer);
      }

   }

   public static void observeString(String key, LifecycleOwner owner, Observer<String> observer) {
      LiveEventBus bus = BusHolder.INSTANCE;
      Objects.requireNonNull(bus);
      LiveData liveData = bus.getLiveData(key);
      if (owner != null) {
         liveData.observe(owner, observer);
      } else {
         liveData.observeForever(observer);
      }

   }

   public final <T> void post(String key, Class<T> type, T value) {
      MutableLiveData liveData = getLiveData(key);
      // setValue is only allowed on the main thread
      if (Looper.getMainLooper() == Looper.myLooper()) {
         liveData.setValue(value);
      } else {
         // postValue hands the value to the main thread later, and several posts made before it
         // runs leave only the last value.
         liveData.postValue(value);
      }

   }

   public final MutableLiveData getLiveData(String key) {
      // Creating the entry on the first lookup lets observers subscribe before anything is posted,
      // and the reverse.
      if (!this.busMap.containsKey(key)) {
         this.busMap.put(key, new ProtectedUnPeekLiveData());
      }

      return (MutableLiveData)this.busMap.get(key);
   }

   /**
    * The instance is built when BusHolder is first touched, which the JVM does once and without
    * races.
    */
   public static class BusHolder {
      public static final LiveEventBus INSTANCE = new LiveEventBus();
   }

   static {
      UnmodName.decode("");
   }
}
