package unnamed;

/**
 * App 内通用静态常量
 */

public class CommonConstants {


    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
        StringDecoder.decode("");
    }
}
