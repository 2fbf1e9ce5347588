/*
 * Maps drawable resource names to the int identifiers that Android resource lookups take, with one
 * public constant per drawable and no methods. Callers read a field and hand its value to a lookup
 * such as Resources.getDrawable, which resolves it against the app's packaged resource table at
 * run time. Every value begins 0x7f07, and the low 16 bits climb by one, from 0x0006 at the first
 * field to 0x01f2 at the last, as the names advance in sorted order, giving 493 distinct IDs. Each
 * field is a compile-time constant, so code that reads one holds its own copy of the number, and
 * the numbers here must match the resource table for a name to reach its drawable.
 */
package com.milaren.asp;

/**
 * A final holder of static constants: nothing here needs an instance, and no field can change at
 * run time. No two fields share a value, so an int ID obtained elsewhere maps back to at most one
 * name here by plain int comparison.
 */
public final class R$drawable {

    /**
     * Lowest value in the class. Android's resource ID layout puts the package in the top byte
     * (0x7f for the app's own package), the type in the next byte (0x07 for every constant here)
     * and the entry index in the low 16 bits (here 0x0006). As a signed int this is 2131165190. It
     * is positive because the top bit is clear, and it is never 0, which lookups treat as no
     * resource.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;

    /**
     * Entry 0x0007 is one above the field before, and the pattern holds down the whole list, so a
     * field's entry index equals 6 plus its position, counting from 0. A value edited here alone
     * would make this name resolve to another drawable, or to none, while the resource table
     * stayed the same.
     */
    public static final int abc_action_bar_item_background_material = 0x7f070007;

    public static final int abc_btn_borderless_material = 0x7f070008;

    public static final int abc_btn_check_material = 0x7f070009;

    public static final int abc_btn_check_material_anim = 0x7f07000a;

    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;

    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;

    public static final int abc_btn_colored_material = 0x7f07000d;

    public static final int abc_btn_default_mtrl_shape = 0x7f07000e;

    public static final int abc_btn_radio_material = 0x7f07000f;

    public static final int abc_btn_radio_material_anim = 0x7f070010;

    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;

    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;

    /**
     * A worked case of the position rule: this is the fourteenth field, at position 13, and 6 + 13
     * = 19, which is 0x13, matching the low bits of 0x7f070013.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;

    public static final int abc_cab_background_internal_bg = 0x7f070015;

    public static final int abc_cab_background_top_material = 0x7f070016;

    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;

    public static final int abc_control_background_material = 0x7f070018;

    public static final int abc_dialog_material_background = 0x7f070019;

    public static final int abc_edit_text_material = 0x7f07001a;

    /**
     * The ID names a resource, not a single file. Where the resource table holds variants of one
     * drawable for different screen densities or other configuration qualifiers, this same int
     * resolves to whichever variant suits the device at the moment of lookup.
     */
    public static final int abc_ic_ab_back_material = 0x7f07001b;

    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;

    public static final int abc_ic_clear_material = 0x7f07001d;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;

    public static final int abc_ic_go_search_api_material = 0x7f07001f;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;

    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;

    public static final int abc_ic_menu_overflow_material = 0x7f070022;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;

    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;

    public static final int abc_ic_search_api_material = 0x7f070026;

    public static final int abc_ic_star_black_16dp = 0x7f070027;

    public static final int abc_ic_star_black_36dp = 0x7f070028;

    public static final int abc_ic_star_black_48dp = 0x7f070029;

    public static final int abc_ic_star_half_black_16dp = 0x7f07002a;

    public static final int abc_ic_star_half_black_36dp = 0x7f07002b;

    public static final int abc_ic_star_half_black_48dp = 0x7f07002c;

    public static final int abc_ic_voice_search_api_material = 0x7f07002d;

    public static final int abc_item_background_holo_dark = 0x7f07002e;

    public static final int abc_item_background_holo_light = 0x7f07002f;

    /**
     * Neighbouring fields with related names hold numbers that are related only by sort order.
     * 0x7f070030 and 0x7f070031 differ only in their entry index, 48 versus 49, and a lookup of
     * one never returns the other's drawable.
     */
    public static final int abc_list_divider_material = 0x7f070030;

    public static final int abc_list_divider_mtrl_alpha = 0x7f070031;

    public static final int abc_list_focused_holo = 0x7f070032;

    public static final int abc_list_longpressed_holo = 0x7f070033;

    public static final int abc_list_pressed_holo_dark = 0x7f070034;

    public static final int abc_list_pressed_holo_light = 0x7f070035;

    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070036;

    public static final int abc_list_selector_background_transition_holo_light = 0x7f070037;

    public static final int abc_list_selector_disabled_holo_dark = 0x7f070038;

    public static final int abc_list_selector_disabled_holo_light = 0x7f070039;

    public static final int abc_list_selector_holo_dark = 0x7f07003a;

    public static final int abc_list_selector_holo_light = 0x7f07003b;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003c;

    public static final int abc_popup_background_mtrl_mult = 0x7f07003d;

    public static final int abc_ratingbar_indicator_material = 0x7f07003e;

    public static final int abc_ratingbar_material = 0x7f07003f;

    public static final int abc_ratingbar_small_material = 0x7f070040;

    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070041;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070042;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070043;

    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070044;

    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070045;

    public static final int abc_seekbar_thumb_material = 0x7f070046;

    public static final int abc_seekbar_tick_mark_material = 0x7f070047;

    public static final int abc_seekbar_track_material = 0x7f070048;

    public static final int abc_spinner_mtrl_am_alpha = 0x7f070049;

    public static final int abc_spinner_textfield_background_material = 0x7f07004a;

    public static final int abc_switch_thumb_material = 0x7f07004b;

    public static final int abc_switch_track_mtrl_alpha = 0x7f07004c;

    public static final int abc_tab_indicator_material = 0x7f07004d;

    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004e;

    public static final int abc_text_cursor_material = 0x7f07004f;

    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070050;

    public static final int abc_text_select_handle_left_mtrl_light = 0x7f070051;

    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070052;

    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070053;

    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070054;

    public static final int abc_text_select_handle_right_mtrl_light = 0x7f070055;

    public static final int abc_textfield_activated_mtrl_alpha = 0x7f070056;

    public static final int abc_textfield_default_mtrl_alpha = 0x7f070057;

    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070058;

    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070059;

    public static final int abc_textfield_search_material = 0x7f07005a;

    /**
     * Entry 0x005b, decimal 91, at position 85, since 6 + 85 = 91. Read as a plain int, for
     * instance in a log line, the full value shows as 2131165275.
     */
    public static final int abc_vector_test = 0x7f07005b;

    /**
     * 'abc_vector_test' sorts before 'alpha_bottom' because 'b' precedes 'l' at the second
     * character. The two therefore sit at consecutive entries, 91 and 92, the latter being 0x005c.
     */
    public static final int alpha_bottom = 0x7f07005c;

    public static final int alpha_bottom_drawable = 0x7f07005d;

    public static final int anim_batch_cutout_load = 0x7f07005e;

    public static final int anim_load = 0x7f07005f;

    public static final int arrow = 0x7f070060;

    public static final int avd_hide_password = 0x7f070061;

    public static final int avd_show_password = 0x7f070062;

    /**
     * Entry 0x0063, decimal 99, position 93, full value 2131165283. The 'bg_' names follow the
     * 'avd_' ones because 'b' follows 'a'.
     */
    public static final int bg_ai_chat_result_tag = 0x7f070063;

    public static final int bg_ai_shi_pai_contest_action_blue = 0x7f070064;

    public static final int bg_ai_shi_pai_contest_action_green = 0x7f070065;

    public static final int bg_ai_shi_pai_contest_confirm = 0x7f070066;

    public static final int bg_ai_shi_pai_contest_photo_selected = 0x7f070067;

    public static final int bg_ai_shi_pai_contest_selected_circle = 0x7f070068;

    public static final int bg_ai_wear_favorite_bubble = 0x7f070069;

    public static final int bg_ai_wear_filter_normal = 0x7f07006a;

    public static final int bg_ai_wear_filter_selected = 0x7f07006b;

    public static final int bg_ai_wear_item_tag = 0x7f07006c;

    public static final int bg_ai_wear_upload_entry = 0x7f07006d;

    public static final int bg_batch_ai_refinement_page_indicator = 0x7f07006e;

    public static final int bg_batch_ai_refinement_thumb_normal = 0x7f07006f;

    public static final int bg_batch_ai_refinement_thumb_selected = 0x7f070070;

    /**
     * Entry 0x0071, decimal 113, position 107. Entries rise with position, so comparing two IDs
     * here with < reproduces the sorted order of their names: this value exceeds 0x7f070070 just
     * above it.
     */
    public static final int bg_edit_normal = 0x7f070071;

    public static final int bg_fine_shooting_card_tag = 0x7f070072;

    public static final int bg_fine_shooting_save_all = 0x7f070073;

    public static final int bg_plan_card_normal = 0x7f070074;

    public static final int bg_plan_card_selected = 0x7f070075;

    public static final int bg_popup_scroll_indicator_thumb = 0x7f070076;

    public static final int bg_popup_scroll_indicator_track = 0x7f070077;

    public static final int bg_pro = 0x7f070078;

    public static final int bg_toolbox_fine_shooting = 0x7f070079;

    public static final int bg_vip = 0x7f07007a;

    public static final int bg_vip_cards_click = 0x7f07007b;

    public static final int bg_vip_cards_un_click = 0x7f07007c;

    public static final int bg_vip_holt_15 = 0x7f07007d;

    public static final int bg_vip_holt_flag = 0x7f07007e;

    public static final int bg_vip_lv2 = 0x7f07007f;

    public static final int bg_vip_open = 0x7f070080;

    public static final int bg_vip_renew = 0x7f070081;

    public static final int bg_vip_top = 0x7f070082;

    public static final int bg_waiting_dialog = 0x7f070083;

    /**
     * Entry 0x0084, decimal 132, position 126. The int carries no type check, so passing this
     * value where a string or layout ID is expected still compiles; only the type byte 0x07 inside
     * the number tells it apart.
     */
    public static final int brvah_sample_footer_loading = 0x7f070084;

    public static final int brvah_sample_footer_loading_progress = 0x7f070085;

    public static final int btn_checkbox_checked_mtrl = 0x7f070086;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070087;

    public static final int btn_checkbox_unchecked_mtrl = 0x7f070088;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070089;

    public static final int btn_radio_off_mtrl = 0x7f07008a;

    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f07008b;

    public static final int btn_radio_on_mtrl = 0x7f07008c;

    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f07008d;

    /**
     * Each field is static final with a constant initializer, so Java treats it as a compile-time
     * constant. It can serve as a case label in a switch on a resource ID, and any class that uses
     * it gets the number copied in when that class is built. A change made here therefore does not
     * reach readers that were built earlier.
     */
    public static final int check_state = 0x7f07008e;

    public static final int checkbox_custom_style = 0x7f07008f;

    public static final int checkbox_selector = 0x7f070090;

    public static final int checkbox_style = 0x7f070091;

    public static final int checkbox_style2 = 0x7f070092;

    public static final int checkbox_style3 = 0x7f070093;

    public static final int checkbox_style4 = 0x7f070094;

    public static final int checkbox_style5 = 0x7f070095;

    public static final int checkbox_style6 = 0x7f070096;

    public static final int checkbox_style7 = 0x7f070097;

    public static final int color_arrow2 = 0x7f070098;

    /**
     * Entry 0x0099, decimal 153, position 147; the full value is 2131165337.
     */
    public static final int design_bottom_navigation_item_background = 0x7f070099;

    public static final int design_fab_background = 0x7f07009a;

    public static final int design_ic_visibility = 0x7f07009b;

    public static final int design_ic_visibility_off = 0x7f07009c;

    public static final int design_password_eye = 0x7f07009d;

    public static final int design_snackbar_background = 0x7f07009e;

    public static final int diy_design_duizhe = 0x7f07009f;

    public static final int diy_design_guanbi = 0x7f0700a0;

    public static final int diy_design_kuandu = 0x7f0700a1;

    public static final int diy_design_shensuo = 0x7f0700a2;

    public static final int diy_design_zhiding = 0x7f0700a3;

    public static final int drop_down_shadow = 0x7f0700a4;

    public static final int gradient_ff724f_fc4848_40 = 0x7f0700a5;

    public static final int hue_list = 0x7f0700a6;

    /**
     * Digits sort before letters, so 'ic_100tb' and 'ic_3d_device_icon_refresh' come before
     * 'ic_ai_...'. They take entries 0x00a7 and 0x00a8, decimal 167 and 168, at positions 161 and
     * 162.
     */
    public static final int ic_100tb = 0x7f0700a7;

    public static final int ic_3d_device_icon_refresh = 0x7f0700a8;

    public static final int ic_ai_shi_pai_ai_camera = 0x7f0700a9;

    public static final int ic_ai_shi_pai_contest_selected = 0x7f0700aa;

    public static final int ic_ai_shi_pai_one_key_pat = 0x7f0700ab;

    public static final int ic_arrow_drop_down_black_24dp = 0x7f0700ac;

    public static final int ic_auto_loading = 0x7f0700ad;

    public static final int ic_back = 0x7f0700ae;

    public static final int ic_batch_ai_refinement_move_left = 0x7f0700af;

    public static final int ic_batch_ai_refinement_move_right = 0x7f0700b0;

    public static final int ic_batch_cutout_load = 0x7f0700b1;

    public static final int ic_btn_posts_camera_l = 0x7f0700b2;

    public static final int ic_buybuybuy = 0x7f0700b3;

    public static final int ic_call_answer = 0x7f0700b4;

    public static final int ic_call_answer_low = 0x7f0700b5;

    public static final int ic_call_answer_video = 0x7f0700b6;

    public static final int ic_call_answer_video_low = 0x7f0700b7;

    public static final int ic_call_decline = 0x7f0700b8;

    public static final int ic_call_decline_low = 0x7f0700b9;

    public static final int ic_clock_black_24dp = 0x7f0700ba;

    public static final int ic_close = 0x7f0700bb;

    public static final int ic_def = 0x7f0700bc;

    public static final int ic_def_img = 0x7f0700bd;

    public static final int ic_done_black_24dp = 0x7f0700be;

    public static final int ic_down = 0x7f0700bf;

    public static final int ic_keyboard_black_24dp = 0x7f0700c0;

    public static final int ic_more = 0x7f0700c1;

    public static final int ic_mtrl_checked_circle = 0x7f0700c2;

    public static final int ic_mtrl_chip_checked_black = 0x7f0700c3;

    public static final int ic_mtrl_chip_checked_circle = 0x7f0700c4;

    public static final int ic_mtrl_chip_close_circle = 0x7f0700c5;

    public static final int ic_open = 0x7f0700c6;

    public static final int ic_photo = 0x7f0700c7;

    public static final int ic_placeholder = 0x7f0700c8;

    public static final int ic_progress_icon = 0x7f0700c9;

    public static final int ic_rotate_left_black_24dp = 0x7f0700ca;

    public static final int ic_rotate_right_black_24dp = 0x7f0700cb;

    public static final int ic_switch_camera = 0x7f0700cc;

    public static final int ic_transparency = 0x7f0700cd;

    public static final int ic_triangle_down = 0x7f0700ce;

    /**
     * 'icon_d' follows 'ic_triangle_down' because, after the shared 'ic', the underscore (code 95)
     * is lower than 'o' (code 111). Its entry is 0x00cf, decimal 207.
     */
    public static final int icon_d = 0x7f0700cf;

    public static final int icon_next = 0x7f0700d0;

    public static final int icon_notice = 0x7f0700d1;

    public static final int icon_return = 0x7f0700d2;

    public static final int icon_save = 0x7f0700d3;

    public static final int icon_share = 0x7f0700d4;

    public static final int item_select_bg = 0x7f0700d5;

    public static final int loading_spinner = 0x7f0700d6;

    public static final int material_cursor_drawable = 0x7f0700d7;

    public static final int material_ic_calendar_black_24dp = 0x7f0700d8;

    public static final int material_ic_clear_black_24dp = 0x7f0700d9;

    public static final int material_ic_edit_black_24dp = 0x7f0700da;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0700db;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0700dc;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0700dd;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0700de;

    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0700df;

    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0700e0;

    public static final int message_oval = 0x7f0700e1;

    /**
     * Entry 0x00e2, decimal 226, position 220. 'ms__arrow' and the other 'ms__' names precede the
     * 'mtrl_' names because 's' comes before 't'.
     */
    public static final int ms__arrow = 0x7f0700e2;

    public static final int ms__drawable = 0x7f0700e3;

    public static final int ms__drop_down_shadow = 0x7f0700e4;

    public static final int ms__menu_down = 0x7f0700e5;

    public static final int mtrl_dialog_background = 0x7f0700e6;

    public static final int mtrl_dropdown_arrow = 0x7f0700e7;

    public static final int mtrl_ic_arrow_drop_down = 0x7f0700e8;

    public static final int mtrl_ic_arrow_drop_up = 0x7f0700e9;

    public static final int mtrl_ic_cancel = 0x7f0700ea;

    public static final int mtrl_ic_error = 0x7f0700eb;

    public static final int mtrl_popupmenu_background = 0x7f0700ec;

    public static final int mtrl_popupmenu_background_dark = 0x7f0700ed;

    public static final int mtrl_tabs_default_indicator = 0x7f0700ee;

    public static final int navigation_empty_icon = 0x7f0700ef;

    public static final int notification_action_background = 0x7f0700f0;

    public static final int notification_bg = 0x7f0700f1;

    public static final int notification_bg_low = 0x7f0700f2;

    public static final int notification_bg_low_normal = 0x7f0700f3;

    public static final int notification_bg_low_pressed = 0x7f0700f4;

    public static final int notification_bg_normal = 0x7f0700f5;

    public static final int notification_bg_normal_pressed = 0x7f0700f6;

    public static final int notification_icon_background = 0x7f0700f7;

    public static final int notification_template_icon_bg = 0x7f0700f8;

    public static final int notification_template_icon_low_bg = 0x7f0700f9;

    public static final int notification_tile_bg = 0x7f0700fa;

    public static final int notify_panel_notification_icon_bg = 0x7f0700fb;

    /**
     * Entry 0x00fc, decimal 252, position 246. The three fields after it run up to 0x00ff before
     * the index needs a ninth bit.
     */
    public static final int photo_save1 = 0x7f0700fc;

    public static final int photo_save2 = 0x7f0700fd;

    public static final int photo_save3 = 0x7f0700fe;

    public static final int photo_save_success = 0x7f0700ff;

    /**
     * Entry 0x0100, decimal 256. The low 16 bits carry from 0x00ff to 0x0100 while the type byte
     * stays 0x07, because the entry index has its own 16-bit field and only a value past 0xffff
     * (65535) could spill out of it.
     */
    public static final int pic_transparency = 0x7f070100;

    public static final int point_bg_enable = 0x7f070101;

    public static final int progressbar = 0x7f070102;

    public static final int ptr_rotate_arrow = 0x7f070103;

    public static final int push = 0x7f070104;

    public static final int push_small = 0x7f070105;

    public static final int scan_light = 0x7f070106;

    public static final int seekbar_progress = 0x7f070107;

    public static final int seekbar_progress_video = 0x7f070108;

    public static final int seekbar_thumb = 0x7f070109;

    public static final int seekbar_thumb_white = 0x7f07010a;

    public static final int selector = 0x7f07010b;

    public static final int selector_pickerview_btn = 0x7f07010c;

    public static final int sl_tag_bg_agent_management = 0x7f07010d;

    public static final int sl_tag_bg_statistics = 0x7f07010e;

    public static final int sl_tag_text_agent_management = 0x7f07010f;

    public static final int sl_tag_text_statistics = 0x7f070110;

    public static final int sl_touch_bg = 0x7f070111;

    /**
     * Entry 0x0112, decimal 274, position 268. A digit right after 'sp_' sorts ahead of any
     * letter, so this is the first of the 'sp_' fields, following 'sl_touch_bg'.
     */
    public static final int sp_000000_30 = 0x7f070112;

    public static final int sp_09e9e9_5 = 0x7f070113;

    public static final int sp_1aff714f_1afc4848_44 = 0x7f070114;

    public static final int sp_2_363636_30 = 0x7f070115;

    public static final int sp_2_a6_20 = 0x7f070116;

    public static final int sp_2_fc4848_40 = 0x7f070117;

    public static final int sp_2_ff4a4a_30 = 0x7f070118;

    public static final int sp_2_ff4a4a_50 = 0x7f070119;

    public static final int sp_343434_half_20 = 0x7f07011a;

    public static final int sp_4546_37 = 0x7f07011b;

    public static final int sp_4d000000_24 = 0x7f07011c;

    public static final int sp_508ddd_5 = 0x7f07011d;

    public static final int sp_5b6fa4_37 = 0x7f07011e;

    public static final int sp_66000000_10 = 0x7f07011f;

    public static final int sp_666_33 = 0x7f070120;

    public static final int sp_80ffffffff_10 = 0x7f070121;

    public static final int sp_99_37 = 0x7f070122;

    public static final int sp_a2b9e1_10 = 0x7f070123;

    public static final int sp_b3b3b3_27 = 0x7f070124;

    public static final int sp_bank_bg = 0x7f070125;

    public static final int sp_bfbfbf_40 = 0x7f070126;

    public static final int sp_bg_blue_3 = 0x7f070127;

    public static final int sp_bg_dialog_loading_view = 0x7f070128;

    /**
     * Entry 0x0129, decimal 297, position 291; the full value is 2131165481.
     */
    public static final int sp_bg_ff724f_fc4848 = 0x7f070129;

    public static final int sp_blue = 0x7f07012a;

    public static final int sp_border_cfcfcf_6 = 0x7f07012b;

    public static final int sp_border_e3_10 = 0x7f07012c;

    public static final int sp_border_f0f0f0 = 0x7f07012d;

    public static final int sp_button_gradual_40 = 0x7f07012e;

    public static final int sp_c_23 = 0x7f07012f;

    public static final int sp_cc_000_20 = 0x7f070130;

    public static final int sp_cccccc_24 = 0x7f070131;

    public static final int sp_cfcfcf_5 = 0x7f070132;

    public static final int sp_cicle_ring_white = 0x7f070133;

    public static final int sp_circle_b1 = 0x7f070134;

    public static final int sp_circle_border_bdbdbd = 0x7f070135;

    public static final int sp_circle_border_fc4848 = 0x7f070136;

    public static final int sp_circle_ff724f_fc4848 = 0x7f070137;

    public static final int sp_condition_line_begin = 0x7f070138;

    public static final int sp_condition_line_finish = 0x7f070139;

    public static final int sp_condition_line_none = 0x7f07013a;

    public static final int sp_condition_line_none_begin = 0x7f07013b;

    public static final int sp_condition_line_none_finish = 0x7f07013c;

    /**
     * 0x7f07013d and the next field's 0x7f07013e are related only by order. A lookup of either
     * returns only its own drawable, however alike the names read.
     */
    public static final int sp_dcdcdc_10 = 0x7f07013d;

    public static final int sp_dcdcdc_10_10_10_10 = 0x7f07013e;

    public static final int sp_delete = 0x7f07013f;

    public static final int sp_dotted_line = 0x7f070140;

    public static final int sp_e4_29 = 0x7f070141;

    public static final int sp_e4_36 = 0x7f070142;

    public static final int sp_e5_10 = 0x7f070143;

    public static final int sp_ea3323_5 = 0x7f070144;

    public static final int sp_eb3d3d_10 = 0x7f070145;

    public static final int sp_eb_18 = 0x7f070146;

    public static final int sp_ec_10 = 0x7f070147;

    public static final int sp_ed_50 = 0x7f070148;

    public static final int sp_eee = 0x7f070149;

    public static final int sp_eeeeee_30 = 0x7f07014a;

    public static final int sp_efefef_30 = 0x7f07014b;

    public static final int sp_f0 = 0x7f07014c;

    public static final int sp_f2_12 = 0x7f07014d;

    public static final int sp_f2_25 = 0x7f07014e;

    public static final int sp_f2_30 = 0x7f07014f;

    public static final int sp_f5_44 = 0x7f070150;

    public static final int sp_f5f2f5_30 = 0x7f070151;

    public static final int sp_f6_ff_29 = 0x7f070152;

    public static final int sp_f76343_f14a5d_ff4545 = 0x7f070153;

    public static final int sp_f7_16 = 0x7f070154;

    public static final int sp_f7_22 = 0x7f070155;

    public static final int sp_f8_10 = 0x7f070156;

    public static final int sp_f94548_fd7656_40 = 0x7f070157;

    public static final int sp_f94548_fd7656_44 = 0x7f070158;

    public static final int sp_f9f2f1_20 = 0x7f070159;

    /**
     * Entry 0x015a, decimal 346. 'sp_f_20' follows 'sp_f9f2f1_20' because '9' (code 57) is below
     * '_' (code 95), and it precedes 'sp_fa...' because '_' is below 'a' (code 97).
     */
    public static final int sp_f_20 = 0x7f07015a;

    public static final int sp_f_20_top = 0x7f07015b;

    public static final int sp_fa811b_10_10_10_10 = 0x7f07015c;

    public static final int sp_fa_10 = 0x7f07015d;

    public static final int sp_fafafa_36 = 0x7f07015e;

    /**
     * Three fields take entries 0x015f, 0x0160 and 0x0161, decimal 351 to 353; the first has the
     * full value 2131165535. The step from 0x015f to 0x0160 is a plain +1 on the 16-bit entry.
     */
    public static final int sp_fc4848_10 = 0x7f07015f;

    public static final int sp_fc4848_10_2 = 0x7f070160;

    public static final int sp_fc4848_10_2_white = 0x7f070161;

    public static final int sp_fc4848_12_4 = 0x7f070162;

    public static final int sp_fc4848_15_2 = 0x7f070163;

    public static final int sp_fc4848_2 = 0x7f070164;

    public static final int sp_fc4848_20 = 0x7f070165;

    public static final int sp_fc4848_20_2 = 0x7f070166;

    public static final int sp_fc4848_24 = 0x7f070167;

    public static final int sp_fc4848_30 = 0x7f070168;

    public static final int sp_fc4848_30_2 = 0x7f070169;

    public static final int sp_fc4848_30_border_3 = 0x7f07016a;

    public static final int sp_fc4848_36 = 0x7f07016b;

    public static final int sp_fc4848_40 = 0x7f07016c;

    public static final int sp_fc4848_44 = 0x7f07016d;

    public static final int sp_fc4848_45 = 0x7f07016e;

    public static final int sp_fc4848_45_2 = 0x7f07016f;

    public static final int sp_fc4848_5 = 0x7f070170;

    public static final int sp_fc4848_white_30 = 0x7f070171;

    public static final int sp_fee8ea_44 = 0x7f070172;

    public static final int sp_fef0f1_left_33 = 0x7f070173;

    public static final int sp_fef7f7_ef2b2c_30 = 0x7f070174;

    public static final int sp_ff4041_circular = 0x7f070175;

    public static final int sp_ff4545_8 = 0x7f070176;

    public static final int sp_ff4a48_ff4545_46 = 0x7f070177;

    public static final int sp_ff4a4a_30 = 0x7f070178;

    public static final int sp_ff4a4a_45 = 0x7f070179;

    public static final int sp_ff4a4a_50 = 0x7f07017a;

    public static final int sp_ff5050_30 = 0x7f07017b;

    public static final int sp_ff6d4f_23 = 0x7f07017c;

    public static final int sp_ff714f_fc4848_44 = 0x7f07017d;

    public static final int sp_ff724f_fc4848_10 = 0x7f07017e;

    public static final int sp_ff724f_fc4848_30 = 0x7f07017f;

    public static final int sp_ff724f_fc4848_40 = 0x7f070180;

    public static final int sp_ff_24 = 0x7f070181;

    public static final int sp_ff_25 = 0x7f070182;

    public static final int sp_ffd8d8_30 = 0x7f070183;

    public static final int sp_ffe6a6_30 = 0x7f070184;

    public static final int sp_ffecec_50 = 0x7f070185;

    public static final int sp_ffeeee_12 = 0x7f070186;

    public static final int sp_ffeeee_30 = 0x7f070187;

    public static final int sp_ffefea_right_33 = 0x7f070188;

    /**
     * Entry 0x0189, decimal 393, position 387. 'sp_fff' sorts before 'sp_fff0ef_fff9f9' because a
     * name that is a prefix of another comes first.
     */
    public static final int sp_fff = 0x7f070189;

    public static final int sp_fff0ef_fff9f9 = 0x7f07018a;

    public static final int sp_fff3f3_30 = 0x7f07018b;

    public static final int sp_fff6ee_fa811b_10 = 0x7f07018c;

    public static final int sp_fff_10 = 0x7f07018d;

    public static final int sp_fff_18 = 0x7f07018e;

    public static final int sp_fff_2 = 0x7f07018f;

    public static final int sp_fff_20 = 0x7f070190;

    public static final int sp_fff_20_20 = 0x7f070191;

    public static final int sp_fff_20_20_20_20 = 0x7f070192;

    public static final int sp_fff_8 = 0x7f070193;

    public static final int sp_fff_circle = 0x7f070194;

    public static final int sp_fff_efefef_5 = 0x7f070195;

    public static final int sp_gradient_0fa1ea_48beff = 0x7f070196;

    public static final int sp_gradient_faa2ff7525_40_2f = 0x7f070197;

    public static final int sp_gradient_fd5050_ff8761 = 0x7f070198;

    public static final int sp_gradient_fd7656_f94548_40_2f = 0x7f070199;

    public static final int sp_gray_50 = 0x7f07019a;

    public static final int sp_gray_border_x1 = 0x7f07019b;

    public static final int sp_gray_border_x5 = 0x7f07019c;

    public static final int sp_main_color_x50 = 0x7f07019d;

    public static final int sp_material_bg = 0x7f07019e;

    public static final int sp_oval_000 = 0x7f07019f;

    public static final int sp_oval_red_message = 0x7f0701a0;

    public static final int sp_rectangle = 0x7f0701a1;

    public static final int sp_rectangle_dotted_line = 0x7f0701a2;

    public static final int sp_t_b3b3b3_25 = 0x7f0701a3;

    public static final int sp_t_eb3d3d_x50 = 0x7f0701a4;

    public static final int sp_t_fc4848_10 = 0x7f0701a5;

    public static final int sp_t_ff4a4a_x50 = 0x7f0701a6;

    /**
     * Entry 0x01a7, decimal 423. '2' (code 50) sorts before '_', so the eight 'sp_white2...'
     * fields take entries 0x01a8 to 0x01af before 'sp_white_15_2' arrives at 0x01b0.
     */
    public static final int sp_white = 0x7f0701a7;

    public static final int sp_white2bf_40 = 0x7f0701a8;

    public static final int sp_white2bf_40_2f = 0x7f0701a9;

    public static final int sp_white2cfcfcf_6 = 0x7f0701aa;

    public static final int sp_white2f0f0f0 = 0x7f0701ab;

    public static final int sp_white2fc4848_30 = 0x7f0701ac;

    public static final int sp_white2fc4848_50 = 0x7f0701ad;

    public static final int sp_white2gray_10 = 0x7f0701ae;

    public static final int sp_white2gray_50 = 0x7f0701af;

    public static final int sp_white_15_2 = 0x7f0701b0;

    public static final int sp_white_20 = 0x7f0701b1;

    public static final int sp_white_20_bottom = 0x7f0701b2;

    public static final int sp_white_20_top = 0x7f0701b3;

    public static final int sp_white_25 = 0x7f0701b4;

    public static final int sp_white_30 = 0x7f0701b5;

    public static final int sp_white_30_bottom = 0x7f0701b6;

    public static final int sp_white_32 = 0x7f0701b7;

    public static final int sp_white_50 = 0x7f0701b8;

    public static final int sp_white_fc4848_10 = 0x7f0701b9;

    public static final int sp_white_ff4a4a_50 = 0x7f0701ba;

    public static final int sp_white_h_b_40 = 0x7f0701bb;

    /**
     * Entry 0x01bc, decimal 444, at position 438 of the 493 fields, leaving 54 more below it.
     */
    public static final int spinner_drawable = 0x7f0701bc;

    public static final int sticker_1 = 0x7f0701bd;

    public static final int sticker_text = 0x7f0701be;

    public static final int sticker_text_transparent_background2 = 0x7f0701bf;

    public static final int switch_bg_fc4848 = 0x7f0701c0;

    public static final int switch_bg_normal = 0x7f0701c1;

    public static final int switch_selector_green = 0x7f0701c2;

    public static final int switch_white_circle_normal = 0x7f0701c3;

    public static final int switch_white_circle_selected = 0x7f0701c4;

    public static final int switch_white_circle_selector = 0x7f0701c5;

    public static final int test_custom_background = 0x7f0701c6;

    public static final int tooltip_frame_dark = 0x7f0701c7;

    public static final int tooltip_frame_light = 0x7f0701c8;

    /**
     * Entry 0x01c9, decimal 457, the first of eight consecutive fields sharing one name prefix,
     * with entries 457 through 464. The shared prefix groups them only in sort order; the IDs
     * themselves carry no grouping.
     */
    public static final int umeng_p_btn_blue = 0x7f0701c9;

    public static final int umeng_p_fb_close = 0x7f0701ca;

    public static final int umeng_p_fb_mark = 0x7f0701cb;

    public static final int umeng_p_fi_close = 0x7f0701cc;

    public static final int umeng_p_fi_mark = 0x7f0701cd;

    public static final int umeng_p_interstitial_mark = 0x7f0701ce;

    public static final int umeng_p_sound_off = 0x7f0701cf;

    public static final int umeng_p_sound_on = 0x7f0701d0;

    /**
     * Entry 0x01d1, decimal 465, position 459; the full value is 2131165649.
     */
    public static final int water_mark = 0x7f0701d1;

    public static final int white_radius = 0x7f0701d2;

    /**
     * Entry 0x01d3, decimal 467. The next field, 'xml_seek_progress', is a prefix of every
     * numbered name after it, so it sorts first at 0x01d4.
     */
    public static final int xml_seek_bar_bt = 0x7f0701d3;

    public static final int xml_seek_progress = 0x7f0701d4;

    /**
     * Seven numbered groups of three follow, 0 to 6, with suffixes h, l and s in that order,
     * taking entries 0x01d5 through 0x01e9 (decimal 469 to 489). For group n the h field has entry
     * 469 + 3n; for example, group 4 gives 481, which is 0x01e1.
     */
    public static final int xml_seek_progress_0_h = 0x7f0701d5;

    public static final int xml_seek_progress_0_l = 0x7f0701d6;

    public static final int xml_seek_progress_0_s = 0x7f0701d7;

    public static final int xml_seek_progress_1_h = 0x7f0701d8;

    public static final int xml_seek_progress_1_l = 0x7f0701d9;

    public static final int xml_seek_progress_1_s = 0x7f0701da;

    public static final int xml_seek_progress_2_h = 0x7f0701db;

    public static final int xml_seek_progress_2_l = 0x7f0701dc;

    public static final int xml_seek_progress_2_s = 0x7f0701dd;

    public static final int xml_seek_progress_3_h = 0x7f0701de;

    public static final int xml_seek_progress_3_l = 0x7f0701df;

    public static final int xml_seek_progress_3_s = 0x7f0701e0;

    public static final int xml_seek_progress_4_h = 0x7f0701e1;

    public static final int xml_seek_progress_4_l = 0x7f0701e2;

    public static final int xml_seek_progress_4_s = 0x7f0701e3;

    public static final int xml_seek_progress_5_h = 0x7f0701e4;

    public static final int xml_seek_progress_5_l = 0x7f0701e5;

    public static final int xml_seek_progress_5_s = 0x7f0701e6;

    public static final int xml_seek_progress_6_h = 0x7f0701e7;

    public static final int xml_seek_progress_6_l = 0x7f0701e8;

    public static final int xml_seek_progress_6_s = 0x7f0701e9;

    /**
     * Entry 0x01ea, decimal 490. 'pat' sorts after the numbered groups because letters follow
     * digits.
     */
    public static final int xml_seek_progress_pat = 0x7f0701ea;

    public static final int xml_seek_progress_pat_white = 0x7f0701eb;

    public static final int xml_seek_thumb_bar = 0x7f0701ec;

    public static final int xml_seek_thumb_bar_focus = 0x7f0701ed;

    public static final int xml_seek_thumb_bar_focus_white = 0x7f0701ee;

    public static final int xml_seek_thumb_bar_pat = 0x7f0701ef;

    public static final int xml_seek_thumb_bar_pat_linght = 0x7f0701f0;

    public static final int xml_seek_thumb_bar_pat_linght_white = 0x7f0701f1;

    /**
     * Highest value: entry 0x01f2, decimal 498, position 492, full value 2131165682 as a signed
     * int. The 16-bit entry field could reach 0xffff, so there is ample room before the index
     * could touch the type byte.
     */
    public static final int xml_seek_thumb_video_bar = 0x7f0701f2;
}
