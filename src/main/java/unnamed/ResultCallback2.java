package unnamed;

public interface ResultCallback2 {

    void onFinish();

    void onError(int code, String error);
}
