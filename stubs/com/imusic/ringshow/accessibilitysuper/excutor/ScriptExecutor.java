// Stand-in for the imusic accessibility-fix library (not served here): its script executor runs no steps.
package com.imusic.ringshow.accessibilitysuper.excutor;

public class ScriptExecutor {
    public void executeNextStep() {}

    public void onStatusUpdate() {}

    public static class ScriptStatus {
    }

    public static class Runner {
        public ScriptExecutor this$0;
    }
}
