/*
 * Maps each mipmap image name of the widget package to a fixed int resource identifier, so that
 * code can pick an image by a named constant instead of a raw number. Every member is a static
 * final int set from a literal, so Java copies each value into any class that reads it when that
 * class is compiled; a changed value here reaches callers only after they are rebuilt. The class
 * holds no state, needs no call order and runs no code when a constant is read.
 */
package com.eltaria.widget;

/**
 * The final modifier and the private constructor below leave no way to subclass or instantiate
 * this type, so members are only read statically, as in R$mipmap.ic_launcher; the dollar sign is
 * an ordinary identifier character here.
 */
public final class R$mipmap {
  /**
   * Every value in this class starts with 0x7f0c and differs only in the low 16 bits, which here
   * are 0x0018, or 24. Names are listed in order and their values rise with them. Each value must
   * stay unique, since two names sharing one number could not be told apart by anything that only
   * sees the int.
   */
  public static final int commom_ic_white_back = 0x7f0c0018;
  public static final int common_bg_btn_setting = 0x7f0c0019;
  public static final int common_ic_setting_about_us = 0x7f0c001a;
  public static final int common_ic_setting_agreement = 0x7f0c001b;
  public static final int common_ic_setting_back = 0x7f0c001c;
  public static final int common_ic_setting_callshow = 0x7f0c001d;
  public static final int common_ic_setting_feedback = 0x7f0c001e;
  public static final int common_ic_setting_hot_word_notify = 0x7f0c001f;
  public static final int common_ic_setting_notification = 0x7f0c0020;
  public static final int common_ic_setting_privacy = 0x7f0c0021;
  public static final int common_ic_setting_question = 0x7f0c0022;
  public static final int common_ic_setting_setting = 0x7f0c0023;
  public static final int common_ic_setting_unsubscribe = 0x7f0c0024;
  public static final int common_ic_setting_version = 0x7f0c0025;
  public static final int common_ic_setting_voice = 0x7f0c0026;
  /**
   * Values jump here from 0x7f0c0026 to 0x7f0c0050, so the ids are not contiguous:
   * common_ic_setting_voice + 1 gives 0x7f0c0027, which no name in this class holds. An id should
   * therefore be taken by name, never computed from another constant by an offset.
   */
  public static final int ic_launcher = 0x7f0c0050;
  public static final int ic_launcher_round = 0x7f0c0051;
  public static final int ic_loading_circle = 0x7f0c0052;
  public static final int ic_loading_dialer1 = 0x7f0c0053;
  public static final int ic_loading_dialer2 = 0x7f0c0054;
  /**
   * A second gap opens here, from 0x7f0c0054 to 0x7f0c00b4, skipping 95 values between the dialer
   * loading image and this one.
   */
  public static final int ic_reward_ad_tip = 0x7f0c00b4;
  public static final int icon_huyi_lottery_video_tip = 0x7f0c0113;
  public static final int icon_huyi_video_tip_redpacket = 0x7f0c0114;
  /**
   * Another gap, from 0x7f0c0114 to 0x7f0c0141, so this constant and the next are not neighbours
   * of the two icons above.
   */
  public static final int toast_ic_forbid = 0x7f0c0141;
  /**
   * From this line to the end, the values run without a gap from 0x7f0c0149 to 0x7f0c01a2: 0x1a2
   * minus 0x149 is 0x59, or 89, giving 90 constants, one per line.
   */
  public static final int xysdk__general_winning_arrow = 0x7f0c0149;
  public static final int xysdk__general_winning_bg = 0x7f0c014a;
  public static final int xysdk__general_winning_coin = 0x7f0c014b;
  public static final int xysdk__general_winning_new_tag = 0x7f0c014c;
  public static final int xysdk_background = 0x7f0c014d;
  public static final int xysdk_banner_ad_style_1_close = 0x7f0c014e;
  public static final int xysdk_bg_button_style28 = 0x7f0c014f;
  public static final int xysdk_common_dialog2_top_coin = 0x7f0c0150;
  public static final int xysdk_common_dialog_little_coin_btn = 0x7f0c0151;
  public static final int xysdk_common_dialog_middle_close_btn = 0x7f0c0152;
  public static final int xysdk_common_dialog_top_close_btn_2 = 0x7f0c0153;
  public static final int xysdk_common_network_error_pic = 0x7f0c0154;
  public static final int xysdk_common_network_reload_pic = 0x7f0c0155;
  public static final int xysdk_csj_ad_tag = 0x7f0c0156;
  public static final int xysdk_default_scene_tag_icon = 0x7f0c0157;
  public static final int xysdk_dialog_privacy_agreement_again_close = 0x7f0c0158;
  public static final int xysdk_dialog_privacy_agreement_again_close2 = 0x7f0c0159;
  public static final int xysdk_download_ad_close = 0x7f0c015a;
  public static final int xysdk_energy_bottle = 0x7f0c015b;
  public static final int xysdk_energy_close_hand = 0x7f0c015c;
  public static final int xysdk_energy_close_icon = 0x7f0c015d;
  public static final int xysdk_energy_close_tip = 0x7f0c015e;
  public static final int xysdk_feed_ad_close_btn = 0x7f0c015f;
  public static final int xysdk_gdt_ic_express_close = 0x7f0c0160;
  public static final int xysdk_general_winning_close = 0x7f0c0161;
  public static final int xysdk_gift = 0x7f0c0162;
  public static final int xysdk_ic_right = 0x7f0c0163;
  public static final int xysdk_icon_close_gray = 0x7f0c0164;
  public static final int xysdk_icon_common_back_black = 0x7f0c0165;
  public static final int xysdk_icon_common_back_white = 0x7f0c0166;
  public static final int xysdk_icon_jindou = 0x7f0c0167;
  public static final int xysdk_icon_right_red = 0x7f0c0168;
  public static final int xysdk_icon_small_right = 0x7f0c0169;
  public static final int xysdk_icon_video = 0x7f0c016a;
  public static final int xysdk_interaction_style_11_close_btn = 0x7f0c016b;
  public static final int xysdk_interaction_style_12_bg = 0x7f0c016c;
  public static final int xysdk_interaction_style_12_button = 0x7f0c016d;
  public static final int xysdk_interaction_style_12_close = 0x7f0c016e;
  public static final int xysdk_interaction_style_12_title = 0x7f0c016f;
  public static final int xysdk_interction_style_2_img_bg = 0x7f0c0170;
  public static final int xysdk_interction_style_3_img_bg = 0x7f0c0171;
  public static final int xysdk_interction_style_5_bg = 0x7f0c0172;
  public static final int xysdk_interction_style_5_bg_light = 0x7f0c0173;
  public static final int xysdk_interction_style_5_btn = 0x7f0c0174;
  public static final int xysdk_interction_style_5_close_btn = 0x7f0c0175;
  public static final int xysdk_interction_style_7_bg = 0x7f0c0176;
  public static final int xysdk_interction_style_7_btn_bg = 0x7f0c0177;
  public static final int xysdk_interction_style_7_close_btn = 0x7f0c0178;
  public static final int xysdk_interction_style_8_bg = 0x7f0c0179;
  public static final int xysdk_interction_style_8_close_btn = 0x7f0c017a;
  public static final int xysdk_interction_style_9_bg = 0x7f0c017b;
  public static final int xysdk_interction_style_9_btn_bg = 0x7f0c017c;
  public static final int xysdk_interction_style_9_close_btn = 0x7f0c017d;
  public static final int xysdk_interction_style_9_light = 0x7f0c017e;
  public static final int xysdk_jindou_float_img = 0x7f0c017f;
  public static final int xysdk_jindou_reward_delegate_coin = 0x7f0c0180;
  public static final int xysdk_jindou_reward_delegate_fo_light = 0x7f0c0181;
  public static final int xysdk_left_big_coin = 0x7f0c0182;
  public static final int xysdk_left_top_coin = 0x7f0c0183;
  /**
   * These six loading images hold consecutive values, 0x7f0c0184 to 0x7f0c0189. Naming each frame
   * directly, rather than using the first value plus an index, keeps a caller right even if one of
   * these values is renumbered.
   */
  public static final int xysdk_loading_1 = 0x7f0c0184;
  public static final int xysdk_loading_2 = 0x7f0c0185;
  public static final int xysdk_loading_3 = 0x7f0c0186;
  public static final int xysdk_loading_4 = 0x7f0c0187;
  public static final int xysdk_loading_5 = 0x7f0c0188;
  public static final int xysdk_loading_6 = 0x7f0c0189;
  public static final int xysdk_module_baidu_ad_logo = 0x7f0c018a;
  public static final int xysdk_native_interction_bg = 0x7f0c018b;
  public static final int xysdk_native_interction_close_img = 0x7f0c018c;
  public static final int xysdk_native_interction_close_img_2 = 0x7f0c018d;
  public static final int xysdk_native_interction_title_img = 0x7f0c018e;
  public static final int xysdk_privacy_blue_style_icon = 0x7f0c018f;
  public static final int xysdk_right_top_coin = 0x7f0c0190;
  public static final int xysdk_set_up_back = 0x7f0c0191;
  public static final int xysdk_setting_arow = 0x7f0c0192;
  public static final int xysdk_setting_pop_window_bg = 0x7f0c0193;
  public static final int xysdk_splash_style_default_icon = 0x7f0c0194;
  public static final int xysdk_title_image = 0x7f0c0195;
  public static final int xysdk_video_home_list_item_ad_tag = 0x7f0c0196;
  public static final int xysdk_web_task_progress_bg = 0x7f0c0197;
  public static final int xysdk_web_task_progress_end = 0x7f0c0198;
  public static final int xysdk_webview_action_bar_back = 0x7f0c0199;
  public static final int xysdk_webview_action_bar_cancel = 0x7f0c019a;
  public static final int xysdk_webview_action_bar_more = 0x7f0c019b;
  public static final int xysdk_webview_button_more = 0x7f0c019c;
  public static final int xysdk_webview_button_redpoint = 0x7f0c019d;
  public static final int xysdk_webview_task_red_envelope_big = 0x7f0c019e;
  public static final int xysdk_webview_task_red_envelope_small = 0x7f0c019f;
  public static final int xysdk_webview_task_view_star = 0x7f0c01a0;
  public static final int xysdk_winning_dialog_anim_img = 0x7f0c01a1;
  /**
   * This is the highest value in the class, 0x7f0c01a2. A new entry placed after it by name would
   * take 0x7f0c01a3 to keep values rising in name order.
   */
  public static final int xysdk_zhike_reward_video_close_icon = 0x7f0c01a2;

  /**
   * Declaring this constructor private replaces the public default one, so no instance can be
   * made; no instance is needed, since every member is static.
   */
  private R$mipmap() {}
}
