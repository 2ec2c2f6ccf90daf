/*
 * Runnable that serializes its TypeShowCountState with fastjson and writes it to the MMKV store
 * named configStoreName under sourceShowCountKey, overwriting any earlier value.
 */
package unnamed;

import com.alibaba.fastjson.JSON;

public final class ReportEncodeTask implements Runnable {
   /**
    * The state is serialized as it stands when run executes, not when the task is built.
    */
   public final AdPositionCache.TypeShowCountState state;

   public ReportEncodeTask(AdPositionCache.TypeShowCountState state) {
      this.state = state;
   }

   // Persists the state as JSON; any failure is ignored
   @Override
   public final void run() {
      AdPositionCache.TypeShowCountState param = state;
      try {
         MmkvStore.getMmkv(AdPositionCache.configStoreName).encode(AdPositionCache.sourceShowCountKey, JSON.toJSONString(param));
      } catch (Exception ignore) {

      }
   }
}
