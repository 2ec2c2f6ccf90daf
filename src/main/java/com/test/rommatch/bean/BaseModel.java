package com.test.rommatch.bean;

/** The server's answer envelope: a result code, 0 or 200 meaning success. */
public class BaseModel {
    private int code;

    public boolean isFailure() {
        return code != 0 && code != 200;
    }
}
