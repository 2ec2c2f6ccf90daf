// Stand-in for the vivo push SDK (not served here): the callback of turning push on.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
