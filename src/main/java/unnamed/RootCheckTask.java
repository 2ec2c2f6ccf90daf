/*
 * A singleton Runnable that starts one external process and switches CompatUtils.enabled on when
 * the output matches. Nothing here ever switches the flag off.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public final class RootCheckTask implements Runnable {
   public static final RootCheckTask INSTANCE = new RootCheckTask();

   // Runs a shell command and sets the flag when its first output line matches.
   @Override
   public final void run() {
      AppInitializer2 controller = AppBootstrap.appController;
      try {
         Process process = Runtime.getRuntime().exec(MAdSdkConfig.decode(""));
         InputStreamReader reader = new InputStreamReader(process.getInputStream());
         BufferedReader bufferedReader = new BufferedReader(reader);
         // readLine returns null on empty output, which never equals the expected string, so the
         // flag stays as it was.
         if (MAdSdkConfig.decode("").equals(bufferedReader.readLine())) {
            CompatUtils.enabled = true;
         }
      } catch (Exception e) {
         // A failure to start the process or read its output is printed and otherwise ignored.
         e.printStackTrace();
      }
   }
}
