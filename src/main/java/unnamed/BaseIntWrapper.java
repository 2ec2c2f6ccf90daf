/*
 * Subclass of CodeValue whose constructor passes its int value on unchanged.
 */
package unnamed;

public class BaseIntWrapper extends CodeValue{
    public BaseIntWrapper(int value) {
        super(value);
    }
}
