package unnamed;

/** A failed server call (an ErrorResult), keeping its code and message. */
public class ApiError extends ErrorResult {
    public final int code;
    public final String message;

    public ApiError(int code, String message) {
        super(code, message);
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + " " + message;
    }
}
