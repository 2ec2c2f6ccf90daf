package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/** The common part of an error report: which api failed and why. */
public class BaseResult {
    @JSONField(name = "api_name")
    public String apiName;
    @JSONField(name = "error_message")
    public String errorMessage;
}
