/*
 * Registry of objects kept under integer tags and fetched cast to a requested class.
 */
package unnamed;

/**
 * 注册表
 */

public interface Registry2 {

    void remove(int tag);

    void clear();

    <T> T get(int tag, Class<T> targetClass);

    <T> T find(int tag, Class<T> targetClass);

    <T> void put(T target);
}
