/*
 * Static front for key recording. Both recording methods add the key to RegisteredKeySet's shared
 * registeredKeys set after casting the delegate, and the cast fails for any other delegate type.
 * recordError ignores its error, and requireDelegate only performs the check.
 */
package unnamed;

import java.util.Objects;
import java.util.Set;

/**
 * 门面日志记录器
 */
public class LogFacade {

    /**
     * 日志委托
     * */
    public static LogDelegate delegate = new RegisteredKeySet();

    /**
     * 检查委托不为空
     * */
    public static void requireDelegate(String key) {
        Objects.requireNonNull((RegisteredKeySet) delegate);
    }

    /**
     * 记录键
     * */
    public static void recordKey(String key) {
        Objects.requireNonNull((RegisteredKeySet) delegate);
        Set<String> set = RegisteredKeySet.registeredKeys;
        if (!set.contains(key)) {
            set.add(key);
        }
    }

    /**
     * 记录错误的键
     * */
    public static void recordError(String key, Throwable err){
        Objects.requireNonNull((RegisteredKeySet) delegate);
        Set<String> set = RegisteredKeySet.registeredKeys;
        if (!set.contains(key)) {
            set.add(key);
        }
    }
}
