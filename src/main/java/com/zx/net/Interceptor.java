/*
 * One step of a request pipeline: intercept receives the chain placed after this step and must
 * return a non-null response.
 */
package com.zx.net;

import java.io.IOException;

public interface Interceptor {

    Response2 intercept(Chain chain) throws IOException;

    interface Chain {
    }
}
