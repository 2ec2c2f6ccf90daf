package unnamed;

import com.danikula.videocache.ProxyCacheException;

/** The source a ProxyCacheTask reads from (e.g. an http url). */
public interface ProxySource {
    long length() throws ProxyCacheException;

    void open(long offset) throws ProxyCacheException;

    int read(byte[] buffer) throws ProxyCacheException;

    void close() throws ProxyCacheException;
}
