/*
 * Pairs an int code with an optional value of any type; the one-argument constructor leaves the
 * value null.
 */
package unnamed;

public class CodeValue<T> {
    public int code;
    public T value;

    public CodeValue() {
    }

    public CodeValue(int code) {
        this.code = code;
        this.value = null;
    }

    public CodeValue(int i, T t) {
        this.code = i;
        this.value = t;
    }
}
