package unnamed;

import com.telravik.tool.network.response.IResponse;

/** The server's answer to the twice-a-day report: only logged; the next is due 12 hours on either way. */
public class ReportResponseHandler implements IResponse<Object> {
    @Override
    public void onSuccess(Object data) {
        ConfigStore2.log("DailyReport", String.valueOf(data));
    }

    @Override
    public void onFailure(String code, String msg) {
        ConfigStore2.log("DailyReport", "report failed: " + msg);
    }
}
