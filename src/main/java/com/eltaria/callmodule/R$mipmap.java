/*
 * Maps each image resource name to a fixed int identifier, one public static final int per name,
 * so other code can pass a name-checked number to resource-loading calls instead of a string. The
 * class has no behavior and no mutable state: every field is a compile-time constant, and the
 * private constructor on a final class leaves nothing to create or extend. Values rise in the same
 * order as the names sort, almost always one apart. Java inlines constant ints into the classes
 * that read them, so callers keep the values they were compiled with until they are rebuilt.
 */
package com.eltaria.callmodule;

/**
 * The dollar sign is an ordinary identifier character in Java, so this is a top-level class whose
 * name contains it. Code in other packages imports it by exactly this name and reads fields
 * statically, for example R$mipmap.ic_launcher, with no instance involved.
 */
public final class R$mipmap {
    /**
     * First and smallest value is 2131492865, and each following field adds one as the names
     * ascend, so bg_daily_special_song_top is 2131492866. Keeping that one-apart pattern after
     * inserting a name in sorted order would shift every later value. Classes compiled earlier
     * would still hold the old inlined numbers, which would then point at a different image.
     */
    public static final int bg_daily_special_song_foreground = 2131492865;
    public static final int bg_daily_special_song_top = 2131492866;
    public static final int bg_dialog_feedback_item_select = 2131492867;
    public static final int bg_feedback_btn = 2131492868;
    public static final int bg_flash_setting_progress = 2131492869;
    public static final int bg_inside_push_btn = 2131492870;
    public static final int bg_mine_notify_dialog = 2131492871;
    public static final int bg_new_user_flash_preview = 2131492872;
    public static final int bg_new_user_guide_btn = 2131492873;
    public static final int bg_new_user_unlock = 2131492874;
    public static final int bg_qingkong_permission_dialog_banner = 2131492875;
    public static final int bg_ring_tab = 2131492876;
    public static final int bg_ringtone = 2131492877;
    public static final int bg_ringtone_top = 2131492878;
    public static final int bg_ringtone_unset = 2131492879;
    public static final int bg_scene_sdk_dialog = 2131492880;
    public static final int bg_setting_success_bottom_shadow = 2131492881;
    public static final int bg_subject_detail = 2131492882;
    public static final int bg_subject_list_item = 2131492883;
    public static final int bg_subject_tab = 2131492884;
    public static final int bg_theme_list_ad = 2131492885;
    public static final int bg_video_voice = 2131492886;
    public static final int bg_xingguang_permission_dialog = 2131492887;
    /**
     * Sort order is plain character order, so commom_ic_white_back (2131492888) comes before
     * common_bg_btn_setting (2131492889), because m precedes n. Names have to be matched character
     * for character, since a one-letter difference is a separate constant.
     */
    public static final int commom_ic_white_back = 2131492888;
    public static final int common_bg_btn_setting = 2131492889;
    public static final int common_ic_setting_about_us = 2131492890;
    public static final int common_ic_setting_agreement = 2131492891;
    public static final int common_ic_setting_back = 2131492892;
    public static final int common_ic_setting_callshow = 2131492893;
    public static final int common_ic_setting_feedback = 2131492894;
    public static final int common_ic_setting_hot_word_notify = 2131492895;
    public static final int common_ic_setting_notification = 2131492896;
    public static final int common_ic_setting_privacy = 2131492897;
    public static final int common_ic_setting_question = 2131492898;
    public static final int common_ic_setting_setting = 2131492899;
    public static final int common_ic_setting_unsubscribe = 2131492900;
    public static final int common_ic_setting_version = 2131492901;
    public static final int common_ic_setting_voice = 2131492902;
    /**
     * dialog_btn_close (2131492903) and dialog_btn_close_small (2131492904) are distinct values. A
     * caller that needs the smaller image has to name the suffixed constant; the shorter name does
     * not resolve to it.
     */
    public static final int dialog_btn_close = 2131492903;
    public static final int dialog_btn_close_small = 2131492904;
    public static final int dialog_permissiontps_top_image = 2131492905;
    /**
     * Here too placement follows character order: "dial" sorts before "diao", so this entry sits
     * after dialog_permissiontps_top_image and takes the next number, 2131492906, one above
     * 2131492905.
     */
    public static final int diaolog_set_theme_icon = 2131492906;
    public static final int empty_logo = 2131492907;
    public static final int fixtool_faq_bubble_bg = 2131492908;
    public static final int hand_icon = 2131492909;
    public static final int ic_aixin_permission = 2131492910;
    public static final int ic_aixin_permission_list_close = 2131492911;
    public static final int ic_avatar = 2131492912;
    public static final int ic_back = 2131492913;
    public static final int ic_back_white = 2131492914;
    public static final int ic_call_custom_accept_moren = 2131492915;
    public static final int ic_call_custom_reject_moren = 2131492916;
    public static final int ic_call_show_type_new = 2131492917;
    public static final int ic_contact_item_select = 2131492918;
    public static final int ic_contact_item_unselect = 2131492919;
    public static final int ic_daily_special_play = 2131492920;
    public static final int ic_daily_special_song_enter = 2131492921;
    public static final int ic_dg_wallapaper_close = 2131492922;
    public static final int ic_dialog_after_call_close = 2131492923;
    public static final int ic_dialog_call_complete = 2131492924;
    public static final int ic_dialog_feedback_close = 2131492925;
    public static final int ic_dialog_miss_call = 2131492926;
    public static final int ic_dialog_old_user_call_show_recommend_close = 2131492927;
    public static final int ic_dialog_old_user_call_show_recommend_reload = 2131492928;
    public static final int ic_dialog_permissiontps_close = 2131492929;
    public static final int ic_exit_scene_sdk_top = 2131492930;
    public static final int ic_fixtool_lighting = 2131492931;
    public static final int ic_fixtool_zan = 2131492932;
    public static final int ic_floating_window_permission_tips = 2131492933;
    public static final int ic_fragment_permission_list_back = 2131492934;
    public static final int ic_fragment_permission_list_back_style1 = 2131492935;
    public static final int ic_fragment_permission_list_image = 2131492936;
    public static final int ic_incall_action = 2131492937;
    public static final int ic_incall_avatar = 2131492938;
    public static final int ic_incall_card = 2131492939;
    public static final int ic_inside_push_close = 2131492940;
    public static final int ic_inside_push_style1 = 2131492941;
    public static final int ic_inside_push_style2 = 2131492942;
    public static final int ic_item_advertisement_tag = 2131492943;
    /**
     * The two launcher entries hold adjacent but separate values, 2131492944 and 2131492945. Each
     * name refers only to its own number, so using one in place of the other selects a different
     * image.
     */
    public static final int ic_launcher = 2131492944;
    public static final int ic_launcher_round = 2131492945;
    public static final int ic_loading_circle = 2131492946;
    public static final int ic_loading_dialer1 = 2131492947;
    public static final int ic_loading_dialer2 = 2131492948;
    public static final int ic_lockscreen = 2131492949;
    public static final int ic_miss_call_recall = 2131492950;
    public static final int ic_new_user_hot = 2131492951;
    public static final int ic_new_user_lock = 2131492952;
    public static final int ic_new_user_video_close = 2131492953;
    public static final int ic_new_user_video_top = 2131492954;
    public static final int ic_notify_close = 2131492955;
    public static final int ic_ov_permission_dialog_close = 2131492956;
    public static final int ic_ov_permission_dialog_flow = 2131492957;
    public static final int ic_ov_permission_dialog_lock = 2131492958;
    public static final int ic_ov_permission_dialog_setting_success = 2131492959;
    public static final int ic_ov_permission_dialog_system_setting = 2131492960;
    public static final int ic_ov_permission_dialog_un_setting = 2131492961;
    public static final int ic_permission_autostart = 2131492962;
    public static final int ic_permission_autostart_trial = 2131492963;
    public static final int ic_permission_background_jump = 2131492964;
    public static final int ic_permission_blue_dot_style1 = 2131492965;
    public static final int ic_permission_call = 2131492966;
    public static final int ic_permission_call_trial = 2131492967;
    public static final int ic_permission_disagree_close = 2131492968;
    public static final int ic_permission_disagree_tips = 2131492969;
    public static final int ic_permission_floatwindow = 2131492970;
    public static final int ic_permission_floatwindow_trial = 2131492971;
    public static final int ic_permission_list_audio = 2131492972;
    public static final int ic_permission_list_background_jump = 2131492973;
    public static final int ic_permission_list_background_jump_trial = 2131492974;
    public static final int ic_permission_list_float = 2131492975;
    public static final int ic_permission_list_launch = 2131492976;
    public static final int ic_permission_list_notification = 2131492977;
    public static final int ic_permission_list_trial_audio = 2131492978;
    public static final int ic_permission_loacksrc = 2131492979;
    public static final int ic_permission_loacksrc_trial = 2131492980;
    /**
     * This family is complete: the unsuffixed name plus style1 through style9 give ten constants,
     * 2131492981 through 2131492990. Code that picks a variant by style number can reach any
     * suffix from 1 to 9 here, unlike several families further down.
     */
    public static final int ic_permission_need_accsess = 2131492981;
    public static final int ic_permission_need_accsess_style1 = 2131492982;
    public static final int ic_permission_need_accsess_style2 = 2131492983;
    public static final int ic_permission_need_accsess_style3 = 2131492984;
    public static final int ic_permission_need_accsess_style4 = 2131492985;
    public static final int ic_permission_need_accsess_style5 = 2131492986;
    public static final int ic_permission_need_accsess_style6 = 2131492987;
    public static final int ic_permission_need_accsess_style7 = 2131492988;
    public static final int ic_permission_need_accsess_style8 = 2131492989;
    public static final int ic_permission_need_accsess_style9 = 2131492990;
    public static final int ic_permission_notify = 2131492991;
    public static final int ic_permission_notify_trial = 2131492992;
    public static final int ic_permission_open = 2131492993;
    /**
     * Suffixes in this family run 1 to 5 and then 7 to 9, with no style6. The values still stay
     * one apart: style5 is 2131492999 and style7 is 2131493000. A style number therefore cannot be
     * derived from a value or from its distance to the base entry. Any selection by number must
     * handle 6 explicitly, because no constant carries that suffix.
     */
    public static final int ic_permission_open_btn = 2131492994;
    public static final int ic_permission_open_btn_style1 = 2131492995;
    public static final int ic_permission_open_btn_style2 = 2131492996;
    public static final int ic_permission_open_btn_style3 = 2131492997;
    public static final int ic_permission_open_btn_style4 = 2131492998;
    public static final int ic_permission_open_btn_style5 = 2131492999;
    public static final int ic_permission_open_btn_style7 = 2131493000;
    public static final int ic_permission_open_btn_style8 = 2131493001;
    public static final int ic_permission_open_btn_style9 = 2131493002;
    /**
     * Suffixes here stop at style8 (2131493010). Neighbouring families such as the progress
     * foreground and logo go up to style9, so a style index valid for one family is not guaranteed
     * to exist in this one.
     */
    public static final int ic_permission_open_style1 = 2131493003;
    public static final int ic_permission_open_style2 = 2131493004;
    public static final int ic_permission_open_style3 = 2131493005;
    public static final int ic_permission_open_style4 = 2131493006;
    public static final int ic_permission_open_style5 = 2131493007;
    public static final int ic_permission_open_style6 = 2131493008;
    public static final int ic_permission_open_style7 = 2131493009;
    public static final int ic_permission_open_style8 = 2131493010;
    /**
     * The background family has only the base name and style1 to style5 (2131493011 to
     * 2131493016). Styles 6 to 9 have a foreground and a logo below but no background constant, so
     * a screen drawing all three for one style must supply its own choice for those.
     */
    public static final int ic_permission_progress_background = 2131493011;
    public static final int ic_permission_progress_background_style1 = 2131493012;
    public static final int ic_permission_progress_background_style2 = 2131493013;
    public static final int ic_permission_progress_background_style3 = 2131493014;
    public static final int ic_permission_progress_background_style4 = 2131493015;
    public static final int ic_permission_progress_background_style5 = 2131493016;
    /**
     * The foreground family is complete from style1 to style9, so base through style9 spans
     * 2131493017 to 2131493026, ten values in a row.
     */
    public static final int ic_permission_progress_foreground = 2131493017;
    public static final int ic_permission_progress_foreground_style1 = 2131493018;
    public static final int ic_permission_progress_foreground_style2 = 2131493019;
    public static final int ic_permission_progress_foreground_style3 = 2131493020;
    public static final int ic_permission_progress_foreground_style4 = 2131493021;
    public static final int ic_permission_progress_foreground_style5 = 2131493022;
    public static final int ic_permission_progress_foreground_style6 = 2131493023;
    public static final int ic_permission_progress_foreground_style7 = 2131493024;
    public static final int ic_permission_progress_foreground_style8 = 2131493025;
    public static final int ic_permission_progress_foreground_style9 = 2131493026;
    /**
     * Like the foreground family, the logo family covers base and style1 to style9 without a
     * break, 2131493027 through 2131493036. Together with the foreground it covers every style the
     * background lacks.
     */
    public static final int ic_permission_progress_logo = 2131493027;
    public static final int ic_permission_progress_logo_style1 = 2131493028;
    public static final int ic_permission_progress_logo_style2 = 2131493029;
    public static final int ic_permission_progress_logo_style3 = 2131493030;
    public static final int ic_permission_progress_logo_style4 = 2131493031;
    public static final int ic_permission_progress_logo_style5 = 2131493032;
    public static final int ic_permission_progress_logo_style6 = 2131493033;
    public static final int ic_permission_progress_logo_style7 = 2131493034;
    public static final int ic_permission_progress_logo_style8 = 2131493035;
    public static final int ic_permission_progress_logo_style9 = 2131493036;
    public static final int ic_permission_set_battery = 2131493037;
    public static final int ic_permission_set_ring = 2131493038;
    public static final int ic_permission_set_stable = 2131493039;
    public static final int ic_permission_tips = 2131493040;
    public static final int ic_permission_tips_btn = 2131493041;
    public static final int ic_radiobutton_check = 2131493042;
    public static final int ic_radiobutton_uncheck = 2131493043;
    public static final int ic_reward_ad_tip = 2131493044;
    public static final int ic_ringtone_ad_close = 2131493045;
    public static final int ic_ringtone_cd = 2131493046;
    public static final int ic_ringtone_hot = 2131493047;
    public static final int ic_ringtone_item_audio = 2131493048;
    public static final int ic_ringtone_pause = 2131493049;
    public static final int ic_ringtone_play_next = 2131493050;
    public static final int ic_ringtone_play_previous = 2131493051;
    public static final int ic_ringtone_playing = 2131493052;
    public static final int ic_ringtone_video = 2131493053;
    public static final int ic_set_theme_ad = 2131493054;
    public static final int ic_set_theme_close = 2131493055;
    public static final int ic_setting_faq = 2131493056;
    /**
     * The three state families differ in which suffixes they carry. Authorized has 1 to 5.
     * Checking has 1 to 6 and 9 (style9 is 2131493070). Unauthorized has 1 to 6 and 8. A single
     * style index applied across all three states only finds a constant in every family for 1
     * through 5. For any other index, each state has to be checked on its own.
     */
    public static final int ic_state_authorized = 2131493057;
    public static final int ic_state_authorized_style1 = 2131493058;
    public static final int ic_state_authorized_style2 = 2131493059;
    public static final int ic_state_authorized_style3 = 2131493060;
    public static final int ic_state_authorized_style4 = 2131493061;
    public static final int ic_state_authorized_style5 = 2131493062;
    public static final int ic_state_checking = 2131493063;
    public static final int ic_state_checking_style1 = 2131493064;
    public static final int ic_state_checking_style2 = 2131493065;
    public static final int ic_state_checking_style3 = 2131493066;
    public static final int ic_state_checking_style4 = 2131493067;
    public static final int ic_state_checking_style5 = 2131493068;
    public static final int ic_state_checking_style6 = 2131493069;
    public static final int ic_state_checking_style9 = 2131493070;
    public static final int ic_state_unauthorized = 2131493071;
    public static final int ic_state_unauthorized_style1 = 2131493072;
    public static final int ic_state_unauthorized_style2 = 2131493073;
    public static final int ic_state_unauthorized_style3 = 2131493074;
    public static final int ic_state_unauthorized_style4 = 2131493075;
    public static final int ic_state_unauthorized_style5 = 2131493076;
    public static final int ic_state_unauthorized_style6 = 2131493077;
    public static final int ic_state_unauthorized_style8 = 2131493078;
    public static final int ic_subject_detail_back = 2131493079;
    public static final int ic_subject_list_item_enter = 2131493080;
    public static final int ic_theme_list_ad_close = 2131493081;
    public static final int ic_unlock_suceess_dialog_lock = 2131493082;
    public static final int ic_video_download = 2131493083;
    public static final int ic_video_like_nor = 2131493084;
    public static final int ic_video_like_sel = 2131493085;
    public static final int ic_video_play = 2131493086;
    public static final int ic_video_play_new = 2131493087;
    public static final int ic_video_ring = 2131493088;
    public static final int ic_video_share = 2131493089;
    public static final int ic_video_wallpaper = 2131493090;
    public static final int ic_view_video_item_answer = 2131493091;
    public static final int ic_view_video_item_back = 2131493092;
    public static final int ic_view_video_item_hangup = 2131493093;
    public static final int ic_view_video_item_voice_close = 2131493094;
    public static final int ic_view_video_item_voice_open = 2131493095;
    public static final int ic_vivo_call_window = 2131493096;
    public static final int ic_vivo_toast_permission = 2131493097;
    public static final int ic_vivo_toast_software = 2131493098;
    public static final int ic_vivo_toast_switch = 2131493099;
    public static final int ic_vivo_toast_tips_bg = 2131493100;
    public static final int ic_wallpaper_thumbnail = 2131493101;
    public static final int icon_aixiu_flow_permission = 2131493102;
    public static final int icon_aixiu_permission_dialog_close = 2131493103;
    public static final int icon_aixiu_permission_dialog_open = 2131493104;
    public static final int icon_aixiu_permission_dialog_play = 2131493105;
    public static final int icon_aixiu_system_permission = 2131493106;
    public static final int icon_aixuan_flow_permission = 2131493107;
    public static final int icon_aixuan_permission_dialog_close = 2131493108;
    public static final int icon_aixuan_system_permission = 2131493109;
    public static final int icon_banner_new_user_flash_tip = 2131493110;
    public static final int icon_chenlu_dialog_close = 2131493111;
    public static final int icon_chenlu_permission_dialog = 2131493112;
    public static final int icon_chenlu_permission_flow = 2131493113;
    public static final int icon_chenlu_permission_system = 2131493114;
    public static final int icon_dash = 2131493115;
    public static final int icon_duoting_permission_dialog_close = 2131493116;
    public static final int icon_duoting_permission_dialog_image = 2131493117;
    public static final int icon_fake_call_add = 2131493118;
    public static final int icon_fake_call_avatar = 2131493119;
    public static final int icon_fake_call_contract = 2131493120;
    public static final int icon_fake_call_keybord = 2131493121;
    public static final int icon_fake_call_memo = 2131493122;
    public static final int icon_fake_call_message = 2131493123;
    public static final int icon_fake_call_mute = 2131493124;
    public static final int icon_fake_call_record = 2131493125;
    public static final int icon_fake_call_remind = 2131493126;
    public static final int icon_fake_call_ring = 2131493127;
    public static final int icon_fake_call_wait = 2131493128;
    public static final int icon_fake_web_theme_detail_back = 2131493129;
    public static final int icon_fake_web_theme_detail_download = 2131493130;
    public static final int icon_flash_duration = 2131493131;
    public static final int icon_flash_flow_ad_close = 2131493132;
    public static final int icon_flash_interval = 2131493133;
    public static final int icon_flash_setting_back = 2131493134;
    public static final int icon_flash_setting_thumb = 2131493135;
    public static final int icon_flash_times = 2131493136;
    public static final int icon_guide_flash_check = 2131493137;
    public static final int icon_guide_flash_uncheck = 2131493138;
    public static final int icon_huyi_lottery_video_tip = 2131493139;
    public static final int icon_huyi_video_tip_redpacket = 2131493140;
    public static final int icon_lantian_permission = 2131493141;
    public static final int icon_lantian_permission_flow = 2131493142;
    public static final int icon_lantian_permission_system = 2131493143;
    public static final int icon_liuxing_permission_dialog_close = 2131493144;
    public static final int icon_liuxing_permission_dialog_image = 2131493145;
    public static final int icon_new_user_flash = 2131493146;
    public static final int icon_new_user_setting_close = 2131493147;
    public static final int icon_preview = 2131493148;
    public static final int icon_reward_ad_label = 2131493149;
    public static final int icon_ringtone_reward_tip_music = 2131493150;
    public static final int icon_ringtone_tip_dialog_close = 2131493151;
    public static final int icon_ruyi_setting_success = 2131493152;
    public static final int icon_video_detail_flash = 2131493153;
    public static final int icon_weilan_dialog_close = 2131493154;
    public static final int icon_weilan_permission_open = 2131493155;
    public static final int icon_xingguang_permission_dialog = 2131493156;
    public static final int icon_xingguang_permission_flow = 2131493157;
    public static final int icon_xingguang_permission_grant = 2131493158;
    public static final int icon_xingguang_permission_system = 2131493159;
    /**
     * This value is 2131493160, and the next field is 2131493162, so 2131493161 is held by no
     * constant in this class. Consecutive fields are therefore not always one apart, and
     * arithmetic between entries cannot be relied on.
     */
    public static final int img_fixtool_all_permission_allow = 2131493160;
    public static final int main_bg_banner_badge_new = 2131493162;
    public static final int new_process_bg_a_video_tips = 2131493163;
    public static final int new_process_bg_b_video_tips = 2131493164;
    public static final int new_process_bg_video_selected = 2131493165;
    public static final int permiss_ic_change_dialer = 2131493166;
    public static final int permission_guide_blurry = 2131493167;
    /**
     * Guide button suffixes here are 1, 2, 4 and 5, while the guide finger entries below add 7. A
     * style that has a finger image does not always have a matching button image; style 7 has only
     * the finger.
     */
    public static final int permission_guide_button_style = 2131493168;
    public static final int permission_guide_button_style1 = 2131493169;
    public static final int permission_guide_button_style2 = 2131493170;
    public static final int permission_guide_button_style4 = 2131493171;
    public static final int permission_guide_button_style5 = 2131493172;
    public static final int permission_guide_finger = 2131493173;
    public static final int permission_guide_finger_style1 = 2131493174;
    public static final int permission_guide_finger_style2 = 2131493175;
    public static final int permission_guide_finger_style4 = 2131493176;
    public static final int permission_guide_finger_style5 = 2131493177;
    public static final int permission_guide_finger_style7 = 2131493178;
    public static final int permission_ic_deposit = 2131493179;
    public static final int permission_ic_device = 2131493180;
    public static final int permission_ic_phonecall = 2131493181;
    public static final int permission_ic_record = 2131493182;
    public static final int permission_setting_tips_bg = 2131493183;
    public static final int text_dash = 2131493184;
    /**
     * This value is 2131493185, and the field on the next line is 2131493189, leaving 2131493186
     * through 2131493188 unused in this class. With the earlier hole, that accounts for all the
     * skipped numbers: 414 fields span 2131492865 to 2131493282, which is 418 values, and four of
     * them are unused.
     */
    public static final int toast_ic_forbid = 2131493185;
    public static final int vivo_guide_app_manager = 2131493189;
    public static final int vivo_guide_permission_bg = 2131493190;
    public static final int vivo_guide_permission_manager = 2131493191;
    public static final int vivo_guide_right_arrow = 2131493192;
    /**
     * The double underscore makes this a different name from xysdk_general_winning_close further
     * down. It also sorts first, because the underscore (code 95) comes before every lowercase
     * letter. That is why these four entries precede xysdk_background (2131493197).
     */
    public static final int xysdk__general_winning_arrow = 2131493193;
    public static final int xysdk__general_winning_bg = 2131493194;
    public static final int xysdk__general_winning_coin = 2131493195;
    public static final int xysdk__general_winning_new_tag = 2131493196;
    public static final int xysdk_background = 2131493197;
    public static final int xysdk_banner_ad_style_1_close = 2131493198;
    public static final int xysdk_bg_button_style28 = 2131493199;
    public static final int xysdk_common_dialog2_top_coin = 2131493200;
    public static final int xysdk_common_dialog_little_coin_btn = 2131493201;
    public static final int xysdk_common_dialog_middle_close_btn = 2131493202;
    public static final int xysdk_common_dialog_top_close_btn_2 = 2131493203;
    public static final int xysdk_common_network_error_pic = 2131493204;
    public static final int xysdk_common_network_reload_pic = 2131493205;
    public static final int xysdk_csj_ad_tag = 2131493206;
    public static final int xysdk_default_scene_tag_icon = 2131493207;
    public static final int xysdk_dialog_privacy_agreement_again_close = 2131493208;
    public static final int xysdk_dialog_privacy_agreement_again_close2 = 2131493209;
    public static final int xysdk_download_ad_close = 2131493210;
    public static final int xysdk_energy_bottle = 2131493211;
    public static final int xysdk_energy_close_hand = 2131493212;
    public static final int xysdk_energy_close_icon = 2131493213;
    public static final int xysdk_energy_close_tip = 2131493214;
    public static final int xysdk_feed_ad_close_btn = 2131493215;
    public static final int xysdk_gdt_ic_express_close = 2131493216;
    public static final int xysdk_general_winning_close = 2131493217;
    public static final int xysdk_gift = 2131493218;
    public static final int xysdk_ic_right = 2131493219;
    public static final int xysdk_icon_close_gray = 2131493220;
    public static final int xysdk_icon_common_back_black = 2131493221;
    public static final int xysdk_icon_common_back_white = 2131493222;
    public static final int xysdk_icon_jindou = 2131493223;
    public static final int xysdk_icon_right_red = 2131493224;
    public static final int xysdk_icon_small_right = 2131493225;
    public static final int xysdk_icon_video = 2131493226;
    /**
     * Two prefixes differing by one letter coexist, and the one with the extra a sorts first
     * because a precedes c. Styles 11 and 12 appear only under this prefix. Styles 2, 3, 5, 7, 8
     * and 9 appear only under the other, which starts on the following lines. A lookup has to use
     * the exact prefix for the style it wants.
     */
    public static final int xysdk_interaction_style_11_close_btn = 2131493227;
    public static final int xysdk_interaction_style_12_bg = 2131493228;
    public static final int xysdk_interaction_style_12_button = 2131493229;
    public static final int xysdk_interaction_style_12_close = 2131493230;
    public static final int xysdk_interaction_style_12_title = 2131493231;
    public static final int xysdk_interction_style_2_img_bg = 2131493232;
    public static final int xysdk_interction_style_3_img_bg = 2131493233;
    public static final int xysdk_interction_style_5_bg = 2131493234;
    public static final int xysdk_interction_style_5_bg_light = 2131493235;
    public static final int xysdk_interction_style_5_btn = 2131493236;
    public static final int xysdk_interction_style_5_close_btn = 2131493237;
    public static final int xysdk_interction_style_7_bg = 2131493238;
    public static final int xysdk_interction_style_7_btn_bg = 2131493239;
    public static final int xysdk_interction_style_7_close_btn = 2131493240;
    public static final int xysdk_interction_style_8_bg = 2131493241;
    public static final int xysdk_interction_style_8_close_btn = 2131493242;
    public static final int xysdk_interction_style_9_bg = 2131493243;
    public static final int xysdk_interction_style_9_btn_bg = 2131493244;
    public static final int xysdk_interction_style_9_close_btn = 2131493245;
    public static final int xysdk_interction_style_9_light = 2131493246;
    public static final int xysdk_jindou_float_img = 2131493247;
    public static final int xysdk_jindou_reward_delegate_coin = 2131493248;
    public static final int xysdk_jindou_reward_delegate_fo_light = 2131493249;
    public static final int xysdk_left_big_coin = 2131493250;
    public static final int xysdk_left_top_coin = 2131493251;
    /**
     * The six numbered loading entries do hold consecutive values, 2131493252 through 2131493257,
     * in suffix order. The holes elsewhere in this class show that such spacing is not a rule, so
     * listing each frame by name is what keeps a sequence correct.
     */
    public static final int xysdk_loading_1 = 2131493252;
    public static final int xysdk_loading_2 = 2131493253;
    public static final int xysdk_loading_3 = 2131493254;
    public static final int xysdk_loading_4 = 2131493255;
    public static final int xysdk_loading_5 = 2131493256;
    public static final int xysdk_loading_6 = 2131493257;
    public static final int xysdk_module_baidu_ad_logo = 2131493258;
    public static final int xysdk_native_interction_bg = 2131493259;
    public static final int xysdk_native_interction_close_img = 2131493260;
    public static final int xysdk_native_interction_close_img_2 = 2131493261;
    public static final int xysdk_native_interction_title_img = 2131493262;
    public static final int xysdk_privacy_blue_style_icon = 2131493263;
    public static final int xysdk_right_top_coin = 2131493264;
    public static final int xysdk_set_up_back = 2131493265;
    public static final int xysdk_setting_arow = 2131493266;
    public static final int xysdk_setting_pop_window_bg = 2131493267;
    public static final int xysdk_splash_style_default_icon = 2131493268;
    public static final int xysdk_title_image = 2131493269;
    public static final int xysdk_video_home_list_item_ad_tag = 2131493270;
    public static final int xysdk_web_task_progress_bg = 2131493271;
    public static final int xysdk_web_task_progress_end = 2131493272;
    public static final int xysdk_webview_action_bar_back = 2131493273;
    public static final int xysdk_webview_action_bar_cancel = 2131493274;
    public static final int xysdk_webview_action_bar_more = 2131493275;
    public static final int xysdk_webview_button_more = 2131493276;
    public static final int xysdk_webview_button_redpoint = 2131493277;
    public static final int xysdk_webview_task_red_envelope_big = 2131493278;
    public static final int xysdk_webview_task_red_envelope_small = 2131493279;
    public static final int xysdk_webview_task_view_star = 2131493280;
    public static final int xysdk_winning_dialog_anim_img = 2131493281;
    /**
     * Last and largest value is 2131493282, which is 417 above the first. It is still 15990365
     * below Integer.MAX_VALUE (2147483647), so every constant here fits a signed int with no
     * overflow or negative value.
     */
    public static final int xysdk_zhike_reward_video_close_icon = 2131493282;

    /**
     * A private constructor on a final class means no instance or subclass can exist outside this
     * class. All access goes through the static fields, which need no object and hold nothing per
     * instance.
     */
    private R$mipmap() {
    }
}
