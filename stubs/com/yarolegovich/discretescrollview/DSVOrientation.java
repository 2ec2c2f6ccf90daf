// Stand-in for DiscreteScrollView (not served here): the scroll direction.
package com.yarolegovich.discretescrollview;

public enum DSVOrientation {
    HORIZONTAL, VERTICAL
}
