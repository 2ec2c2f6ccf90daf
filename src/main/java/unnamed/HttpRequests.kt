package unnamed

/** Request builders for the app's server (the server's URL and methods come from CommonUtils). */
object HttpRequests {
    @JvmStatic
    fun resolveUrl(path: String?): String = CommonUtils.buildUrl(path)

    @JvmStatic
    fun buildUrl(path: String?): String = CommonUtils.buildUrl(path)

    @JvmStatic
    fun newRequest(url: String?): RequestBuilder = CommonUtils.newRequest(url)

    @JvmStatic
    fun newBodyRequest(url: String?): RequestBuilder = CommonUtils.post(url)

    @JvmStatic
    fun post(url: String?): RequestBuilder = CommonUtils.post(url)

    /** A GET request (Volley's method 0). */
    @JvmStatic
    fun get(url: String?): RequestBuilder = RequestBuilder().apply { this.url = url; type = 0 }
}
