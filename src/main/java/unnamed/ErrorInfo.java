/*
 * Error code and message pair built on CodeValue, adding nothing to it.
 */
package unnamed;

public class ErrorInfo extends CodeValue {
    public ErrorInfo(int errorCode, String errorMsg) {
        super(errorCode, errorMsg);
    }
}
