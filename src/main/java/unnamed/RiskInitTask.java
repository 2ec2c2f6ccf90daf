/*
 * Initializes the TDRisk SDK from the builder, stores its black box in ReportRegistry.reportData,
 * and then runs ReportFlushTask.
 */
package unnamed;

import android.app.Application;

import cn.tongdun.mobrisk.TDRisk;

/** Starts the device-risk service with its options, then hands its data to those waiting (ReportRegistry). */
public final class RiskInitTask implements Runnable {
    public final Application application;
    public final TDRisk.Builder builder;

    public RiskInitTask(Application application, TDRisk.Builder builder) {
        this.application = application;
        this.builder = builder;
    }

    @Override
    public void run() {
        try {
            TDRisk.initWithOptions(application, builder);
            String data = TDRisk.getBlackBox();
            // A null black box is stored as an empty string, so this write never leaves reportData
            // null.
            ReportRegistry.reportData = data == null ? "" : data;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // This line is reached even when initialization throws, and in that case reportData is
        // left unchanged.
        ReportFlushTask.INSTANCE.run();
    }
}
