package unnamed;

/**
 * 异常提供者
 * <p>用于获取异常信息的抽象类。</p>
 *
 */
public abstract class ThrowableProvider {

    /**
     * 获取异常对象
     *
     * @return 异常对象
     */
    public abstract Throwable getThrowable();

}
