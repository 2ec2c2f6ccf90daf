/*
 * Maps each mipmap resource name to a fixed int id, so other code can refer to an image by
 * constant rather than by looking up a name string. Every member is a public static final int set
 * from a literal, which makes it a compile-time constant: the Java compiler copies the value into
 * any class that reads it. A value changed here therefore reaches other classes only after they
 * are recompiled as well. Nothing is computed at run time and no mutable state is held, so there
 * is no call order to respect. The class can be neither instantiated nor subclassed, so its
 * constants are its only use.
 */
package com.norvarix.wxshow;

/**
 * Serves only as a namespace of constants, read as R$mipmap.name; `$` is a legal Java identifier
 * character, so this is an ordinary top-level class name. Each value follows the Android resource
 * id layout: a package byte, then a type byte, then a 16-bit entry index. For 0x7f0c0001 those are
 * 0x7f, 0x0c and 0x0001. Every constant below shares the same 0x7f0c prefix.
 */
public final class R$mipmap {
    /**
     * Values rise strictly in the order the names are listed, which is also alphabetical by name,
     * so no two constants share an id. The lowest entry index is 0x0001 here; no field uses index
     * 0x0000. Because the top byte is 0x7f, every value is a positive signed int. Plain int
     * comparison or sorting therefore gives the same order as comparing them unsigned.
     */
    public static final int bg_daily_special_song_foreground = 0x7f0c0001;
    public static final int bg_daily_special_song_top = 0x7f0c0002;
    public static final int bg_dialog_feedback_item_select = 0x7f0c0003;
    public static final int bg_feedback_btn = 0x7f0c0004;
    public static final int bg_flash_setting_progress = 0x7f0c0005;
    public static final int bg_inside_push_btn = 0x7f0c0006;
    public static final int bg_mine_notify_dialog = 0x7f0c0007;
    public static final int bg_new_user_flash_preview = 0x7f0c0008;
    public static final int bg_new_user_guide_btn = 0x7f0c0009;
    public static final int bg_new_user_unlock = 0x7f0c000a;
    public static final int bg_qingkong_permission_dialog_banner = 0x7f0c000b;
    public static final int bg_ring_tab = 0x7f0c000c;
    public static final int bg_ringtone = 0x7f0c000d;
    public static final int bg_ringtone_top = 0x7f0c000e;
    public static final int bg_ringtone_unset = 0x7f0c000f;
    /**
     * Being compile-time constants, these ids can serve as case labels in a switch statement. A
     * field assigned at run time could not, since case labels must be constant expressions. A
     * switch over, for example, the backgrounds in this run (0x7f0c000d through 0x7f0c0017)
     * compiles against the literal numbers shown.
     */
    public static final int bg_scene_sdk_dialog = 0x7f0c0010;
    public static final int bg_setting_success_bottom_shadow = 0x7f0c0011;
    public static final int bg_subject_detail = 0x7f0c0012;
    public static final int bg_subject_list_item = 0x7f0c0013;
    public static final int bg_subject_tab = 0x7f0c0014;
    public static final int bg_theme_list_ad = 0x7f0c0015;
    public static final int bg_video_voice = 0x7f0c0016;
    public static final int bg_xingguang_permission_dialog = 0x7f0c0017;
    /**
     * The names starting with common in this block hold contiguous values from 0x7f0c0018 up to
     * 0x7f0c0026, which is 15 ids including this one. Renaming a field here breaks source
     * references to the old name at compile time. Changing only its number does not;
     * already-compiled readers keep the old inlined value.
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
    public static final int dialog_btn_close = 0x7f0c0027;
    public static final int dialog_btn_close_small = 0x7f0c0028;
    public static final int dialog_permissiontps_top_image = 0x7f0c0029;
    public static final int diaolog_set_theme_icon = 0x7f0c002a;
    public static final int empty_logo = 0x7f0c002b;
    public static final int fixtool_faq_bubble_bg = 0x7f0c002c;
    public static final int hand_icon = 0x7f0c002d;
    /**
     * A caller that needs only the entry index can mask off the low 16 bits. For example,
     * 0x7f0c002e & 0xFFFF gives 0x002e, which is 46. Shifting right by 16 gives 0x7f0c, the prefix
     * common to this table.
     */
    public static final int ic_aixin_permission = 0x7f0c002e;
    public static final int ic_aixin_permission_list_close = 0x7f0c002f;
    public static final int ic_avatar = 0x7f0c0030;
    public static final int ic_back = 0x7f0c0031;
    public static final int ic_back_white = 0x7f0c0032;
    public static final int ic_call_custom_accept_moren = 0x7f0c0033;
    public static final int ic_call_custom_reject_moren = 0x7f0c0034;
    public static final int ic_call_show_type_new = 0x7f0c0035;
    public static final int ic_contact_item_select = 0x7f0c0036;
    public static final int ic_contact_item_unselect = 0x7f0c0037;
    public static final int ic_daily_special_play = 0x7f0c0038;
    public static final int ic_daily_special_song_enter = 0x7f0c0039;
    public static final int ic_dg_wallapaper_close = 0x7f0c003a;
    public static final int ic_dialog_after_call_close = 0x7f0c003b;
    public static final int ic_dialog_call_complete = 0x7f0c003c;
    public static final int ic_dialog_feedback_close = 0x7f0c003d;
    public static final int ic_dialog_miss_call = 0x7f0c003e;
    public static final int ic_dialog_old_user_call_show_recommend_close = 0x7f0c003f;
    public static final int ic_dialog_old_user_call_show_recommend_reload = 0x7f0c0040;
    public static final int ic_dialog_permissiontps_close = 0x7f0c0041;
    public static final int ic_exit_scene_sdk_top = 0x7f0c0042;
    public static final int ic_fixtool_lighting = 0x7f0c0043;
    public static final int ic_fixtool_zan = 0x7f0c0044;
    public static final int ic_floating_window_permission_tips = 0x7f0c0045;
    public static final int ic_fragment_permission_list_back = 0x7f0c0046;
    public static final int ic_fragment_permission_list_back_style1 = 0x7f0c0047;
    public static final int ic_fragment_permission_list_image = 0x7f0c0048;
    public static final int ic_incall_action = 0x7f0c0049;
    public static final int ic_incall_avatar = 0x7f0c004a;
    public static final int ic_incall_card = 0x7f0c004b;
    public static final int ic_inside_push_close = 0x7f0c004c;
    public static final int ic_inside_push_style1 = 0x7f0c004d;
    public static final int ic_inside_push_style2 = 0x7f0c004e;
    public static final int ic_item_advertisement_tag = 0x7f0c004f;
    /**
     * The two launcher ids sit side by side at 0x7f0c0050 and 0x7f0c0051, entry indices 80 and 81.
     * That is because their names sort next to each other, not because one is derived from the
     * other. Code should read each from its own field rather than adding 1 to the first.
     */
    public static final int ic_launcher = 0x7f0c0050;
    public static final int ic_launcher_round = 0x7f0c0051;
    public static final int ic_loading_circle = 0x7f0c0052;
    public static final int ic_loading_dialer1 = 0x7f0c0053;
    public static final int ic_loading_dialer2 = 0x7f0c0054;
    public static final int ic_lockscreen = 0x7f0c0055;
    public static final int ic_miss_call_recall = 0x7f0c0056;
    public static final int ic_new_user_hot = 0x7f0c0057;
    public static final int ic_new_user_lock = 0x7f0c0058;
    public static final int ic_new_user_video_close = 0x7f0c0059;
    public static final int ic_new_user_video_top = 0x7f0c005a;
    public static final int ic_notify_close = 0x7f0c005b;
    public static final int ic_ov_permission_dialog_close = 0x7f0c005c;
    public static final int ic_ov_permission_dialog_flow = 0x7f0c005d;
    public static final int ic_ov_permission_dialog_lock = 0x7f0c005e;
    public static final int ic_ov_permission_dialog_setting_success = 0x7f0c005f;
    public static final int ic_ov_permission_dialog_system_setting = 0x7f0c0060;
    public static final int ic_ov_permission_dialog_un_setting = 0x7f0c0061;
    public static final int ic_permission_autostart = 0x7f0c0062;
    public static final int ic_permission_autostart_trial = 0x7f0c0063;
    public static final int ic_permission_background_jump = 0x7f0c0064;
    public static final int ic_permission_blue_dot_style1 = 0x7f0c0065;
    public static final int ic_permission_call = 0x7f0c0066;
    public static final int ic_permission_call_trial = 0x7f0c0067;
    public static final int ic_permission_disagree_close = 0x7f0c0068;
    public static final int ic_permission_disagree_tips = 0x7f0c0069;
    public static final int ic_permission_floatwindow = 0x7f0c006a;
    public static final int ic_permission_floatwindow_trial = 0x7f0c006b;
    public static final int ic_permission_list_audio = 0x7f0c006c;
    public static final int ic_permission_list_background_jump = 0x7f0c006d;
    public static final int ic_permission_list_background_jump_trial = 0x7f0c006e;
    public static final int ic_permission_list_float = 0x7f0c006f;
    public static final int ic_permission_list_launch = 0x7f0c0070;
    public static final int ic_permission_list_notification = 0x7f0c0071;
    public static final int ic_permission_list_trial_audio = 0x7f0c0072;
    public static final int ic_permission_loacksrc = 0x7f0c0073;
    public static final int ic_permission_loacksrc_trial = 0x7f0c0074;
    /**
     * The styled variants of one image are separate constants, and picking one at run time means
     * choosing among these fields. In this run, base plus style number happens to match:
     * 0x7f0c0075 + 9 = 0x7f0c007e, the value for style9. That holds only as the values stand here;
     * nothing in the class enforces it.
     */
    public static final int ic_permission_need_accsess = 0x7f0c0075;
    public static final int ic_permission_need_accsess_style1 = 0x7f0c0076;
    public static final int ic_permission_need_accsess_style2 = 0x7f0c0077;
    public static final int ic_permission_need_accsess_style3 = 0x7f0c0078;
    public static final int ic_permission_need_accsess_style4 = 0x7f0c0079;
    public static final int ic_permission_need_accsess_style5 = 0x7f0c007a;
    public static final int ic_permission_need_accsess_style6 = 0x7f0c007b;
    public static final int ic_permission_need_accsess_style7 = 0x7f0c007c;
    public static final int ic_permission_need_accsess_style8 = 0x7f0c007d;
    public static final int ic_permission_need_accsess_style9 = 0x7f0c007e;
    public static final int ic_permission_notify = 0x7f0c007f;
    public static final int ic_permission_notify_trial = 0x7f0c0080;
    public static final int ic_permission_open = 0x7f0c0081;
    public static final int ic_permission_open_btn = 0x7f0c0082;
    public static final int ic_permission_open_btn_style1 = 0x7f0c0083;
    public static final int ic_permission_open_btn_style2 = 0x7f0c0084;
    public static final int ic_permission_open_btn_style3 = 0x7f0c0085;
    public static final int ic_permission_open_btn_style4 = 0x7f0c0086;
    public static final int ic_permission_open_btn_style5 = 0x7f0c0087;
    /**
     * This shows why a style suffix cannot be turned into an id by arithmetic. The plain button id
     * is 0x7f0c0082, and 0x7f0c0082 + 7 = 0x7f0c0089. But style7 has 0x7f0c0088, the value right
     * after style5's 0x7f0c0087, because no field in this run carries the suffix 6. 0x7f0c0089
     * belongs to style8 instead.
     */
    public static final int ic_permission_open_btn_style7 = 0x7f0c0088;
    public static final int ic_permission_open_btn_style8 = 0x7f0c0089;
    public static final int ic_permission_open_btn_style9 = 0x7f0c008a;
    public static final int ic_permission_open_style1 = 0x7f0c008b;
    public static final int ic_permission_open_style2 = 0x7f0c008c;
    public static final int ic_permission_open_style3 = 0x7f0c008d;
    public static final int ic_permission_open_style4 = 0x7f0c008e;
    public static final int ic_permission_open_style5 = 0x7f0c008f;
    public static final int ic_permission_open_style6 = 0x7f0c0090;
    public static final int ic_permission_open_style7 = 0x7f0c0091;
    public static final int ic_permission_open_style8 = 0x7f0c0092;
    /**
     * The progress background run is contiguous from 0x7f0c0093 to 0x7f0c0098, so base + 5 gives
     * style5's id. The foreground run that follows starts at 0x7f0c0099 and reaches style9 at
     * 0x7f0c00a2 = 0x7f0c0099 + 9. Each run has its own base, and an offset valid in one says
     * nothing about another.
     */
    public static final int ic_permission_progress_background = 0x7f0c0093;
    public static final int ic_permission_progress_background_style1 = 0x7f0c0094;
    public static final int ic_permission_progress_background_style2 = 0x7f0c0095;
    public static final int ic_permission_progress_background_style3 = 0x7f0c0096;
    public static final int ic_permission_progress_background_style4 = 0x7f0c0097;
    public static final int ic_permission_progress_background_style5 = 0x7f0c0098;
    public static final int ic_permission_progress_foreground = 0x7f0c0099;
    public static final int ic_permission_progress_foreground_style1 = 0x7f0c009a;
    public static final int ic_permission_progress_foreground_style2 = 0x7f0c009b;
    public static final int ic_permission_progress_foreground_style3 = 0x7f0c009c;
    public static final int ic_permission_progress_foreground_style4 = 0x7f0c009d;
    public static final int ic_permission_progress_foreground_style5 = 0x7f0c009e;
    public static final int ic_permission_progress_foreground_style6 = 0x7f0c009f;
    public static final int ic_permission_progress_foreground_style7 = 0x7f0c00a0;
    public static final int ic_permission_progress_foreground_style8 = 0x7f0c00a1;
    public static final int ic_permission_progress_foreground_style9 = 0x7f0c00a2;
    public static final int ic_permission_progress_logo = 0x7f0c00a3;
    public static final int ic_permission_progress_logo_style1 = 0x7f0c00a4;
    public static final int ic_permission_progress_logo_style2 = 0x7f0c00a5;
    public static final int ic_permission_progress_logo_style3 = 0x7f0c00a6;
    public static final int ic_permission_progress_logo_style4 = 0x7f0c00a7;
    public static final int ic_permission_progress_logo_style5 = 0x7f0c00a8;
    public static final int ic_permission_progress_logo_style6 = 0x7f0c00a9;
    public static final int ic_permission_progress_logo_style7 = 0x7f0c00aa;
    public static final int ic_permission_progress_logo_style8 = 0x7f0c00ab;
    public static final int ic_permission_progress_logo_style9 = 0x7f0c00ac;
    public static final int ic_permission_set_battery = 0x7f0c00ad;
    public static final int ic_permission_set_ring = 0x7f0c00ae;
    public static final int ic_permission_set_stable = 0x7f0c00af;
    public static final int ic_permission_tips = 0x7f0c00b0;
    public static final int ic_permission_tips_btn = 0x7f0c00b1;
    public static final int ic_radiobutton_check = 0x7f0c00b2;
    public static final int ic_radiobutton_uncheck = 0x7f0c00b3;
    public static final int ic_reward_ad_tip = 0x7f0c00b4;
    public static final int ic_ringtone_ad_close = 0x7f0c00b5;
    public static final int ic_ringtone_cd = 0x7f0c00b6;
    public static final int ic_ringtone_hot = 0x7f0c00b7;
    public static final int ic_ringtone_item_audio = 0x7f0c00b8;
    public static final int ic_ringtone_pause = 0x7f0c00b9;
    public static final int ic_ringtone_play_next = 0x7f0c00ba;
    public static final int ic_ringtone_play_previous = 0x7f0c00bb;
    public static final int ic_ringtone_playing = 0x7f0c00bc;
    public static final int ic_ringtone_video = 0x7f0c00bd;
    public static final int ic_set_theme_ad = 0x7f0c00be;
    public static final int ic_set_theme_close = 0x7f0c00bf;
    public static final int ic_setting_faq = 0x7f0c00c0;
    public static final int ic_state_authorized = 0x7f0c00c1;
    public static final int ic_state_authorized_style1 = 0x7f0c00c2;
    public static final int ic_state_authorized_style2 = 0x7f0c00c3;
    public static final int ic_state_authorized_style3 = 0x7f0c00c4;
    public static final int ic_state_authorized_style4 = 0x7f0c00c5;
    public static final int ic_state_authorized_style5 = 0x7f0c00c6;
    /**
     * Here base plus style number breaks partway through the run. Style6 is 0x7f0c00cd =
     * 0x7f0c00c7 + 6, but style9 is 0x7f0c00ce, not 0x7f0c00c7 + 9 = 0x7f0c00d0. No field in the
     * run carries suffix 7 or 8, so the next value goes to style9. A lookup table keyed on style
     * number should list these fields explicitly.
     */
    public static final int ic_state_checking = 0x7f0c00c7;
    public static final int ic_state_checking_style1 = 0x7f0c00c8;
    public static final int ic_state_checking_style2 = 0x7f0c00c9;
    public static final int ic_state_checking_style3 = 0x7f0c00ca;
    public static final int ic_state_checking_style4 = 0x7f0c00cb;
    public static final int ic_state_checking_style5 = 0x7f0c00cc;
    public static final int ic_state_checking_style6 = 0x7f0c00cd;
    public static final int ic_state_checking_style9 = 0x7f0c00ce;
    /**
     * The same holds for the unauthorized-state run. Its base is 0x7f0c00cf, and style6 is
     * 0x7f0c00d5 = base + 6. Style8 is 0x7f0c00d6, which is base + 7, since no field here carries
     * suffix 7. The checking, authorized and unauthorized runs also cover different sets of style
     * numbers, so a style valid in one may have no field in another.
     */
    public static final int ic_state_unauthorized = 0x7f0c00cf;
    public static final int ic_state_unauthorized_style1 = 0x7f0c00d0;
    public static final int ic_state_unauthorized_style2 = 0x7f0c00d1;
    public static final int ic_state_unauthorized_style3 = 0x7f0c00d2;
    public static final int ic_state_unauthorized_style4 = 0x7f0c00d3;
    public static final int ic_state_unauthorized_style5 = 0x7f0c00d4;
    public static final int ic_state_unauthorized_style6 = 0x7f0c00d5;
    public static final int ic_state_unauthorized_style8 = 0x7f0c00d6;
    public static final int ic_subject_detail_back = 0x7f0c00d7;
    public static final int ic_subject_list_item_enter = 0x7f0c00d8;
    public static final int ic_theme_list_ad_close = 0x7f0c00d9;
    public static final int ic_unlock_suceess_dialog_lock = 0x7f0c00da;
    public static final int ic_video_download = 0x7f0c00db;
    public static final int ic_video_like_nor = 0x7f0c00dc;
    public static final int ic_video_like_sel = 0x7f0c00dd;
    public static final int ic_video_play = 0x7f0c00de;
    public static final int ic_video_play_new = 0x7f0c00df;
    public static final int ic_video_ring = 0x7f0c00e0;
    public static final int ic_video_share = 0x7f0c00e1;
    public static final int ic_video_wallpaper = 0x7f0c00e2;
    public static final int ic_view_video_item_answer = 0x7f0c00e3;
    public static final int ic_view_video_item_back = 0x7f0c00e4;
    public static final int ic_view_video_item_hangup = 0x7f0c00e5;
    public static final int ic_view_video_item_voice_close = 0x7f0c00e6;
    public static final int ic_view_video_item_voice_open = 0x7f0c00e7;
    public static final int ic_vivo_call_window = 0x7f0c00e8;
    public static final int ic_vivo_toast_permission = 0x7f0c00e9;
    public static final int ic_vivo_toast_software = 0x7f0c00ea;
    public static final int ic_vivo_toast_switch = 0x7f0c00eb;
    public static final int ic_vivo_toast_tips_bg = 0x7f0c00ec;
    public static final int ic_wallpaper_thumbnail = 0x7f0c00ed;
    public static final int icon_aixiu_flow_permission = 0x7f0c00ee;
    public static final int icon_aixiu_permission_dialog_close = 0x7f0c00ef;
    public static final int icon_aixiu_permission_dialog_open = 0x7f0c00f0;
    public static final int icon_aixiu_permission_dialog_play = 0x7f0c00f1;
    public static final int icon_aixiu_system_permission = 0x7f0c00f2;
    public static final int icon_aixuan_flow_permission = 0x7f0c00f3;
    public static final int icon_aixuan_permission_dialog_close = 0x7f0c00f4;
    public static final int icon_aixuan_system_permission = 0x7f0c00f5;
    public static final int icon_banner_new_user_flash_tip = 0x7f0c00f6;
    public static final int icon_chenlu_dialog_close = 0x7f0c00f7;
    public static final int icon_chenlu_permission_dialog = 0x7f0c00f8;
    public static final int icon_chenlu_permission_flow = 0x7f0c00f9;
    public static final int icon_chenlu_permission_system = 0x7f0c00fa;
    public static final int icon_dash = 0x7f0c00fb;
    public static final int icon_duoting_permission_dialog_close = 0x7f0c00fc;
    public static final int icon_duoting_permission_dialog_image = 0x7f0c00fd;
    public static final int icon_fake_call_add = 0x7f0c00fe;
    public static final int icon_fake_call_avatar = 0x7f0c00ff;
    public static final int icon_fake_call_contract = 0x7f0c0100;
    public static final int icon_fake_call_keybord = 0x7f0c0101;
    public static final int icon_fake_call_memo = 0x7f0c0102;
    public static final int icon_fake_call_message = 0x7f0c0103;
    public static final int icon_fake_call_mute = 0x7f0c0104;
    public static final int icon_fake_call_record = 0x7f0c0105;
    public static final int icon_fake_call_remind = 0x7f0c0106;
    public static final int icon_fake_call_ring = 0x7f0c0107;
    public static final int icon_fake_call_wait = 0x7f0c0108;
    public static final int icon_fake_web_theme_detail_back = 0x7f0c0109;
    public static final int icon_fake_web_theme_detail_download = 0x7f0c010a;
    public static final int icon_flash_duration = 0x7f0c010b;
    public static final int icon_flash_flow_ad_close = 0x7f0c010c;
    public static final int icon_flash_interval = 0x7f0c010d;
    public static final int icon_flash_setting_back = 0x7f0c010e;
    public static final int icon_flash_setting_thumb = 0x7f0c010f;
    public static final int icon_flash_times = 0x7f0c0110;
    public static final int icon_guide_flash_check = 0x7f0c0111;
    public static final int icon_guide_flash_uncheck = 0x7f0c0112;
    public static final int icon_huyi_lottery_video_tip = 0x7f0c0113;
    public static final int icon_huyi_video_tip_redpacket = 0x7f0c0114;
    public static final int icon_lantian_permission = 0x7f0c0115;
    public static final int icon_lantian_permission_flow = 0x7f0c0116;
    public static final int icon_lantian_permission_system = 0x7f0c0117;
    public static final int icon_liuxing_permission_dialog_close = 0x7f0c0118;
    public static final int icon_liuxing_permission_dialog_image = 0x7f0c0119;
    public static final int icon_new_user_flash = 0x7f0c011a;
    public static final int icon_new_user_setting_close = 0x7f0c011b;
    public static final int icon_preview = 0x7f0c011c;
    public static final int icon_reward_ad_label = 0x7f0c011d;
    public static final int icon_ringtone_reward_tip_music = 0x7f0c011e;
    public static final int icon_ringtone_tip_dialog_close = 0x7f0c011f;
    public static final int icon_ruyi_setting_success = 0x7f0c0120;
    public static final int icon_video_detail_flash = 0x7f0c0121;
    public static final int icon_weilan_dialog_close = 0x7f0c0122;
    public static final int icon_weilan_permission_open = 0x7f0c0123;
    public static final int icon_xingguang_permission_dialog = 0x7f0c0124;
    public static final int icon_xingguang_permission_flow = 0x7f0c0125;
    public static final int icon_xingguang_permission_grant = 0x7f0c0126;
    public static final int icon_xingguang_permission_system = 0x7f0c0127;
    public static final int img_fixtool_all_permission_allow = 0x7f0c0128;
    /**
     * Values are not always consecutive. The field above ends at 0x7f0c0128 and this one starts at
     * 0x7f0c012a, and no field in this class holds 0x7f0c0129. Code that steps through ids by
     * adding 1 would reach a number with no constant behind it.
     */
    public static final int main_bg_banner_badge_new = 0x7f0c012a;
    public static final int new_process_bg_a_video_tips = 0x7f0c012b;
    public static final int new_process_bg_b_video_tips = 0x7f0c012c;
    public static final int new_process_bg_video_selected = 0x7f0c012d;
    public static final int permiss_ic_change_dialer = 0x7f0c012e;
    public static final int permission_guide_blurry = 0x7f0c012f;
    public static final int permission_guide_button_style = 0x7f0c0130;
    public static final int permission_guide_button_style1 = 0x7f0c0131;
    public static final int permission_guide_button_style2 = 0x7f0c0132;
    public static final int permission_guide_button_style4 = 0x7f0c0133;
    public static final int permission_guide_button_style5 = 0x7f0c0134;
    public static final int permission_guide_finger = 0x7f0c0135;
    public static final int permission_guide_finger_style1 = 0x7f0c0136;
    public static final int permission_guide_finger_style2 = 0x7f0c0137;
    public static final int permission_guide_finger_style4 = 0x7f0c0138;
    public static final int permission_guide_finger_style5 = 0x7f0c0139;
    public static final int permission_guide_finger_style7 = 0x7f0c013a;
    public static final int permission_ic_deposit = 0x7f0c013b;
    public static final int permission_ic_device = 0x7f0c013c;
    public static final int permission_ic_phonecall = 0x7f0c013d;
    public static final int permission_ic_record = 0x7f0c013e;
    public static final int permission_setting_tips_bg = 0x7f0c013f;
    public static final int text_dash = 0x7f0c0140;
    public static final int toast_ic_forbid = 0x7f0c0141;
    /**
     * A second break in the sequence: the field above holds 0x7f0c0141 and this one 0x7f0c0145.
     * None of 0x7f0c0142, 0x7f0c0143 or 0x7f0c0144 is held by a field here. With this gap and the
     * one at 0x7f0c0129, the highest entry index exceeds the field count by four.
     */
    public static final int vivo_guide_app_manager = 0x7f0c0145;
    public static final int vivo_guide_permission_bg = 0x7f0c0146;
    public static final int vivo_guide_permission_manager = 0x7f0c0147;
    public static final int vivo_guide_right_arrow = 0x7f0c0148;
    public static final int xysdk__general_winning_arrow = 0x7f0c0149;
    public static final int xysdk__general_winning_bg = 0x7f0c014a;
    public static final int xysdk__general_winning_coin = 0x7f0c014b;
    public static final int xysdk__general_winning_new_tag = 0x7f0c014c;
    /**
     * Entries from this line down keep the same prefix and ascending order as the rest, so the
     * class holds one flat, sorted list. Nothing groups them into a separate table by name prefix;
     * a caller that needs only one prefix must select those names itself.
     */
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
     * The six loading frames are contiguous, 0x7f0c0184 through 0x7f0c0189. So the id of frame n
     * equals the first frame's value plus n - 1: frame 4 is 0x7f0c0184 + 3 = 0x7f0c0187. As with
     * the other runs, this follows only from the values written here. Holding the six fields in an
     * array avoids depending on it.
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
     * This is the largest value in the class. Its entry index 0x01a2 is 418, and indices 1 through
     * 418 minus the four skipped ones give the 414 fields declared here. That count is a quick
     * check that an edit added or dropped exactly the fields intended.
     */
    public static final int xysdk_zhike_reward_video_close_icon = 0x7f0c01a2;

    /**
     * The only constructor is private and empty, so no code outside the class can create an
     * instance. Because the class is also final, no subclass can call this constructor either.
     * Every member is therefore reached statically through the class name.
     */
    private R$mipmap() {
    }
}
