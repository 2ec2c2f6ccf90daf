package com.zx.net;

public abstract class BaseDispatcher {

    public abstract void dispatchResult(String result);

    /** The id handed to listeners for one key: the value the service returned for it. */
    public Object createId(String key, String value) {
        return value;
    }
}
