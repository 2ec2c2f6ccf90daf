package unnamed;

/**
 * 成功回调接口
 */
public interface SuccessCallback<T> {
    
    /**
     * 成功回调
     * 
     * @param data 返回的数据
     */
    void onSuccess(T data);
}
