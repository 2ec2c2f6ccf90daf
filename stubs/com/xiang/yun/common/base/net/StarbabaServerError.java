// Stand-in for the maker's SDK com.xiang.yun (not served here): an error answer of the SDK's server.
package com.xiang.yun.common.base.net;

import com.android.volley.VolleyError;

public class StarbabaServerError extends VolleyError {
    private int errorCode;
    private String message;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message != null ? message : super.getMessage();
    }
}
