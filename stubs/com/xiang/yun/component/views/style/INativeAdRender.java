// Stand-in for the maker's SDK com.xiang.yun (not served here): the render (view style) of a native ad.
package com.xiang.yun.component.views.style;

public interface INativeAdRender {
}
