package com.eltaria.aiface.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import callshow.common.view.LoadingView;

import com.eltaria.aiface.view.TemplateLoadingAnimView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.eltaria.aiface.R;
import unnamed.StringDecoder;

public final class FragmentSwapSuccessDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout imageCon;

  @NonNull
  public final ImageView imageView3679;

  /**
   * pro is a LinearLayout in this binding.
   */
  @NonNull
  public final LinearLayout pro;

  @NonNull
  public final LoadingView selectAnim;

  /**
   * textView174 is a TemplateLoadingAnimView, and selectAnim is the LoadingView.
   */
  @NonNull
  public final TemplateLoadingAnimView textView174;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvSettingCallShow;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final TemplateLoadingAnimView loadingSetShow;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final FrameLayout playerViewParent;

  @NonNull
  public final LoadingView loadingView;

  /**
   * The argument order differs from the field order: imageCon comes sixth, after selectAnim. Every
   * argument is stored, so reordering the call puts views in the wrong fields.
   */
  public FragmentSwapSuccessDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView3679, @NonNull LinearLayout pro,
      @NonNull TemplateLoadingAnimView textView174, @NonNull LoadingView selectAnim,
      @NonNull FrameLayout imageCon, @NonNull TextView textView,
      @NonNull TextView tvSettingCallShow,
      @NonNull LinearLayout llDownload,
      @NonNull TemplateLoadingAnimView loadingSetShow,
      @NonNull ImageView ivThumbnail,
      @NonNull FrameLayout playerViewParent) {
    this.rootView = rootView;
    this.imageCon = imageCon;
    this.imageView3679 = imageView3679;
    this.pro = pro;
    this.selectAnim = selectAnim;
    this.textView174 = textView174;
    this.textView = textView;
    this.tvSettingCallShow = tvSettingCallShow;
    this.llDownload = llDownload;
    this.loadingSetShow = loadingSetShow;
    this.ivThumbnail = ivThumbnail;
    this.playerViewParent = playerViewParent;
    this.loadingView = selectAnim;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwapSuccessDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwapSuccessDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_swap_success_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwapSuccessDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view3679;
      ImageView imageView3679 = rootView.findViewById(id);
      if (imageView3679 == null) {
        break missingId;
      }

      id = R.id.pro;
      LinearLayout pro = rootView.findViewById(id);
      if (pro == null) {
        break missingId;
      }

      id = R.id.text_view174;
      TemplateLoadingAnimView textView174 = rootView.findViewById(id);
      if (textView174 == null) {
        break missingId;
      }

      id = R.id.select_anim;
      LoadingView selectAnim = rootView.findViewById(id);
      if (selectAnim == null) {
        break missingId;
      }

      id = R.id.image_con;
      FrameLayout imageCon = rootView.findViewById(id);
      if (imageCon == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_setting_call_show;
      TextView tvSettingCallShow = rootView.findViewById(id);
      if (tvSettingCallShow == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = rootView.findViewById(id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.loading_set_show;
      TemplateLoadingAnimView loadingSetShow = rootView.findViewById(id);
      if (loadingSetShow == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = rootView.findViewById(id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.player_view_parent;
      FrameLayout playerViewParent = rootView.findViewById(id);
      if (playerViewParent == null) {
        break missingId;
      }

      return new FragmentSwapSuccessDetailBinding((ConstraintLayout) rootView, imageView3679, pro, textView174, selectAnim, imageCon, textView, tvSettingCallShow, llDownload, loadingSetShow, ivThumbnail, playerViewParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
