/*
 * Response handler that keeps no state, does not store the holder it receives and returns nothing
 * on success or failure.
 */
package unnamed;

import com.telravik.tool.network.response.IResponse;

public class SilentResponse implements IResponse<Object>
{
   @Override
   public void onSuccess(Object result)
   {
      StringDecoder.decode("");
   }

   @Override
   public void onFailure(String code, String msg)
   {
      StringDecoder.decode("");
      StringDecoder.decode("");
   }

   public SilentResponse(RequestHolder holder) {
   }
}
