package unnamed;

/**
 * 常量类
 */
public class Constants {

    public static final String key = StringDecoder.decode("");

    public static boolean debugEnabled = false;

}
