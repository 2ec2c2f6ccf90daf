/*
 * Maps drawable names to fixed int identifiers that Android code passes to resource-loading calls
 * such as Context.getDrawable or View.setBackgroundResource. Each member is a public static final
 * int with a literal value, so it is a compile-time constant that javac copies into every class
 * that reads it. Editing a value here therefore changes nothing in callers until they are
 * recompiled too. The values rise strictly in declaration order and no two are equal, so callers
 * can switch on them as distinct cases. The class holds no state and needs no call order, since it
 * only carries constants and cannot be instantiated.
 */
package com.test.rommatch;

/**
 * Declared final and given only a private constructor, so it can be neither subclassed nor
 * instantiated from other classes; callers read members as static fields through the class name.
 */
public final class R$drawable {
    /**
     * Neighbouring identifiers are not always one apart: this value, 2131165190, and the next,
     * 2131165191, differ by one, but later pairs skip numbers. Adding to one entry's value does
     * not reliably reach another entry.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int abc_btn_check_material = 2131165193;
    /**
     * abc_btn_check_material holds 2131165193 and this entry holds 2131165195, so 2131165194 has
     * no name here; looking that number up against these fields matches nothing.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;
    public static final int abc_btn_colored_material = 2131165197;
    public static final int abc_btn_default_mtrl_shape = 2131165198;
    public static final int abc_btn_radio_material = 2131165199;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
    /**
     * The two switch frames hold adjacent values, 2131165203 and 2131165204, although their name
     * suffixes differ by eleven. A number inside a name does not predict its identifier.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
    public static final int abc_cab_background_internal_bg = 2131165205;
    public static final int abc_cab_background_top_material = 2131165206;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165207;
    public static final int abc_control_background_material = 2131165208;
    public static final int abc_dialog_material_background = 2131165209;
    public static final int abc_edit_text_material = 2131165210;
    public static final int abc_ic_ab_back_material = 2131165211;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;
    public static final int abc_ic_clear_material = 2131165213;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;
    public static final int abc_ic_go_search_api_material = 2131165215;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;
    public static final int abc_ic_menu_overflow_material = 2131165218;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;
    public static final int abc_ic_search_api_material = 2131165222;
    public static final int abc_ic_voice_search_api_material = 2131165223;
    public static final int abc_item_background_holo_dark = 2131165224;
    public static final int abc_item_background_holo_light = 2131165225;
    public static final int abc_list_divider_material = 2131165226;
    public static final int abc_list_divider_mtrl_alpha = 2131165227;
    public static final int abc_list_focused_holo = 2131165228;
    public static final int abc_list_longpressed_holo = 2131165229;
    public static final int abc_list_pressed_holo_dark = 2131165230;
    public static final int abc_list_pressed_holo_light = 2131165231;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165232;
    public static final int abc_list_selector_background_transition_holo_light = 2131165233;
    public static final int abc_list_selector_disabled_holo_dark = 2131165234;
    public static final int abc_list_selector_disabled_holo_light = 2131165235;
    public static final int abc_list_selector_holo_dark = 2131165236;
    public static final int abc_list_selector_holo_light = 2131165237;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165238;
    public static final int abc_popup_background_mtrl_mult = 2131165239;
    public static final int abc_ratingbar_indicator_material = 2131165240;
    public static final int abc_ratingbar_material = 2131165241;
    public static final int abc_ratingbar_small_material = 2131165242;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165243;
    /**
     * These scrubber frames are likewise adjacent, 2131165244 and 2131165245, while their suffixes
     * are 000 and 005.
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165244;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165245;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165246;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165247;
    public static final int abc_seekbar_thumb_material = 2131165248;
    public static final int abc_seekbar_tick_mark_material = 2131165249;
    public static final int abc_seekbar_track_material = 2131165250;
    public static final int abc_spinner_mtrl_am_alpha = 2131165251;
    public static final int abc_spinner_textfield_background_material = 2131165252;
    /**
     * The value jumps from 2131165252 on the previous line to 2131165255 here, leaving two numbers
     * unnamed between the spinner and switch entries.
     */
    public static final int abc_switch_thumb_material = 2131165255;
    public static final int abc_switch_track_mtrl_alpha = 2131165256;
    public static final int abc_tab_indicator_material = 2131165257;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165258;
    public static final int abc_text_cursor_material = 2131165259;
    /**
     * Another gap: abc_text_cursor_material is 2131165259 and this entry is 2131165263, so three
     * numbers are skipped.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131165263;
    public static final int abc_textfield_default_mtrl_alpha = 2131165264;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165265;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165266;
    public static final int abc_textfield_search_material = 2131165267;
    public static final int abc_vector_test = 2131165268;
    /**
     * The hide and show pair sits at 2131165271 and 2131165272, two numbers past abc_vector_test
     * at 2131165268.
     */
    public static final int avd_hide_password = 2131165271;
    public static final int avd_show_password = 2131165272;
    /**
     * The entries prefixed bg_ are spaced more widely than the abc_ run: 2131165302, then
     * 2131165306, then a step of eleven to 2131165317, and a step of 31 to 2131165349.
     */
    public static final int bg_dialog_floating_window_permission_tips = 2131165302;
    public static final int bg_dialog_permissiontps = 2131165306;
    /**
     * The digits at the end are part of the field name only; within this class the entry is just
     * the next value, 2131165307, after bg_dialog_permissiontps at 2131165306.
     */
    public static final int bg_dialog_permissiontps_88000000 = 2131165307;
    public static final int bg_dialog_permissiontps_repair = 2131165308;
    public static final int bg_fragment_permission_list_repair = 2131165317;
    public static final int bg_fragment_permission_list_repair6 = 2131165318;
    public static final int bg_toast = 2131165349;
    public static final int bg_vivo_toast = 2131165357;
    /**
     * The footer pair takes consecutive values 2131165366 and 2131165367, so the progress entry is
     * exactly one above the plain loading entry.
     */
    public static final int brvah_sample_footer_loading = 2131165366;
    public static final int brvah_sample_footer_loading_progress = 2131165367;
    public static final int color_app_bg = 2131165407;
    public static final int complete = 2131165409;
    public static final int design_bottom_navigation_item_background = 2131165424;
    public static final int design_fab_background = 2131165425;
    public static final int design_ic_visibility = 2131165426;
    public static final int design_ic_visibility_off = 2131165427;
    public static final int design_password_eye = 2131165428;
    public static final int design_snackbar_background = 2131165429;
    public static final int guide_toast_bg = 2131165487;
    /**
     * The three chip icons hold consecutive values from 2131165516 to 2131165518, after a step of
     * 29 from guide_toast_bg.
     */
    public static final int ic_mtrl_chip_checked_black = 2131165516;
    public static final int ic_mtrl_chip_checked_circle = 2131165517;
    public static final int ic_mtrl_chip_close_circle = 2131165518;
    /**
     * This is the widest gap in the class: from 2131165518 on the previous line to 2131165849
     * here, a step of 331.
     */
    public static final int main_bg = 2131165849;
    public static final int mi_style_btn_bg = 2131165857;
    public static final int mtrl_tabs_default_indicator = 2131165887;
    public static final int nav_close_bg = 2131165889;
    public static final int nav_close_black = 2131165890;
    public static final int nav_close_white = 2131165891;
    public static final int navigation_empty_icon = 2131165892;
    /**
     * From here through notify_panel_notification_icon_bg, twelve entries hold the twelve
     * consecutive values 2131165893 to 2131165904 with no gap.
     */
    public static final int notification_action_background = 2131165893;
    public static final int notification_bg = 2131165894;
    public static final int notification_bg_low = 2131165895;
    public static final int notification_bg_low_normal = 2131165896;
    public static final int notification_bg_low_pressed = 2131165897;
    public static final int notification_bg_normal = 2131165898;
    public static final int notification_bg_normal_pressed = 2131165899;
    public static final int notification_icon_background = 2131165900;
    public static final int notification_template_icon_bg = 2131165901;
    public static final int notification_template_icon_low_bg = 2131165902;
    public static final int notification_tile_bg = 2131165903;
    public static final int notify_panel_notification_icon_bg = 2131165904;
    /**
     * From here through repair_start_btn_bg, 69 entries hold the consecutive values 2131165925 to
     * 2131165993 without a break. This is the longest unbroken run in the class.
     */
    public static final int qmui_dialog_bg = 2131165925;
    public static final int qmui_divider = 2131165926;
    public static final int qmui_divider_bottom_bitmap = 2131165927;
    public static final int qmui_divider_top_bitmap = 2131165928;
    public static final int qmui_edittext_bg_border_bottom = 2131165929;
    public static final int qmui_icon_checkbox_checked = 2131165930;
    public static final int qmui_icon_checkbox_normal = 2131165931;
    public static final int qmui_icon_checkmark = 2131165932;
    public static final int qmui_icon_chevron = 2131165933;
    public static final int qmui_icon_notify_done = 2131165934;
    public static final int qmui_icon_notify_error = 2131165935;
    public static final int qmui_icon_notify_info = 2131165936;
    public static final int qmui_icon_scroll_bar = 2131165937;
    public static final int qmui_icon_switch_checked = 2131165938;
    public static final int qmui_icon_switch_normal = 2131165939;
    public static final int qmui_icon_tip_new = 2131165940;
    public static final int qmui_icon_topbar_back = 2131165941;
    /**
     * Each border variant and its pressed twin are separate identifiers. For example,
     * qmui_list_item_bg_with_border_bottom is 2131165942 and its pressed form is 2131165947, so
     * passing the wrong one shows a different drawable.
     */
    public static final int qmui_list_item_bg_with_border_bottom = 2131165942;
    public static final int qmui_list_item_bg_with_border_bottom_inset = 2131165943;
    public static final int qmui_list_item_bg_with_border_bottom_inset_left = 2131165944;
    public static final int qmui_list_item_bg_with_border_bottom_inset_left_pressed = 2131165945;
    public static final int qmui_list_item_bg_with_border_bottom_inset_pressed = 2131165946;
    public static final int qmui_list_item_bg_with_border_bottom_pressed = 2131165947;
    public static final int qmui_list_item_bg_with_border_top = 2131165948;
    public static final int qmui_list_item_bg_with_border_top_inset = 2131165949;
    public static final int qmui_list_item_bg_with_border_top_inset_left = 2131165950;
    public static final int qmui_list_item_bg_with_border_top_inset_left_pressed = 2131165951;
    public static final int qmui_list_item_bg_with_border_top_inset_pressed = 2131165952;
    public static final int qmui_list_item_bg_with_border_top_pressed = 2131165953;
    public static final int qmui_list_item_bg_with_double_border = 2131165954;
    public static final int qmui_list_item_bg_with_double_border_pressed = 2131165955;
    public static final int qmui_popup_arrow_down = 2131165956;
    public static final int qmui_popup_arrow_up = 2131165957;
    public static final int qmui_popup_bg = 2131165958;
    /**
     * The qmui_s_ names continue the same run. qmui_s_switch_thumb (2131165970) and
     * qmui_switch_thumb (2131165973) are distinct values even though their names differ only by
     * the s_ segment.
     */
    public static final int qmui_s_checkbox = 2131165959;
    public static final int qmui_s_dialog_check_mark = 2131165960;
    public static final int qmui_s_icon_switch = 2131165961;
    public static final int qmui_s_list_item_bg_with_border_bottom = 2131165962;
    public static final int qmui_s_list_item_bg_with_border_bottom_inset = 2131165963;
    public static final int qmui_s_list_item_bg_with_border_bottom_inset_left = 2131165964;
    public static final int qmui_s_list_item_bg_with_border_double = 2131165965;
    public static final int qmui_s_list_item_bg_with_border_none = 2131165966;
    public static final int qmui_s_list_item_bg_with_border_top = 2131165967;
    public static final int qmui_s_list_item_bg_with_border_top_inset = 2131165968;
    public static final int qmui_s_list_item_bg_with_border_top_inset_left = 2131165969;
    public static final int qmui_s_switch_thumb = 2131165970;
    public static final int qmui_s_switch_track = 2131165971;
    public static final int qmui_sign_count_view_bg = 2131165972;
    public static final int qmui_switch_thumb = 2131165973;
    public static final int qmui_switch_thumb_checked = 2131165974;
    public static final int qmui_switch_track = 2131165975;
    public static final int qmui_switch_track_checked = 2131165976;
    public static final int qmui_tip_dialog_bg = 2131165977;
    public static final int qmui_tips_point = 2131165978;
    /**
     * Most repair_ names have a _done partner one value higher: repair_call is 2131165979 and
     * repair_call_done is 2131165980. repair_caution, repair_loading and repair_start_btn_bg have
     * no such partner.
     */
    public static final int repair_call = 2131165979;
    public static final int repair_call_done = 2131165980;
    public static final int repair_caution = 2131165981;
    public static final int repair_exchange = 2131165982;
    public static final int repair_exchange_done = 2131165983;
    public static final int repair_keep = 2131165984;
    public static final int repair_keep_done = 2131165985;
    public static final int repair_loading = 2131165986;
    public static final int repair_locking = 2131165987;
    public static final int repair_locking_done = 2131165988;
    public static final int repair_notice = 2131165989;
    public static final int repair_notice_done = 2131165990;
    public static final int repair_ring = 2131165991;
    public static final int repair_ring_done = 2131165992;
    public static final int repair_start_btn_bg = 2131165993;
    /**
     * After repair_start_btn_bg at 2131165993 the values jump by 95 to 2131166088 here.
     */
    public static final int tips_item_circle_bg = 2131166088;
    public static final int toast_bg = 2131166089;
    /**
     * The dark and light tooltip frames are adjacent, 2131166093 and 2131166094, four above
     * toast_bg.
     */
    public static final int tooltip_frame_dark = 2131166093;
    public static final int tooltip_frame_light = 2131166094;
    /**
     * This is the highest value in the class. Every identifier here lies between 2131165190 and
     * 2131166116, a spread of 926, while the class defines far fewer names than that.
     */
    public static final int vivo_guide_count_down_bg = 2131166116;

    /**
     * An empty private constructor whose only effect is to stop other classes from creating
     * instances; all members are static, so an instance would hold nothing.
     */
    private R$drawable() {
    }
}
