/*
 * Holds one PreferenceStore3 built at construction from the app and a decoded name.
 */
package unnamed;

public class ConnectionHolder {
    public final PreferenceStore3 sharedTask = new PreferenceStore3(AppBootstrap2.getApp(), StringDecoder.decode(""));
}
