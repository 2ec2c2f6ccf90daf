/*
 * Holds an error code and message; toString joins decoded text, the code and the message into one
 * string through StringUtils2 helpers.
 */
package unnamed;

/**
 * 错误信息
 */
public class ErrorInfo2 {

    /**
     * 错误码
     */
    public int code;

    /**
     * 消息
     */
    public String message;

    /**
     * Leaves code at 0 and message null.
     */
    public ErrorInfo2() {
    }

    /**
     * 指定code和消息信息
     */
    public ErrorInfo2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        StringUtils2.appendIntAndDecoded(sb, this.code, "");
        return StringUtils2.appendStringCharChar(sb, this.message, '\'', '}');
    }
}
