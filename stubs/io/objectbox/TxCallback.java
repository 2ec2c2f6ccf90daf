// Stand-in for ObjectBox 3.7 (served, but its native library runs on x86_64 Linux only; data kept in memory): told the result or the error of a transaction run in the background.
package io.objectbox;

public interface TxCallback<T> {
    void txFinished(T result, Throwable error);
}
