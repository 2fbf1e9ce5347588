/*
 * Declares a flat table of named integer constants for drawables, one public static final int per
 * name, with no methods and no state beyond these values. Code that needs one of these ids reads
 * the field and gets the integer; nothing here loads, checks or maps anything. The fields are in
 * alphabetical order of name, and their values rise in that same order, mostly by one, with jumps
 * between some runs. Because each field is a constant variable set from a literal, the Java
 * compiler copies its value into every class that reads it. Editing a value here does not change
 * callers that are already compiled until they are rebuilt as well.
 */
package com.google.android.material;

/**
 * Final, with no declared constructor, so Java gives it an implicit public no-argument
 * constructor; an instance would still hold nothing, since every member is static. The '$' is a
 * legal identifier character, so this is a top-level class even though its name reads like a
 * nested one.
 */
public final class R$drawable {

    /**
     * Lowest value in the table. The next 85 fields each step up by exactly one, so
     * abc_vector_test, the 86th field, is 2131165190 + 85 = 2131165275.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int abc_btn_check_material = 2131165193;
    public static final int abc_btn_check_material_anim = 2131165194;
    /**
     * The _000 and _015 names hold adjacent values, 2131165195 and 2131165196, only because they
     * sit next to each other in name order. Nothing in this class links the two beyond that.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;
    public static final int abc_btn_colored_material = 2131165197;
    public static final int abc_btn_default_mtrl_shape = 2131165198;
    public static final int abc_btn_radio_material = 2131165199;
    public static final int abc_btn_radio_material_anim = 2131165200;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
    /**
     * Same pattern for the _00001 and _00012 names, at 2131165203 and 2131165204. Their values
     * follow alphabetical position, not the numbers inside the names.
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
    public static final int abc_ic_star_black_16dp = 2131165223;
    public static final int abc_ic_star_black_36dp = 2131165224;
    public static final int abc_ic_star_black_48dp = 2131165225;
    public static final int abc_ic_star_half_black_16dp = 2131165226;
    public static final int abc_ic_star_half_black_36dp = 2131165227;
    public static final int abc_ic_star_half_black_48dp = 2131165228;
    public static final int abc_ic_voice_search_api_material = 2131165229;
    public static final int abc_item_background_holo_dark = 2131165230;
    public static final int abc_item_background_holo_light = 2131165231;
    public static final int abc_list_divider_material = 2131165232;
    public static final int abc_list_divider_mtrl_alpha = 2131165233;
    public static final int abc_list_focused_holo = 2131165234;
    public static final int abc_list_longpressed_holo = 2131165235;
    public static final int abc_list_pressed_holo_dark = 2131165236;
    public static final int abc_list_pressed_holo_light = 2131165237;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165238;
    public static final int abc_list_selector_background_transition_holo_light = 2131165239;
    public static final int abc_list_selector_disabled_holo_dark = 2131165240;
    public static final int abc_list_selector_disabled_holo_light = 2131165241;
    public static final int abc_list_selector_holo_dark = 2131165242;
    public static final int abc_list_selector_holo_light = 2131165243;
    /**
     * From here through abc_textfield_search_material the values keep their one-step run:
     * 2131165244 plus 30 fields gives 2131165274 on that last name.
     */
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165244;
    public static final int abc_popup_background_mtrl_mult = 2131165245;
    public static final int abc_ratingbar_indicator_material = 2131165246;
    public static final int abc_ratingbar_material = 2131165247;
    public static final int abc_ratingbar_small_material = 2131165248;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165249;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165250;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165251;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165252;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165253;
    public static final int abc_seekbar_thumb_material = 2131165254;
    public static final int abc_seekbar_tick_mark_material = 2131165255;
    public static final int abc_seekbar_track_material = 2131165256;
    public static final int abc_spinner_mtrl_am_alpha = 2131165257;
    public static final int abc_spinner_textfield_background_material = 2131165258;
    public static final int abc_switch_thumb_material = 2131165259;
    public static final int abc_switch_track_mtrl_alpha = 2131165260;
    public static final int abc_tab_indicator_material = 2131165261;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165262;
    public static final int abc_text_cursor_material = 2131165263;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165264;
    public static final int abc_text_select_handle_left_mtrl_light = 2131165265;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165266;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165267;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131165268;
    public static final int abc_text_select_handle_right_mtrl_light = 2131165269;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165270;
    public static final int abc_textfield_default_mtrl_alpha = 2131165271;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165272;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165273;
    public static final int abc_textfield_search_material = 2131165274;
    /**
     * The last value of the opening run of 86. The next line jumps to 2131165281, six higher, so
     * the values are not contiguous and cannot be used as dense array indexes without allowing for
     * gaps.
     */
    public static final int abc_vector_test = 2131165275;
    public static final int avd_hide_password = 2131165281;
    public static final int avd_show_password = 2131165282;
    /**
     * All values in this class are distinct, so any mix of them can serve as case labels in one
     * switch. If two fields shared a value, a switch naming both would fail to compile, so a new
     * field needs a value not used here.
     */
    public static final int btn_checkbox_checked_mtrl = 2131165318;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165319;
    public static final int btn_checkbox_unchecked_mtrl = 2131165320;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165321;
    /**
     * These four radio names continue the one-step run that started at 2131165318, ending at
     * 2131165325 on btn_radio_on_to_off_mtrl_animation.
     */
    public static final int btn_radio_off_mtrl = 2131165322;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165323;
    public static final int btn_radio_on_mtrl = 2131165324;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165325;
    /**
     * The design_ names take six consecutive values, 2131165337 through 2131165342, after a jump
     * of 12 from the previous field.
     */
    public static final int design_bottom_navigation_item_background = 2131165337;
    public static final int design_fab_background = 2131165338;
    public static final int design_ic_visibility = 2131165339;
    public static final int design_ic_visibility_off = 2131165340;
    public static final int design_password_eye = 2131165341;
    public static final int design_snackbar_background = 2131165342;
    /**
     * Values jump from 2131165370 here to 2131165376 on the next line, then to 2131165378, where
     * the four ic_mtrl_ names run to 2131165381.
     */
    public static final int ic_clock_black_24dp = 2131165370;
    public static final int ic_keyboard_black_24dp = 2131165376;
    public static final int ic_mtrl_checked_circle = 2131165378;
    public static final int ic_mtrl_chip_checked_black = 2131165379;
    public static final int ic_mtrl_chip_checked_circle = 2131165380;
    public static final int ic_mtrl_chip_close_circle = 2131165381;
    /**
     * The material_ names take ten consecutive values, 2131165399 through 2131165408.
     */
    public static final int material_cursor_drawable = 2131165399;
    public static final int material_ic_calendar_black_24dp = 2131165400;
    public static final int material_ic_clear_black_24dp = 2131165401;
    public static final int material_ic_edit_black_24dp = 2131165402;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165403;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131165404;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131165405;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165406;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131165407;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131165408;
    /**
     * Starts a run of 22 consecutive values, 2131165414 through 2131165435 on
     * notify_panel_notification_icon_bg, covering the mtrl_, navigation_, notification_ and
     * notify_ names.
     */
    public static final int mtrl_dialog_background = 2131165414;
    public static final int mtrl_dropdown_arrow = 2131165415;
    public static final int mtrl_ic_arrow_drop_down = 2131165416;
    public static final int mtrl_ic_arrow_drop_up = 2131165417;
    public static final int mtrl_ic_cancel = 2131165418;
    public static final int mtrl_ic_error = 2131165419;
    public static final int mtrl_popupmenu_background = 2131165420;
    public static final int mtrl_popupmenu_background_dark = 2131165421;
    public static final int mtrl_tabs_default_indicator = 2131165422;
    public static final int navigation_empty_icon = 2131165423;
    /**
     * Inside that run, each notification_ name takes the value one above the line before it, so
     * notification_tile_bg is 2131165424 + 10 = 2131165434.
     */
    public static final int notification_action_background = 2131165424;
    public static final int notification_bg = 2131165425;
    public static final int notification_bg_low = 2131165426;
    public static final int notification_bg_low_normal = 2131165427;
    public static final int notification_bg_low_pressed = 2131165428;
    public static final int notification_bg_normal = 2131165429;
    public static final int notification_bg_normal_pressed = 2131165430;
    public static final int notification_icon_background = 2131165431;
    public static final int notification_template_icon_bg = 2131165432;
    public static final int notification_template_icon_low_bg = 2131165433;
    public static final int notification_tile_bg = 2131165434;
    public static final int notify_panel_notification_icon_bg = 2131165435;
    /**
     * Jumps to 2131165638, which is 203 above the previous field's 2131165435. The last three
     * fields hold the three highest values in the class.
     */
    public static final int test_custom_background = 2131165638;
    public static final int tooltip_frame_dark = 2131165639;
    /**
     * The largest value here, 2131165640. Since callers hold copies of these constants, renaming
     * or renumbering this or any field means recompiling every class that reads it.
     */
    public static final int tooltip_frame_light = 2131165640;
}
