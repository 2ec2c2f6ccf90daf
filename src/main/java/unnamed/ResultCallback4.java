/*
 * Callback that receives a single result value of type T through onResult.
 */
package unnamed;

public interface ResultCallback4<T> {

    void onResult(T t);
}
