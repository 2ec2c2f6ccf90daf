package unnamed;

import com.alibaba.fastjson.JSON;

public final class ReportEncodeTask implements Runnable {
   public final ShowCountManager.TypeShowCountState state;

   public ReportEncodeTask(ShowCountManager.TypeShowCountState state) {
      this.state = state;
   }

   // Persists the state as JSON; any failure is ignored
   @Override
   public final void run() {
      ShowCountManager.TypeShowCountState param = state;
      try {
         MmkvStore.getMmkv(ShowCountManager.configStoreName).encode(ShowCountManager.sourceShowCountKey, JSON.toJSONString(param));
      } catch (Exception ignore) {

      }
   }
}
