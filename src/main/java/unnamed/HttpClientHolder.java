package unnamed;

import okhttp3.OkHttpClient;

public class HttpClientHolder {

    public static OkHttpClient httpClient;

    static {
        StringDecoder.decode("");
    }
}
