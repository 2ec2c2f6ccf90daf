/*
 * Wraps a Listener. Before passing each message on, it sets the manager's started flag to false
 * when the message name equals either of two fixed names.
 */
package com.zx.net;

import com.zx.module.base.Listener;

import static unnamed.StringDecoder.decode;

public class StateAwareListener implements Listener {

    public final IdManager manager;
    public final Listener delegate;

    public StateAwareListener(IdManager manager, Listener delegate) {
        this.manager = manager;
        this.delegate = delegate;
    }


    @Override
    public void onMessage(String name, String data) {
        // name must not be null, because equals is called on it. The delegate receives every
        // message after the flag update.
        if (name.equals(decode("")) || name.equals(decode(""))) {
            manager.started.set(false);
        }
        delegate.onMessage(name, data);
    }
}
