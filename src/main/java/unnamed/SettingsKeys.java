/*
 * A network request configured from decoded constants. Seven key strings are built when the class
 * loads, along with a decoded base URL and the network-mode tag from DeviceInfoHelper.
 */
package unnamed;

import android.content.Context;

public class SettingsKeys extends NetworkRequestBase {
   /**
    * All seven keys are decoded once at class initialisation and stay fixed afterwards.
    */
   public static final String KEY_ONE = MAdSdkConfig.decode("");
   public static final String KEY_SEVEN = MAdSdkConfig.decode("");
   public static final String KEY_SIX = MAdSdkConfig.decode("");
   public static final String KEY_THREE = MAdSdkConfig.decode("");
   public static final String KEY_TWO = MAdSdkConfig.decode("");
   public static final String KEY_FIVE = MAdSdkConfig.decode("");
   public static final String KEY_FOUR = MAdSdkConfig.decode("");

   public SettingsKeys(Context context) {
      super(context);
   }

   @Override
   public String getBaseUrl() {
      return MAdSdkConfig.decode("");
   }

   @Override
   public String getNetModeName() {
      return DeviceInfoHelper.getNetModeTag();
   }
}
