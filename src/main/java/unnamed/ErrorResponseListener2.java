/*
 * Volley error listener that hands the error's message, which may be null, to the stored callback
 * by dispatching a CallbackTask2 through TaskDispatcher with the flag true; with a null callback
 * the error is dropped.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorResponseListener2 implements Response.ErrorListener {
   public final ResultCallback2 callback;

   public ErrorResponseListener2(ResultCallback2 callback) {
      this.callback = callback;
   }

   @Override
   public final void onErrorResponse(VolleyError error) {
      ResultCallback2 callback = this.callback;
      String message = error.getMessage();
      if (callback != null) {
         TaskDispatcher.dispatch(new CallbackTask2(callback, message), true);
      }

   }
}
