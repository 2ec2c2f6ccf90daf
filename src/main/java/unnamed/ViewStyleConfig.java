/*
 * Plain mutable holder of view style values: a color array, two booleans and eight ints, all
 * public and set directly by callers.
 */
package unnamed;

import androidx.annotation.ColorInt;

public class ViewStyleConfig {

    @ColorInt
    public int[] colors;

    public boolean enabled;

    public int intValue1;

    public int intValue2;

    public int intValue3;

    public int intValue4;

    public int intValue5;

    public int intValue6;

    public int intValue7;

    public boolean flag;

    public int intValue8;

}
