/*
 * Holds one subscriber method with its event type, thread mode, priority and sticky flag. Two
 * instances are equal when their lazily built keys match, while the hash uses the Method itself.
 */
package unnamed;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

public class SubscriberInfo {

    public final ThreadMode threadMode;
    public final Class<?> eventType;
    public String methodKey;
    public final Method method;
    public final int priority;
    public final boolean sticky;

    public SubscriberInfo(Method method, Class<?> eventType, ThreadMode threadMode, int priority,
        boolean sticky) {
        this.method = method;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.priority = priority;
        this.sticky = sticky;
    }



    /**
     * Lazily initialize the key used for equality.
     */
    public final synchronized void buildMethodKey() {
        // The key is built once under the lock; a method onEvent declared in a.B with event type
        // a.E gives "a.B#onEvent(a.E".
        if (methodKey == null) {
            methodKey = new StringBuilder(64).append(method.getDeclaringClass().getName()).append('#').append(method.getName())
                .append('(').append(eventType.getName()).toString();
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (other instanceof SubscriberInfo) {
            // Both keys are built first, since either may still be null.
            buildMethodKey();
            ((SubscriberInfo) other).buildMethodKey();
            return methodKey.equals(((SubscriberInfo) other).methodKey);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return method.hashCode();
    }
}
