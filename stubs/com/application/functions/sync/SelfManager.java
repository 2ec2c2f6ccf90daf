// Stand-in for the application.functions sync library (not served here): the app was woken by nothing.
package com.application.functions.sync;

public class SelfManager {
    public static String getWakeFrom() { return null; }
}
