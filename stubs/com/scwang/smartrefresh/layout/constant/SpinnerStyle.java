// Stand-in for SmartRefreshLayout 1.x (not served here): how a header/footer moves (translated with the content).
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
