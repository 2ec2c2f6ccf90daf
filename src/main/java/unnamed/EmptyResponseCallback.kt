package unnamed

import com.telravik.tool.network.response.IResponse

/**
 * [EmptyResponseCallback] 是一个实现 [IResponse] 接口的类，主要用于处理没有实际响应内容的回调。
 * 它的作用是为网络请求提供空回调，避免执行任何实际的成功或失败操作。
 * 在某些情况下，当你不关心请求的结果，或者只是想忽略结果时，可以使用这个类。
 */
class EmptyResponseCallback : IResponse<Any?> {

    /**
     * 当网络请求成功时调用的回调方法。
     *
     * @param content 请求成功的内容，该参数的类型是 [Any]，即请求返回的数据。
     */
    override fun onSuccess(content: Any?) {
        // 这里不做任何操作，空实现。该方法通常会用来处理请求成功的数据，但这里作为一个空回调
    }

    /**
     * 当网络请求失败时调用的回调方法。
     *
     * @param code 失败的错误码。
     * @param msg 失败的错误信息。
     */
    override fun onFailure(code: String?, msg: String?) {
        // 这里不做任何操作，空实现。该方法通常会用来处理请求失败的情况，但这里作为一个空回调
    }
}
