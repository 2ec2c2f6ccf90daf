// Stand-in for the maker's SDK com.xiang.yun (not served here): makes the render of a native ad.
package com.xiang.yun.component.views.style;

public interface INativeAdRenderFactory {
}
