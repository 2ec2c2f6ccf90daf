package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

/** Argument and state checks, iterator and collection helpers, and the permission kit's device checks. */
public final class Preconditions {
    public static void checkState(boolean expression, Object message) {
        com.google.common.base.Preconditions.checkState(expression, message);
    }

    public static int checkElementIndex(int index, int size) {
        return com.google.common.base.Preconditions.checkElementIndex(index, size);
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        com.google.common.base.Preconditions.checkPositionIndexes(start, end, size);
    }

    public static <T> T getNext(Iterator<? extends T> iterator, T defaultValue) {
        return iterator.hasNext() ? iterator.next() : defaultValue;
    }

    /** The next element, taken out of the iterator's collection; null when there is none. */
    public static <T> T pollNext(Iterator<T> iterator) {
        if (!iterator.hasNext()) return null;
        T next = iterator.next();
        iterator.remove();
        return next;
    }

    /** A view of the collection whose calls synchronize on {@code mutex} (iterate it inside synchronized(mutex)). */
    public static <E> Collection<E> synchronizedCollection(Collection<E> collection, Object mutex) {
        return new AbstractCollection<E>() {
            @Override public Iterator<E> iterator() { return collection.iterator(); }
            @Override public int size() { synchronized (mutex) { return collection.size(); } }
            @Override public boolean add(E e) { synchronized (mutex) { return collection.add(e); } }
            @Override public boolean remove(Object o) { synchronized (mutex) { return collection.remove(o); } }
            @Override public boolean contains(Object o) { synchronized (mutex) { return collection.contains(o); } }
            @Override public void clear() { synchronized (mutex) { collection.clear(); } }
            @Override public String toString() { synchronized (mutex) { return collection.toString(); } }
        };
    }

    /** Whether the app's accessibility service (the permission auto-fix) is on. */
    public static boolean check(Context context) {
        if (context == null) return false;
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        return enabled != null && enabled.contains(context.getPackageName() + "/");
    }

    /** The key the permission guides are kept under for this device: maker, model and Android version. */
    public static String getKey(Context context) {
        return (Build.MANUFACTURER + "_" + Build.MODEL + "_" + Build.VERSION.SDK_INT).toLowerCase(java.util.Locale.ROOT);
    }
}
