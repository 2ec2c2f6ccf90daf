/*
 * Result callback for a BaseLaunchTask. Completion always hands the owner to
 * BaseLaunchTask.initialize. A result first logs the boolean and then calls initialize only when
 * the result is false.
 */
package unnamed;

public class DismissListener implements ResultCallback7 {
   public final BaseLaunchTask owner;

   public DismissListener(BaseLaunchTask owner) {
      this.owner = owner;
   }

   @Override
   public void onCompleted() {
      BaseLaunchTask.initialize(this.owner);
   }

   @Override
   public void onResult(boolean result) {
      LogUtil.log(
         StringDecoder.decode("") + result, StringDecoder.decode("") + result
      );
      if (!result) {
         BaseLaunchTask.initialize(this.owner);
      }
   }
}
