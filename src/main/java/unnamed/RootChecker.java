/*
 * Records in the static isRooted flag whether the device counts as rooted. checkRoot takes a
 * caller's true as final. Otherwise it runs a shell command and marks the device rooted only when
 * the first line of output equals a decoded expected text. Any exception counts as not rooted.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class RootChecker {

        // 是否已经root，默认没有root
        public static boolean isRooted = false;

        public static String checkCommand = "";

        /**
         * 检测当前手机是否已经root
         */
        public static void checkRoot(boolean isRoot) {
            boolean isRoot2 = isRoot;
            if (!isRoot) {
                try {
                    Process process = Runtime.getRuntime().exec(UnmodName.decode(""));
                    BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    // readLine returns null when the command prints nothing, and equals with null
                    // then gives false.
                    String result = in.readLine();
                    if (UnmodName.decode("").equals(result)) {
                        isRoot2 = true;
                    } else {
                        isRoot2 = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    isRoot2 = false;

                }
            } else {
                isRoot2 = true;
            }
            // The flag is written on every call, so a later call can clear a true left by an
            // earlier one.
            isRooted = isRoot2;
        }

    }
