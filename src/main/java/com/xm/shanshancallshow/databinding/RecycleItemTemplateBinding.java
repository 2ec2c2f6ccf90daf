/*
 * Declares a ViewBinding for the template list item with no view fields and no inflate or bind
 * factory; getRoot is its only member.
 */
package com.xm.shanshancallshow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 模板页面recyclerView里面的item的布局文件
 */
public final class RecycleItemTemplateBinding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
