/*
 * Timer task that calls StatsReporter.reportSession once for each scheduled run.
 */
package unnamed;

import java.util.TimerTask;

public class PeriodicTask extends TimerTask {
    @Override
    public void run() {
        StatsReporter.reportSession();
    }
}
