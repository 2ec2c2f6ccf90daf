/*
 * Binds the fragment_template_category layout to typed fields so that callers reach its widgets
 * without their own lookups. inflate builds the view tree, and bind then looks up six required
 * children by id in a fixed order and hands them to the constructor. The lookup stops at the first
 * missing child and reports it by resource name in a NullPointerException. The root must be a
 * ConstraintLayout because bind casts it. All fields are final, so one binding always describes
 * the single tree it was built from.
 */
package com.eltaria.aiface.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import callshow.common.view.FakeStatusBar;

import com.eltaria.aiface.view.TemplateCategoryTabView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.eltaria.aiface.R;
import unnamed.StringDecoder;

/**
 * 模板分类Fragment布局绑定类
 * 功能：负责模板分类页面的布局绑定和视图管理
 */
public final class FragmentTemplateCategoryBinding implements ViewBinding {
    /**
     * 根布局容器
     * 功能：作为整个布局的根容器
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * 内容布局容器
     */
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * 间隔视图
     */
    @NonNull
    public final View spacerView;

    /**
     * 标签栏视图
     */
    @NonNull
    public final TemplateCategoryTabView tabView;

    /**
     * 视图分页器
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Row found under R.id.ll_record; bind throws if the layout lacks this id.
     */
    @NonNull
    public final LinearLayout llRecord;

    /**
     * Second name for the same ViewPager2 object as viewPager, because the constructor assigns
     * both from one argument, so a change made through either field affects the one widget.
     */
    @NonNull
    public final ViewPager2 vpContent;

    /**
     * 构造函数
     * 功能：初始化布局绑定对象
     *
     * @param rootView 根布局容器
     * @param tabView 标签栏视图
     * @param fakeStatusBar 模拟状态栏（不保存）
     * @param contentLayout 内容布局容器
     * @param spacerView 间隔视图
     * @param viewPager 视图分页器
     */
    public FragmentTemplateCategoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull TemplateCategoryTabView tabView,
            @NonNull FakeStatusBar fakeStatusBar, @NonNull LinearLayout contentLayout,
            @NonNull View spacerView, @NonNull ViewPager2 viewPager,
            @NonNull LinearLayout llRecord) {
        // Each widget is stored exactly as bind found it; bind supplies the arguments in lookup
        // order, so the parameter order must stay in step with that call.
        this.rootView = rootView;
        this.tabView = tabView;
        this.contentLayout = contentLayout;
        this.spacerView = spacerView;
        this.viewPager = viewPager;
        this.llRecord = llRecord;
        this.vpContent = viewPager;
    }

    /**
     * 获取根视图
     * 功能：返回布局的根容器视图
     *
     * @return 根布局容器
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTemplateCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent: the inflated root is not attached and gets no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTemplateCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params that fit
        // the parent, while adding the view is left to the step below.
        View root = inflater.inflate(R.layout.fragment_template_category, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, otherwise this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTemplateCategoryBinding bind(@NonNull View rootView) {
        // Set before every lookup so that after a break it still holds the id of the first missing
        // view.
        int id;
        // Labeled block: any break skips the return and falls through to the error path below.
        missingId: {
            id = R.id.tab_view;
            TemplateCategoryTabView tabView = rootView.findViewById(id);
            if (tabView == null) {
                break missingId;
            }

            // The fake status bar is required as well; without it bind fails even though every
            // other view is present.
            id = R.id.fake_status_bar;
            FakeStatusBar fakeStatusBar = rootView.findViewById(id);
            if (fakeStatusBar == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.spacer_view;
            View spacerView = rootView.findViewById(id);
            if (spacerView == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.ll_record;
            LinearLayout llRecord = rootView.findViewById(id);
            if (llRecord == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; a root that is not a ConstraintLayout
            // fails here with a ClassCastException.
            return new FragmentTemplateCategoryBinding((ConstraintLayout) rootView, tabView, fakeStatusBar, contentLayout, spacerView, viewPager, llRecord);
        }
        // Turns the numeric id into its package:type/entry name, so a missing tab view is reported
        // under its tab_view entry rather than as a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
