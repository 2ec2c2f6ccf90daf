// Stand-in for the shuzilm device-id SDK (not served here): the id callback.
package cn.shuzilm.core;

public interface Listener {
    void handler(String id);
}
