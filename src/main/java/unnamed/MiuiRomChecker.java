/*
 * Reads the ro.miui.ui.version.name system property at construction and parses the digits after
 * its first character, discarding both the number and any parse failure.
 */
package unnamed;

public class MiuiRomChecker extends AdHelperBase {

    public MiuiRomChecker() {

        String currentVersion = CompatUtils.getSystemPropertyByShell("ro.miui.ui.version.name");
        if(currentVersion != null){
            try{
                //skip the leading character of the version name
                Integer.parseInt(currentVersion.substring(1));
            }catch (Exception e){

            }
        }
    }
}
