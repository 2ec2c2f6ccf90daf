/*
 * Static device helpers. They keep an application context, merge JSON objects, normalise the
 * device manufacturer against a fixed list, and pick one of two ints by a mode code. The list is
 * filled once when the class loads and is read by getManufacturerName.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class DeviceUtils {
   /**
    * Holds three decoded entries. getManufacturerName returns the stored spelling of a
    * case-insensitive match.
    */
   public static final List<String> knownManufacturers = new ArrayList<>();

   static {
      knownManufacturers.add(MAdSdkConfig.decode(""));
      knownManufacturers.add(MAdSdkConfig.decode(""));
      knownManufacturers.add(MAdSdkConfig.decode(""));
   }

   public static Context appContext;

   public static void init(Context context) {
      // Stores the application context rather than the passed one. A null context leaves any
      // earlier value in place.
      if (context != null) appContext = context.getApplicationContext();
   }

   /**
    * Copies every key of source into target, overwriting keys target already has. A null source
    * does nothing. An exception, such as a null target, stops the copy but leaves keys already
    * copied.
    */
   public static void copyJsonFields(JSONObject source, JSONObject target) {
      if (source != null) {
         try {
            Iterator<String> keys = source.keys();

            while(keys.hasNext()) {
               String key = keys.next();
               target.put(key, source.get(key));
            }
         } catch (Exception e) {
         }

      }
   }

   public static String getManufacturerName() {
      String manufacturer;
      String raw = Build.MANUFACTURER;
      if (raw == null) {
         manufacturer = MAdSdkConfig.decode("");
      } else {
         // Trimmed so surrounding spaces do not prevent a match below.
         manufacturer = raw.trim();
      }

      try {
         if (!TextUtils.isEmpty(manufacturer)) {
            for (String known : knownManufacturers) {
               if (known.equalsIgnoreCase(manufacturer)) {
                  return known;
               }
            }
         }
      } catch (Exception e) {
      }

      // With no match the trimmed value is returned in its own casing.
      return manufacturer;
   }

   /**
    * Mode 0 or 2 gives the third argument; any other mode gives the second.
    */
   public static int selectForMode(int mode, int otherValue, int value) {
      return mode == 0 || mode == 2 ? value : otherValue;
   }

   /**
    * Uses the same test as selectForMode with the candidates swapped: mode 0 or 2 gives the second
    * argument.
    */
   public static int selectForOtherMode(int mode, int value, int otherValue) {
      return mode == 0 || mode == 2 ? value : otherValue;
   }
}
