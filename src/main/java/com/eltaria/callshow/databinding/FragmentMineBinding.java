/*
 * Holds the views of the mine fragment's layout but has no `inflate` or `bind`, so callers
 * construct it from views they have already found. Two rows of the screen are themselves
 * `LayoutItemMineBinding` instances. Each of the five fields beyond the eight constructor
 * arguments is an alias, for example `firstItem` is `notificationBar` and `iconView` is
 * `ivMessage`.
 */
package com.eltaria.callshow.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.xiang.yun.component.views.RoundImageView;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RoundImageView avatarView;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final FrameLayout mFlContainer;

  /**
   * A row carried as its own binding, so its icon and title are reached through that object rather
   * than through fields here.
   */
  @NonNull
  public final LayoutItemMineBinding notificationBar;

  @NonNull
  public final LayoutItemMineBinding notificationPermissionBar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView descText;

  @NonNull
  public final LayoutItemMineBinding firstItem;

  @NonNull
  public final LayoutItemMineBinding secondItem;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final FrameLayout containerView;

  /**
   * The eight parameters are the only views this binding receives; every other field is filled
   * from them.
   */
  public FragmentMineBinding(@NonNull NestedScrollView rootView,
      @NonNull RoundImageView avatarView, @NonNull ImageView ivMessage,
      @NonNull FrameLayout mFlContainer, @NonNull LayoutItemMineBinding notificationBar,
      @NonNull LayoutItemMineBinding notificationPermissionBar, @NonNull TextView nameText,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.ivMessage = ivMessage;
    this.mFlContainer = mFlContainer;
    this.notificationBar = notificationBar;
    this.notificationPermissionBar = notificationPermissionBar;
    this.nameText = nameText;
    this.tvDesc = tvDesc;
    // These five assignments give second names to views already stored above; none of these fields
    // receives a view of its own.
    this.descText = tvDesc;
    this.firstItem = notificationBar;
    this.secondItem = notificationPermissionBar;
    this.iconView = ivMessage;
    this.containerView = mFlContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
