package unnamed;

/**
 * 值消费接口
 *
 * @param <T> 输入值类型
 */
public interface ValueConsumer<T> {

    /**
     * 接收值消费操作。
     *
     * @param t 输入值
     */
    void accept(T t);
}
