/*
 * Binds a list of AutoPermission items into list rows. Both the row layout and the state image are
 * chosen from the style code that RomPermissionManager's singleton returns. The layout is picked
 * once, when the constructor passes it to the base class. The state image is looked up again in
 * convert for every bound row. So a change to the style code after construction alters the images
 * but not this adapter's layout. Each row shows the item's icon and title, an open or not-open
 * state image, and a bottom divider controlled by showBottomLine.
 */
package com.test.rommatch.adapters;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.test.rommatch.R;
import com.test.rommatch.entity.AutoPermission;

import java.util.List;

import unnamed.RomPermissionManager;

public class PermissionListAdapter extends BaseQuickAdapter<AutoPermission, BaseViewHolder> {
    /**
     * Read in convert on every bind, so rows bound after a change to this public field pick up the
     * new value.
     */
    public boolean showBottomLine;

    public PermissionListAdapter(@Nullable List<AutoPermission> data, boolean showBottomLine) {
        // The layout helper must be static, because an instance method cannot be called inside the
        // super call. The data list may be null, as the annotation allows.
        super(getItemLayoutRes(), data);
        this.showBottomLine = showBottomLine;
    }

    // Item layout depends on the configured UI style
    private static int getItemLayoutRes() {
        int layoutId;
        // Codes 1 to 9 each map to their own layout. Any other value, such as 0 or 12, falls to
        // the default permission_item_layout.
        switch (RomPermissionManager.getInstance().getStateCode()) {
            case 1:
                layoutId = R.layout.permission_item_layout_style1;
                break;
            case 2:
                layoutId = R.layout.permission_item_layout_style2;
                break;
            case 3:
                layoutId = R.layout.permission_item_layout_style3;
                break;
            case 4:
                layoutId = R.layout.permission_item_layout_style4;
                break;
            case 5:
                layoutId = R.layout.permission_item_layout_style5;
                break;
            case 6:
                layoutId = R.layout.permission_item_layout_style6;
                break;
            case 7:
                layoutId = R.layout.permission_item_layout_style7;
                break;
            case 8:
                layoutId = R.layout.permission_item_layout_style8;
                break;
            case 9:
                layoutId = R.layout.permission_item_layout_style9;
                break;
            default:
                layoutId = R.layout.permission_item_layout;
                break;
        }
        return layoutId;
    }

    @Override
    public void convert(BaseViewHolder helper, AutoPermission item) {
        helper.setImageResource(R.id.permission_item_layout_icon, item.iconRes)
                .setText(R.id.permission_item_layout_title, item.title);
        // Only openState 1 counts as open. The default 0, or any other value, gets the not-open
        // button image.
        boolean isOpen = (item.openState == 1);
        int iconRes;
        // Read on every bind rather than stored, so rows bound after a style change show the
        // images for the new code.
        int style = RomPermissionManager.getInstance().getStateCode();
        if (isOpen) {
            switch (style) {
                case 1:
                    iconRes = R.mipmap.ic_permission_open_style1;
                    break;
                case 2:
                    iconRes = R.mipmap.ic_permission_open_style2;
                    break;
                case 3:
                    iconRes = R.mipmap.ic_permission_open_style3;
                    break;
                case 4:
                    iconRes = R.mipmap.ic_permission_open_style4;
                    break;
                case 5:
                    iconRes = R.mipmap.ic_permission_open_style5;
                    break;
                case 6:
                    iconRes = R.mipmap.ic_permission_open_style6;
                    break;
                case 7:
                    iconRes = R.mipmap.ic_permission_open_style7;
                    break;
                case 8:
                // Codes 8 and 9 fall through to share the style8 open image.
                case 9:
                    iconRes = R.mipmap.ic_permission_open_style8;
                    break;
                default:
                    iconRes = R.mipmap.ic_permission_open;
                    break;
            }
        } else {
            // Rows that are not open get a button-style image for the style code, and unknown
            // codes use ic_permission_open_btn.
            switch (style) {
                case 1:
                    iconRes = R.mipmap.ic_permission_open_btn_style1;
                    break;
                case 2:
                    iconRes = R.mipmap.ic_permission_open_btn_style2;
                    break;
                case 3:
                    iconRes = R.mipmap.ic_permission_open_btn_style3;
                    break;
                case 4:
                    iconRes = R.mipmap.ic_permission_open_btn_style4;
                    break;
                case 5:
                    iconRes = R.mipmap.ic_permission_open_btn_style5;
                    break;
                case 6:
                    iconRes = R.mipmap.ic_permission_open_btn_style5;
                    break;
                case 7:
                    iconRes = R.mipmap.ic_permission_open_btn_style7;
                    break;
                case 8:
                    iconRes = R.mipmap.ic_permission_open_btn_style8;
                    break;
                case 9:
                    iconRes = R.mipmap.ic_permission_open_btn_style9;
                    break;
                default:
                    iconRes = R.mipmap.ic_permission_open_btn;
                    break;
            }
        }
        // Divider visibility is the same for every row, since it comes from the adapter-wide flag
        // and not from the item.
        helper.setImageResource(R.id.permission_item_state, iconRes)
                .setVisible(R.id.permission_item_bottom_line, showBottomLine);
    }
}
