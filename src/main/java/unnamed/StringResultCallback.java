/*
 * Callback that reports either a typed result or an error message string.
 */
package unnamed;

public interface StringResultCallback<T> {
    
    void onSuccess(T result);
    
    void onError(String errorMessage);
}
