package unnamed;

/** The error of an ad that could not be shown (an ErrorInfo2). */
public class AdError2 extends ErrorInfo2 {
    public AdError2(int code, String message) {
        super(code, message);
    }
}
