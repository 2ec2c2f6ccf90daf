/*
 * Volley error listener that hands each error to the error listener held by a
 * BiddingRequestSender.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public final class LoggingErrorListener3 extends Object
 implements Response.ErrorListener
{
   @Override
   public void onErrorResponse(VolleyError error)
   {
      if (Constants.debugEnabled)
      {
         StringUtils2.concatTen("", "", "", "", "", "", "", "", "", "");
         JSONObject params = holder.params;
         if (params != null) {
            params.toString();
         }
         StringUtils2.concatFour("", "", "", "");
         if (error != null) {
            error.getMessage();
         }
         StringDecoder.decode("");
         StringDecoder.decode("");
      }

      // The holder's listener is read when the error arrives, not at construction, so one set
      // later still receives it; with none set, the error goes nowhere.
      Response.ErrorListener listener = holder.errorListener;
      if (listener != null)
      {
         listener.onErrorResponse(error);
      }
   }

   public LoggingErrorListener3(BiddingRequestSender requestHolder, String tag)
   {
      holder = requestHolder;
      this.tag = tag;
   }

   public final BiddingRequestSender holder;
   public final String tag;

}
