package unnamed;

import com.danikula.videocache.ProxyCacheException;

/** The storage a ProxyCacheTask writes the source's bytes to. */
public interface CacheStorage {
    long available() throws ProxyCacheException;

    void append(byte[] data, int length) throws ProxyCacheException;

    void close() throws ProxyCacheException;

    void complete() throws ProxyCacheException;
}
