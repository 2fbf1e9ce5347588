package com.milaren.asp;

/**
 * Wrapper class for resources.
 *
 * <p>Resources are a central part of an Android application, so any references to resources are
 * sync'd up at build time to a finite id space in R, and compiled into the APK so that it forms
 * a retrievable database for reading configurable items from the application as it runs.
 *
 * <p>A single R.java class file is managed from the content of resources in a given project. It
 * enumerates all resource ids (0x-prefixed ints) as members.
 */
public final class R {
    public static final class mipmap {
        public static final int ai_wear_try_one_bg = 0x7f0c0000;
        public static final int ai_wear_try_one_progress_button = 0x7f0c0001;
        public static final int banner_find_similar = 0x7f0c0002;
        public static final int banner_find_similar_one_step = 0x7f0c0003;
        public static final int banner_icon = 0x7f0c0004;
        public static final int bg_3d_frame_first = 0x7f0c0005;
        public static final int bg_about_expired_img = 0x7f0c0006;
        public static final int bg_expired_img = 0x7f0c0007;
        public static final int bg_index_tip = 0x7f0c0008;
        public static final int bg_main_index_top = 0x7f0c0009;
        public static final int bg_share_recruit = 0x7f0c000a;
        public static final int bg_share_vip = 0x7f0c000b;
        public static final int bg_user_center_invite = 0x7f0c000c;
        public static final int bg_user_member = 0x7f0c000d;
        public static final int bg_user_member_arrow_r = 0x7f0c000e;
        public static final int bg_vip = 0x7f0c000f;
        public static final int bg_vip_exchange = 0x7f0c0010;
        public static final int bl_check_normal = 0x7f0c0011;
        public static final int camerasdk_icon_camera = 0x7f0c0012;
        public static final int camerasdk_pic_loading = 0x7f0c0013;
        /**
         * 选中
         */
        public static final int default_check = 0x7f0c0014;
        /**
         * 蓝色关闭按钮
         */
        public static final int diy_design_guanbi = 0x7f0c0015;
        public static final int diy_design_shensuo = 0x7f0c0016;
        public static final int edit_st = 0x7f0c0017;
        /**
         * 底栏比例按钮
         */
        public static final int ic_16_9 = 0x7f0c0018;
        public static final int ic_16_9_new = 0x7f0c0019;
        public static final int ic_16_9_select = 0x7f0c001a;
        public static final int ic_1_1 = 0x7f0c001b;
        public static final int ic_2_3_new = 0x7f0c001c;
        public static final int ic_3_2_new = 0x7f0c001d;
        public static final int ic_3_4_new = 0x7f0c001e;
        public static final int ic_3d_bg_frame_box = 0x7f0c001f;
        public static final int ic_3d_device_icon_fail = 0x7f0c0020;
        public static final int ic_3d_device_icon_gou = 0x7f0c0021;
        public static final int ic_3d_icon_empty = 0x7f0c0022;
        public static final int ic_3d_list_atlas = 0x7f0c0023;
        public static final int ic_4_3_new = 0x7f0c0024;
        public static final int ic_9_16 = 0x7f0c0025;
        public static final int ic_9_16_new = 0x7f0c0026;
        public static final int ic_9_16_select = 0x7f0c0027;
        public static final int ic_about = 0x7f0c0028;
        public static final int ic_activation_free = 0x7f0c0029;
        public static final int ic_add = 0x7f0c002a;
        public static final int ic_add_album = 0x7f0c002b;
        public static final int ic_adjust = 0x7f0c002c;
        public static final int ic_adjust_blue = 0x7f0c002d;
        public static final int ic_adjust_color_temp = 0x7f0c002e;
        public static final int ic_adjust_color_temp_selected = 0x7f0c002f;
        public static final int ic_adjust_contrast = 0x7f0c0030;
        public static final int ic_adjust_contrast_selected = 0x7f0c0031;
        public static final int ic_adjust_edge = 0x7f0c0032;
        public static final int ic_adjust_edge_selected = 0x7f0c0033;
        public static final int ic_adjust_eraser = 0x7f0c0034;
        public static final int ic_adjust_eraser_selected = 0x7f0c0035;
        public static final int ic_adjust_green = 0x7f0c0036;
        public static final int ic_adjust_hsl = 0x7f0c0037;
        public static final int ic_adjust_light = 0x7f0c0038;
        public static final int ic_adjust_light_selected = 0x7f0c0039;
        public static final int ic_adjust_main_bottom_first = 0x7f0c003a;
        public static final int ic_adjust_main_clone = 0x7f0c003b;
        public static final int ic_adjust_main_colour = 0x7f0c003c;
        public static final int ic_adjust_main_crayon = 0x7f0c003d;
        public static final int ic_adjust_main_crop = 0x7f0c003e;
        public static final int ic_adjust_main_filter = 0x7f0c003f;
        public static final int ic_adjust_main_reflection = 0x7f0c0040;
        public static final int ic_adjust_main_remove_bg = 0x7f0c0041;
        public static final int ic_adjust_main_shadow = 0x7f0c0042;
        public static final int ic_adjust_main_sticker = 0x7f0c0043;
        public static final int ic_adjust_main_watermark = 0x7f0c0044;
        public static final int ic_adjust_red = 0x7f0c0045;
        public static final int ic_adjust_rgb = 0x7f0c0046;
        public static final int ic_adjust_saturability = 0x7f0c0047;
        public static final int ic_adjust_saturability_selected = 0x7f0c0048;
        public static final int ic_adjust_save = 0x7f0c0049;
        public static final int ic_adjust_sharpen = 0x7f0c004a;
        public static final int ic_adjust_sharpen_selected = 0x7f0c004b;
        public static final int ic_adjust_word_bold = 0x7f0c004c;
        public static final int ic_adjust_word_italic = 0x7f0c004d;
        public static final int ic_adjust_word_underline = 0x7f0c004e;
        public static final int ic_advanced_color = 0x7f0c004f;
        public static final int ic_agent = 0x7f0c0050;
        public static final int ic_agent_ban = 0x7f0c0051;
        public static final int ic_agent_management = 0x7f0c0052;
        public static final int ic_ai = 0x7f0c0053;
        public static final int ic_ai_beautification = 0x7f0c0054;
        public static final int ic_ai_chat_down = 0x7f0c0055;
        public static final int ic_ai_chat_download = 0x7f0c0056;
        public static final int ic_ai_chat_generation_success = 0x7f0c0057;
        public static final int ic_ai_chat_regenerate = 0x7f0c0058;
        public static final int ic_ai_close = 0x7f0c0059;
        /**
         * AI抠图
         */
        public static final int ic_ai_cutout_ai = 0x7f0c005a;
        /**
         * 相册抠图
         */
        public static final int ic_ai_cutout_album = 0x7f0c005b;
        /**
         * 更多
         */
        public static final int ic_ai_cutout_more = 0x7f0c005c;
        public static final int ic_ai_cutout_size = 0x7f0c005d;
        public static final int ic_ai_draw_fail = 0x7f0c005e;
        public static final int ic_ai_draw_fail_small = 0x7f0c005f;
        public static final int ic_ai_drawing_small = 0x7f0c0060;
        public static final int ic_ai_fine_plan_guide_ack = 0x7f0c0061;
        public static final int ic_ai_fine_plan_guide_decor = 0x7f0c0062;
        public static final int ic_ai_fine_plan_guide_sparkle = 0x7f0c0063;
        public static final int ic_ai_refinement = 0x7f0c0064;
        public static final int ic_ai_scene = 0x7f0c0065;
        public static final int ic_ai_tag = 0x7f0c0066;
        /**
         * 一键白底check
         */
        public static final int ic_ai_white_background = 0x7f0c0067;
        public static final int ic_album = 0x7f0c0068;
        public static final int ic_album2 = 0x7f0c0069;
        public static final int ic_album_select = 0x7f0c006a;
        public static final int ic_all_color = 0x7f0c006b;
        public static final int ic_annotation = 0x7f0c006c;
        public static final int ic_annotation_align_bottom = 0x7f0c006d;
        public static final int ic_annotation_align_bottom_s = 0x7f0c006e;
        public static final int ic_annotation_align_center = 0x7f0c006f;
        public static final int ic_annotation_align_center_s = 0x7f0c0070;
        public static final int ic_annotation_align_left = 0x7f0c0071;
        public static final int ic_annotation_align_left_s = 0x7f0c0072;
        public static final int ic_annotation_align_right = 0x7f0c0073;
        public static final int ic_annotation_align_right_s = 0x7f0c0074;
        public static final int ic_annotation_align_top = 0x7f0c0075;
        public static final int ic_annotation_align_top_s = 0x7f0c0076;
        public static final int ic_annotation_arrow = 0x7f0c0077;
        public static final int ic_annotation_arrow_s = 0x7f0c0078;
        public static final int ic_annotation_circle = 0x7f0c0079;
        public static final int ic_annotation_circle_s = 0x7f0c007a;
        public static final int ic_annotation_del = 0x7f0c007b;
        public static final int ic_annotation_dotted_line = 0x7f0c007c;
        public static final int ic_annotation_dotted_line_s = 0x7f0c007d;
        public static final int ic_annotation_line_end = 0x7f0c007e;
        public static final int ic_annotation_line_end_s = 0x7f0c007f;
        public static final int ic_annotation_rectangle = 0x7f0c0080;
        public static final int ic_annotation_rectangle_s = 0x7f0c0081;
        public static final int ic_annotation_solid_line = 0x7f0c0082;
        public static final int ic_annotation_solid_line_s = 0x7f0c0083;
        public static final int ic_arrow_down_33 = 0x7f0c0084;
        public static final int ic_arrow_r = 0x7f0c0085;
        public static final int ic_arrow_top = 0x7f0c0086;
        public static final int ic_assist = 0x7f0c0087;
        public static final int ic_attr_delete = 0x7f0c0088;
        public static final int ic_auto_loading = 0x7f0c0089;
        public static final int ic_back = 0x7f0c008a;
        /**
         * 批量抠图返回
         */
        public static final int ic_back_black = 0x7f0c008b;
        /**
         * 返回 白圈
         */
        public static final int ic_back_circle = 0x7f0c008c;
        public static final int ic_back_gray = 0x7f0c008d;
        public static final int ic_back_white = 0x7f0c008e;
        public static final int ic_backend = 0x7f0c008f;
        public static final int ic_background_task = 0x7f0c0090;
        public static final int ic_background_task_null = 0x7f0c0091;
        /**
         * 板点
         */
        public static final int ic_ban_dian_n = 0x7f0c0092;
        public static final int ic_ban_dian_n_new = 0x7f0c0093;
        public static final int ic_ban_dian_reds = 0x7f0c0094;
        public static final int ic_ban_dian_s = 0x7f0c0095;
        public static final int ic_bar_add = 0x7f0c0096;
        public static final int ic_bar_subtract = 0x7f0c0097;
        /**
         * 批量抠图编辑
         */
        public static final int ic_batch_cutout_edit = 0x7f0c0098;
        public static final int ic_batch_cutout_fail = 0x7f0c0099;
        public static final int ic_beans = 0x7f0c009a;
        public static final int ic_beautify = 0x7f0c009b;
        public static final int ic_beautifyi_bottom_12 = 0x7f0c009c;
        public static final int ic_beautifyi_bottom_8 = 0x7f0c009d;
        public static final int ic_bg_aut_result = 0x7f0c009e;
        public static final int ic_bg_bullet_upgrade = 0x7f0c009f;
        public static final int ic_bg_caputer_color = 0x7f0c00a0;
        public static final int ic_bg_select_color = 0x7f0c00a1;
        public static final int ic_bg_select_color_checked = 0x7f0c00a2;
        public static final int ic_bg_transparency = 0x7f0c00a3;
        public static final int ic_birthday = 0x7f0c00a4;
        public static final int ic_black_whit = 0x7f0c00a5;
        public static final int ic_blog_delete = 0x7f0c00a6;
        public static final int ic_blog_edit = 0x7f0c00a7;
        public static final int ic_blog_list_share = 0x7f0c00a8;
        public static final int ic_bokeh_beeline_n = 0x7f0c00a9;
        public static final int ic_bokeh_beeline_s = 0x7f0c00aa;
        public static final int ic_bokeh_jings = 0x7f0c00ab;
        public static final int ic_bokeh_jings_p = 0x7f0c00ac;
        public static final int ic_bokeh_round_n = 0x7f0c00ad;
        public static final int ic_bokeh_round_s = 0x7f0c00ae;
        public static final int ic_bottom = 0x7f0c00af;
        public static final int ic_bullet_poster_close = 0x7f0c00b0;
        /**
         * 关闭
         */
        public static final int ic_bullet_upgrade_close = 0x7f0c00b1;
        public static final int ic_cai_bl_cus_n = 0x7f0c00b2;
        public static final int ic_cai_bl_cus_s = 0x7f0c00b3;
        public static final int ic_calendar = 0x7f0c00b4;
        public static final int ic_camera = 0x7f0c00b5;
        public static final int ic_cancel = 0x7f0c00b6;
        public static final int ic_caputer = 0x7f0c00b7;
        public static final int ic_caputer_1 = 0x7f0c00b8;
        public static final int ic_caputer_selected = 0x7f0c00b9;
        public static final int ic_chat_pic_fail = 0x7f0c00ba;
        /**
         * 制作弹层 选中效果
         */
        public static final int ic_check_bg_red = 0x7f0c00bb;
        public static final int ic_check_hand = 0x7f0c00bc;
        public static final int ic_check_hand_left = 0x7f0c00bd;
        public static final int ic_check_red = 0x7f0c00be;
        public static final int ic_checkbox_close = 0x7f0c00bf;
        public static final int ic_checkbox_open = 0x7f0c00c0;
        public static final int ic_choice_circle = 0x7f0c00c1;
        public static final int ic_choice_circle2 = 0x7f0c00c2;
        public static final int ic_choice_circle_un = 0x7f0c00c3;
        public static final int ic_choice_circle_un2 = 0x7f0c00c4;
        public static final int ic_circle_friends = 0x7f0c00c5;
        public static final int ic_clean = 0x7f0c00c6;
        public static final int ic_clear = 0x7f0c00c7;
        public static final int ic_close = 0x7f0c00c8;
        public static final int ic_close2 = 0x7f0c00c9;
        public static final int ic_close_red = 0x7f0c00ca;
        public static final int ic_color = 0x7f0c00cb;
        public static final int ic_color_no = 0x7f0c00cc;
        public static final int ic_color_seek_bar_circle = 0x7f0c00cd;
        /**
         * 选中
         */
        public static final int ic_color_select_circle = 0x7f0c00ce;
        public static final int ic_complete = 0x7f0c00cf;
        /**
         * 底栏构图
         */
        public static final int ic_composition_n = 0x7f0c00d0;
        public static final int ic_composition_s = 0x7f0c00d1;
        public static final int ic_corner = 0x7f0c00d2;
        public static final int ic_corp_left = 0x7f0c00d3;
        public static final int ic_corp_right = 0x7f0c00d4;
        public static final int ic_crop_1 = 0x7f0c00d5;
        public static final int ic_crop_1_selected = 0x7f0c00d6;
        public static final int ic_crop_2 = 0x7f0c00d7;
        public static final int ic_crop_2_selected = 0x7f0c00d8;
        public static final int ic_crop_3 = 0x7f0c00d9;
        public static final int ic_crop_3_selected = 0x7f0c00da;
        public static final int ic_crop_4 = 0x7f0c00db;
        public static final int ic_crop_4_selected = 0x7f0c00dc;
        public static final int ic_crop_5 = 0x7f0c00dd;
        public static final int ic_crop_5_selected = 0x7f0c00de;
        public static final int ic_crop_6 = 0x7f0c00df;
        public static final int ic_crop_6_selected = 0x7f0c00e0;
        public static final int ic_crop_a4 = 0x7f0c00e1;
        public static final int ic_crop_bilibili = 0x7f0c00e2;
        public static final int ic_crop_e_commerce = 0x7f0c00e3;
        public static final int ic_crop_free = 0x7f0c00e4;
        public static final int ic_crop_ins = 0x7f0c00e5;
        /**
         * 京东图标，详情
         */
        public static final int ic_crop_jidong = 0x7f0c00e6;
        /**
         * 京东图标，条形
         */
        public static final int ic_crop_jidong2 = 0x7f0c00e7;
        public static final int ic_crop_kuaishou = 0x7f0c00e8;
        public static final int ic_crop_locking = 0x7f0c00e9;
        public static final int ic_crop_locking_un = 0x7f0c00ea;
        public static final int ic_crop_pdd = 0x7f0c00eb;
        /**
         * 淘宝图标，详情
         */
        public static final int ic_crop_taobao = 0x7f0c00ec;
        /**
         * 淘宝图标，住图
         */
        public static final int ic_crop_taobao2 = 0x7f0c00ed;
        public static final int ic_crop_tiktok = 0x7f0c00ee;
        public static final int ic_crop_wechat = 0x7f0c00ef;
        public static final int ic_crop_xiaohongs = 0x7f0c00f0;
        public static final int ic_crop_zhihu = 0x7f0c00f1;
        public static final int ic_custom_filter = 0x7f0c00f2;
        public static final int ic_customize = 0x7f0c00f3;
        public static final int ic_customize_select = 0x7f0c00f4;
        /**
         * 抠失败页面
         */
        public static final int ic_cutount_fail = 0x7f0c00f5;
        public static final int ic_cutout_adjust = 0x7f0c00f6;
        public static final int ic_daohang = 0x7f0c00f7;
        public static final int ic_def_ai_chat_bg = 0x7f0c00f8;
        public static final int ic_def_head = 0x7f0c00f9;
        public static final int ic_def_head_circular = 0x7f0c00fa;
        public static final int ic_def_sel = 0x7f0c00fb;
        public static final int ic_def_un_sel = 0x7f0c00fc;
        public static final int ic_delete = 0x7f0c00fd;
        public static final int ic_delete_red = 0x7f0c00fe;
        public static final int ic_delete_red_60 = 0x7f0c00ff;
        public static final int ic_delete_red_new = 0x7f0c0100;
        public static final int ic_delete_x = 0x7f0c0101;
        public static final int ic_design_shensuo = 0x7f0c0102;
        public static final int ic_design_studio = 0x7f0c0103;
        public static final int ic_design_studio_frame = 0x7f0c0104;
        /**
         * 关闭搜索
         */
        public static final int ic_dialog_close = 0x7f0c0105;
        public static final int ic_dingw = 0x7f0c0106;
        /**
         * 分享到
         */
        public static final int ic_douy = 0x7f0c0107;
        public static final int ic_douy2 = 0x7f0c0108;
        public static final int ic_douy_red = 0x7f0c0109;
        public static final int ic_down = 0x7f0c010a;
        public static final int ic_down_dagou = 0x7f0c010b;
        public static final int ic_down_triangle = 0x7f0c010c;
        public static final int ic_edit = 0x7f0c010d;
        public static final int ic_empty_collection = 0x7f0c010e;
        public static final int ic_empty_def = 0x7f0c010f;
        /**
         * 设置
         */
        public static final int ic_equipment = 0x7f0c0110;
        public static final int ic_expire_after = 0x7f0c0111;
        public static final int ic_expire_befor = 0x7f0c0112;
        public static final int ic_eye_display = 0x7f0c0113;
        public static final int ic_false = 0x7f0c0114;
        /**
         * 特效
         */
        public static final int ic_filter_checked = 0x7f0c0115;
        public static final int ic_filter_default = 0x7f0c0116;
        public static final int ic_filter_download = 0x7f0c0117;
        public static final int ic_find = 0x7f0c0118;
        public static final int ic_fine_shooting_thumb_selected = 0x7f0c0119;
        public static final int ic_fine_shooting_thumb_unselected = 0x7f0c011a;
        public static final int ic_focus_small = 0x7f0c011b;
        public static final int ic_focus_small_white = 0x7f0c011c;
        public static final int ic_folder_1 = 0x7f0c011d;
        public static final int ic_folder_2 = 0x7f0c011e;
        public static final int ic_frame_close = 0x7f0c011f;
        public static final int ic_frame_tishi = 0x7f0c0120;
        public static final int ic_generate_scene_graph = 0x7f0c0121;
        public static final int ic_go_right = 0x7f0c0122;
        public static final int ic_goods = 0x7f0c0123;
        public static final int ic_gq_fenge = 0x7f0c0124;
        /**
         * 图形
         */
        public static final int ic_graphic = 0x7f0c0125;
        public static final int ic_group = 0x7f0c0126;
        public static final int ic_hd_compare = 0x7f0c0127;
        /**
         * 提升hd弹层关闭
         */
        public static final int ic_hd_frame_close = 0x7f0c0128;
        public static final int ic_help = 0x7f0c0129;
        public static final int ic_hint = 0x7f0c012a;
        public static final int ic_hit = 0x7f0c012b;
        public static final int ic_hot = 0x7f0c012c;
        /**
         * 大片首页的 热集赛
         */
        public static final int ic_hot2 = 0x7f0c012d;
        public static final int ic_ido_detail = 0x7f0c012e;
        public static final int ic_ido_hint = 0x7f0c012f;
        public static final int ic_idol_detail = 0x7f0c0130;
        public static final int ic_idol_icon = 0x7f0c0131;
        public static final int ic_idol_log = 0x7f0c0132;
        public static final int ic_info = 0x7f0c0133;
        public static final int ic_info_gray = 0x7f0c0134;
        public static final int ic_invite_friends = 0x7f0c0135;
        public static final int ic_jub_dian = 0x7f0c0136;
        public static final int ic_jub_dian_pre = 0x7f0c0137;
        public static final int ic_jub_jieg = 0x7f0c0138;
        public static final int ic_jub_jieg_pre = 0x7f0c0139;
        public static final int ic_jub_tianj = 0x7f0c013a;
        public static final int ic_jub_tianj_s = 0x7f0c013b;
        public static final int ic_jub_xians = 0x7f0c013c;
        public static final int ic_kuaishou = 0x7f0c013d;
        public static final int ic_kuaishou2 = 0x7f0c013e;
        public static final int ic_kuaishou_red = 0x7f0c013f;
        /**
         * 套索图标
         */
        public static final int ic_lasso = 0x7f0c0140;
        public static final int ic_lasso_circle = 0x7f0c0141;
        public static final int ic_lasso_circle_selected = 0x7f0c0142;
        public static final int ic_lasso_curve = 0x7f0c0143;
        public static final int ic_lasso_curve_selected = 0x7f0c0144;
        public static final int ic_lasso_polygon = 0x7f0c0145;
        public static final int ic_lasso_polygon_selected = 0x7f0c0146;
        public static final int ic_lasso_rectangle = 0x7f0c0147;
        public static final int ic_lasso_rectangle_selected = 0x7f0c0148;
        public static final int ic_lasso_triangle = 0x7f0c0149;
        public static final int ic_lasso_triangle_selected = 0x7f0c014a;
        public static final int ic_launch = 0x7f0c014b;
        public static final int ic_like_un = 0x7f0c014c;
        public static final int ic_loading = 0x7f0c014d;
        public static final int ic_loading_compound = 0x7f0c014e;
        public static final int ic_loading_hd = 0x7f0c014f;
        public static final int ic_login_cellphone = 0x7f0c0150;
        public static final int ic_login_logo = 0x7f0c0151;
        public static final int ic_login_logo_circular = 0x7f0c0152;
        public static final int ic_login_phone = 0x7f0c0153;
        public static final int ic_login_sms = 0x7f0c0154;
        public static final int ic_login_wei = 0x7f0c0155;
        public static final int ic_login_zhi = 0x7f0c0156;
        public static final int ic_logout_dian = 0x7f0c0157;
        /**
         * 注销
         */
        public static final int ic_logout_warn = 0x7f0c0158;
        public static final int ic_lvj_edit_manage = 0x7f0c0159;
        public static final int ic_lvj_edit_manage_sc_close = 0x7f0c015a;
        public static final int ic_lvj_edit_manage_sc_n = 0x7f0c015b;
        public static final int ic_lvj_edit_manage_sc_s = 0x7f0c015c;
        /**
         * 微距关闭状态
         */
        public static final int ic_macro_lens_off = 0x7f0c015d;
        public static final int ic_macro_lens_off2 = 0x7f0c015e;
        /**
         * 微距打开状态
         */
        public static final int ic_macro_lens_on = 0x7f0c015f;
        /**
         * 魔术棒图标
         */
        public static final int ic_magic_wand = 0x7f0c0160;
        public static final int ic_magnifier_pat = 0x7f0c0161;
        public static final int ic_magnifier_pat_bg = 0x7f0c0162;
        public static final int ic_main_ai_edited = 0x7f0c0163;
        public static final int ic_main_art_title = 0x7f0c0164;
        public static final int ic_main_bottom_xuhua = 0x7f0c0165;
        public static final int ic_main_btn_save = 0x7f0c0166;
        public static final int ic_main_guide1_good_shot = 0x7f0c0167;
        public static final int ic_main_guide1_miyoshi = 0x7f0c0168;
        public static final int ic_main_guide_1_3 = 0x7f0c0169;
        public static final int ic_main_guide_2_3 = 0x7f0c016a;
        public static final int ic_main_guide_3_3 = 0x7f0c016b;
        public static final int ic_main_guide_easy_repair = 0x7f0c016c;
        public static final int ic_main_guide_fun = 0x7f0c016d;
        public static final int ic_main_hot = 0x7f0c016e;
        public static final int ic_main_index = 0x7f0c016f;
        public static final int ic_main_index_new = 0x7f0c0170;
        public static final int ic_main_index_un = 0x7f0c0171;
        public static final int ic_main_log = 0x7f0c0172;
        public static final int ic_main_new = 0x7f0c0173;
        public static final int ic_main_res = 0x7f0c0174;
        public static final int ic_main_res_un = 0x7f0c0175;
        /**
         * 搜藏放大镜
         */
        public static final int ic_main_search = 0x7f0c0176;
        public static final int ic_main_title = 0x7f0c0177;
        public static final int ic_main_user_un = 0x7f0c0178;
        public static final int ic_maneger_type = 0x7f0c0179;
        /**
         * 引导全能调整
         */
        public static final int ic_manual_beautification = 0x7f0c017a;
        public static final int ic_many_sides = 0x7f0c017b;
        public static final int ic_mask_guide_2 = 0x7f0c017c;
        /**
         * 一键披图衣帽间图标
         */
        public static final int ic_mask_icon_tishi = 0x7f0c017d;
        /**
         * 一键披图 衣帽间提示
         */
        public static final int ic_mask_tishi_1 = 0x7f0c017e;
        public static final int ic_mask_tishi_2 = 0x7f0c017f;
        /**
         * 一键披图
         */
        public static final int ic_mask_use_btn = 0x7f0c0180;
        public static final int ic_material_library_def = 0x7f0c0181;
        public static final int ic_menu = 0x7f0c0182;
        /**
         * 美衣精修图标
         */
        public static final int ic_menu_cutout_manual = 0x7f0c0183;
        public static final int ic_menu_cutout_manual_black = 0x7f0c0184;
        public static final int ic_menu_cutout_manual_white = 0x7f0c0185;
        public static final int ic_menu_jingx = 0x7f0c0186;
        /**
         * 美衣选择 不可用
         */
        public static final int ic_menu_product_black = 0x7f0c0187;
        /**
         *  美衣选择
         */
        public static final int ic_menu_product_pick = 0x7f0c0188;
        public static final int ic_menu_product_pick_white = 0x7f0c0189;
        public static final int ic_menu_scene_pick = 0x7f0c018a;
        public static final int ic_menu_scene_pick_black = 0x7f0c018b;
        public static final int ic_menu_scene_pick_white = 0x7f0c018c;
        public static final int ic_message = 0x7f0c018d;
        public static final int ic_minus = 0x7f0c018e;
        public static final int ic_mirror_menu_foreign = 0x7f0c018f;
        public static final int ic_mirror_menu_foreign_selected = 0x7f0c0190;
        public static final int ic_mirror_menu_internally = 0x7f0c0191;
        public static final int ic_mirror_menu_internally_selected = 0x7f0c0192;
        /**
         * 镜面
         */
        public static final int ic_mirror_menu_null = 0x7f0c0193;
        /**
         * 镜面 无效状态
         */
        public static final int ic_mirror_menu_null_pre = 0x7f0c0194;
        public static final int ic_model = 0x7f0c0195;
        public static final int ic_more = 0x7f0c0196;
        public static final int ic_more_renderings = 0x7f0c0197;
        public static final int ic_music_start = 0x7f0c0198;
        public static final int ic_my_vip = 0x7f0c0199;
        public static final int ic_nav_camera_new = 0x7f0c019a;
        public static final int ic_new = 0x7f0c019b;
        public static final int ic_no_shadow = 0x7f0c019c;
        public static final int ic_no_shadow_select = 0x7f0c019d;
        public static final int ic_offset = 0x7f0c019e;
        public static final int ic_offset_select = 0x7f0c019f;
        /**
         * 一键披图 绿幕图标
         */
        public static final int ic_onekey_pat_mask_hint3 = 0x7f0c01a0;
        public static final int ic_onekey_pat_sample = 0x7f0c01a1;
        public static final int ic_open_account_bg = 0x7f0c01a2;
        public static final int ic_opinion = 0x7f0c01a3;
        public static final int ic_order = 0x7f0c01a4;
        public static final int ic_original_image = 0x7f0c01a5;
        public static final int ic_parallel = 0x7f0c01a6;
        public static final int ic_pat_2d = 0x7f0c01a7;
        public static final int ic_pat_2d_mix = 0x7f0c01a8;
        public static final int ic_pat_3d = 0x7f0c01a9;
        public static final int ic_pat_filter = 0x7f0c01aa;
        public static final int ic_pat_gold = 0x7f0c01ab;
        public static final int ic_pat_gold_select = 0x7f0c01ac;
        /**
         * 一键披图，多面效果弹层
         */
        public static final int ic_pat_i_know = 0x7f0c01ad;
        public static final int ic_pat_jadeite = 0x7f0c01ae;
        public static final int ic_pat_jadeite_select = 0x7f0c01af;
        public static final int ic_pat_k_gold = 0x7f0c01b0;
        public static final int ic_pat_k_gold_select = 0x7f0c01b1;
        public static final int ic_pat_model = 0x7f0c01b2;
        /**
         * 一键披图，手部姿势
         */
        public static final int ic_pat_one_key_hand = 0x7f0c01b3;
        public static final int ic_pat_one_key_tip = 0x7f0c01b4;
        /**
         * 一键披图，无握住样机弹层
         */
        public static final int ic_pat_one_key_tip2 = 0x7f0c01b5;
        public static final int ic_pat_other = 0x7f0c01b6;
        public static final int ic_pat_other_select = 0x7f0c01b7;
        public static final int ic_pat_photo_album_new = 0x7f0c01b8;
        public static final int ic_pat_pt = 0x7f0c01b9;
        public static final int ic_pat_pt_select = 0x7f0c01ba;
        public static final int ic_pat_silver = 0x7f0c01bb;
        public static final int ic_pat_silver_select = 0x7f0c01bc;
        /**
         * 镜子（手机）凸
         */
        public static final int ic_phone_box_n = 0x7f0c01bd;
        /**
         * 镜子（手机）凸
         */
        public static final int ic_phone_box_n6 = 0x7f0c01be;
        public static final int ic_photo_box_n = 0x7f0c01bf;
        public static final int ic_photo_box_n2 = 0x7f0c01c0;
        /**
         * 镜子（手机）凹
         */
        public static final int ic_photo_box_s = 0x7f0c01c1;
        public static final int ic_photo_box_s2 = 0x7f0c01c2;
        /**
         * 手机拍照
         */
        public static final int ic_photo_di_photograph = 0x7f0c01c3;
        public static final int ic_photo_di_photograph_new = 0x7f0c01c4;
        public static final int ic_photo_di_photograph_video = 0x7f0c01c5;
        public static final int ic_photo_focus = 0x7f0c01c6;
        /**
         * 拍照刷新
         */
        public static final int ic_photo_ic_refresh = 0x7f0c01c7;
        /**
         * 聚光灯开
         */
        public static final int ic_photo_light = 0x7f0c01c8;
        /**
         * 聚光灯关
         */
        public static final int ic_photo_light_white = 0x7f0c01c9;
        /**
         * 放大镜
         */
        public static final int ic_photo_magnifier = 0x7f0c01ca;
        /**
         * 选中红色框
         */
        public static final int ic_photo_select_bg = 0x7f0c01cb;
        public static final int ic_photo_shrink_n = 0x7f0c01cc;
        public static final int ic_photo_shrink_s = 0x7f0c01cd;
        /**
         * 顶栏美肤
         */
        public static final int ic_photo_top_buffing_d = 0x7f0c01ce;
        public static final int ic_photo_top_buffing_n = 0x7f0c01cf;
        public static final int ic_photo_top_colse = 0x7f0c01d0;
        /**
         * 顶栏负片
         */
        public static final int ic_photo_top_fu_d = 0x7f0c01d1;
        public static final int ic_photo_top_fu_n = 0x7f0c01d2;
        /**
         * 顶栏补光关
         */
        public static final int ic_photo_top_light_d = 0x7f0c01d3;
        /**
         * 顶栏补光开
         */
        public static final int ic_photo_top_light_n = 0x7f0c01d4;
        /**
         * 顶栏场景
         */
        public static final int ic_photo_top_light_scene_d = 0x7f0c01d5;
        public static final int ic_photo_top_light_scene_n = 0x7f0c01d6;
        public static final int ic_photo_top_site = 0x7f0c01d7;
        public static final int ic_pick_out = 0x7f0c01d8;
        public static final int ic_plan = 0x7f0c01d9;
        public static final int ic_plan_big = 0x7f0c01da;
        public static final int ic_plan_select = 0x7f0c01db;
        public static final int ic_plan_tip = 0x7f0c01dc;
        public static final int ic_plus = 0x7f0c01dd;
        /**
         * 白色禁止
         */
        public static final int ic_poster_ban = 0x7f0c01de;
        /**
         * 弹层提升海报图标
         */
        public static final int ic_poster_design = 0x7f0c01df;
        /**
         * 下载封面图标
         */
        public static final int ic_poster_download = 0x7f0c01e0;
        public static final int ic_process_body = 0x7f0c01e1;
        public static final int ic_process_cancel = 0x7f0c01e2;
        public static final int ic_process_complete = 0x7f0c01e3;
        public static final int ic_process_filter = 0x7f0c01e4;
        public static final int ic_process_hd = 0x7f0c01e5;
        public static final int ic_process_wait = 0x7f0c01e6;
        /**
         * 批量抠矩形进度条
         */
        public static final int ic_progress_ring = 0x7f0c01e7;
        /**
         * 批量抠矩形进度条红心
         */
        public static final int ic_progress_zi = 0x7f0c01e8;
        /**
         * Promote
         */
        public static final int ic_promote_sanjiao = 0x7f0c01e9;
        public static final int ic_puzzle_border_circle_n = 0x7f0c01ea;
        public static final int ic_puzzle_border_circle_s = 0x7f0c01eb;
        /**
         * 拼图边框
         */
        public static final int ic_puzzle_border_in_n = 0x7f0c01ec;
        public static final int ic_puzzle_border_in_s = 0x7f0c01ed;
        public static final int ic_puzzle_border_out_n = 0x7f0c01ee;
        public static final int ic_puzzle_border_out_s = 0x7f0c01ef;
        public static final int ic_puzzle_free = 0x7f0c01f0;
        public static final int ic_puzzle_layout = 0x7f0c01f1;
        public static final int ic_puzzle_poster = 0x7f0c01f2;
        public static final int ic_recruiting_agents = 0x7f0c01f3;
        public static final int ic_refinement = 0x7f0c01f4;
        public static final int ic_refinement_size = 0x7f0c01f5;
        public static final int ic_reflection_drag = 0x7f0c01f6;
        public static final int ic_refresh = 0x7f0c01f7;
        public static final int ic_refresh_ae = 0x7f0c01f8;
        public static final int ic_release_add_photo = 0x7f0c01f9;
        public static final int ic_release_delete = 0x7f0c01fa;
        public static final int ic_remove_cutout_manual_selected = 0x7f0c01fb;
        public static final int ic_remove_product_pick_selected = 0x7f0c01fc;
        public static final int ic_remove_scene_pick_selected = 0x7f0c01fd;
        public static final int ic_remove_star = 0x7f0c01fe;
        /**
         * 底栏增强按钮 关
         */
        public static final int ic_result_switch_off = 0x7f0c01ff;
        /**
         * 底栏增强按钮 开
         */
        public static final int ic_result_switch_on = 0x7f0c0200;
        public static final int ic_right = 0x7f0c0201;
        public static final int ic_rl = 0x7f0c0202;
        /**
         * 旋转-水平
         */
        public static final int ic_rote_level = 0x7f0c0203;
        /**
         * 旋转-垂直
         */
        public static final int ic_rote_vertical = 0x7f0c0204;
        public static final int ic_save_success = 0x7f0c0205;
        public static final int ic_scene_add_pic = 0x7f0c0206;
        public static final int ic_scene_graph = 0x7f0c0207;
        /**
         * 自定义导航衣帽间图标
         */
        public static final int ic_scene_self = 0x7f0c0208;
        /**
         * 搜索
         */
        public static final int ic_search = 0x7f0c0209;
        /**
         * 进度
         */
        public static final int ic_seek_bar = 0x7f0c020a;
        public static final int ic_select = 0x7f0c020b;
        public static final int ic_select_red2 = 0x7f0c020c;
        public static final int ic_setting2 = 0x7f0c020d;
        public static final int ic_setting_black = 0x7f0c020e;
        /**
         * 设置图标
         */
        public static final int ic_settings_white = 0x7f0c020f;
        public static final int ic_shadow_3d = 0x7f0c0210;
        public static final int ic_shadow_size = 0x7f0c0211;
        public static final int ic_shadow_size_select = 0x7f0c0212;
        /**
         * 分享图标
         */
        public static final int ic_share2 = 0x7f0c0213;
        /**
         * 引导去分享
         */
        public static final int ic_share_assis = 0x7f0c0214;
        public static final int ic_shequ_play_now = 0x7f0c0215;
        /**
         * 尺寸
         */
        public static final int ic_size_1000_1000 = 0x7f0c0216;
        public static final int ic_size_1000_1000_select = 0x7f0c0217;
        public static final int ic_size_1080_1920 = 0x7f0c0218;
        public static final int ic_size_1080_1920_select = 0x7f0c0219;
        public static final int ic_size_640_480 = 0x7f0c021a;
        public static final int ic_size_640_480_select = 0x7f0c021b;
        public static final int ic_size_800_800 = 0x7f0c021c;
        public static final int ic_size_800_800_select = 0x7f0c021d;
        public static final int ic_sort = 0x7f0c021e;
        public static final int ic_srart_paly = 0x7f0c021f;
        public static final int ic_star = 0x7f0c0220;
        public static final int ic_step_back_unusable = 0x7f0c0221;
        public static final int ic_step_back_usable = 0x7f0c0222;
        public static final int ic_step_forward_unusable = 0x7f0c0223;
        public static final int ic_step_forward_usable = 0x7f0c0224;
        /**
         *  吸空
         */
        public static final int ic_straw = 0x7f0c0225;
        /**
         * 标签收藏
         */
        public static final int ic_subscript_collect = 0x7f0c0226;
        /**
         * 标签调色
         */
        public static final int ic_subscript_lut = 0x7f0c0227;
        public static final int ic_take_photo = 0x7f0c0228;
        public static final int ic_team = 0x7f0c0229;
        public static final int ic_text_bg = 0x7f0c022a;
        /**
         * 时间
         */
        public static final int ic_time = 0x7f0c022b;
        public static final int ic_tip = 0x7f0c022c;
        public static final int ic_top = 0x7f0c022d;
        /**
         * 白色套索关闭
         */
        public static final int ic_top_close_white = 0x7f0c022e;
        public static final int ic_transparency = 0x7f0c022f;
        /**
         * 底栏透明度选中
         */
        public static final int ic_transparency_s = 0x7f0c0230;
        /**
         * 镜子透明
         */
        public static final int ic_transparent = 0x7f0c0231;
        public static final int ic_triangle_down = 0x7f0c0232;
        public static final int ic_true = 0x7f0c0233;
        public static final int ic_type = 0x7f0c0234;
        public static final int ic_un_select_red = 0x7f0c0235;
        public static final int ic_un_show_password = 0x7f0c0236;
        public static final int ic_uncheck = 0x7f0c0237;
        /**
         * 更新
         */
        public static final int ic_update = 0x7f0c0238;
        public static final int ic_update_pic = 0x7f0c0239;
        public static final int ic_user_center_golden_beans = 0x7f0c023a;
        public static final int ic_user_center_golden_beans_small = 0x7f0c023b;
        public static final int ic_user_center_idol = 0x7f0c023c;
        public static final int ic_user_center_invite = 0x7f0c023d;
        public static final int ic_user_dengji_gold = 0x7f0c023e;
        public static final int ic_user_img_avatar = 0x7f0c023f;
        public static final int ic_user_list_cache = 0x7f0c0240;
        public static final int ic_user_password = 0x7f0c0241;
        public static final int ic_v1_4_mask_guide_1_1 = 0x7f0c0242;
        public static final int ic_v1_4_mask_guide_1_2 = 0x7f0c0243;
        public static final int ic_vague = 0x7f0c0244;
        public static final int ic_vector_bottom = 0x7f0c0245;
        /**
         * 搜索
         */
        public static final int ic_video_edt_search = 0x7f0c0246;
        /**
         * 胶片滤镜
         */
        public static final int ic_video_filter = 0x7f0c0247;
        /**
         * 前往首页
         */
        public static final int ic_video_go_home = 0x7f0c0248;
        /**
         * 弹层音乐无类型
         */
        public static final int ic_video_muci_none = 0x7f0c0249;
        public static final int ic_video_music = 0x7f0c024a;
        public static final int ic_video_over = 0x7f0c024b;
        public static final int ic_video_return = 0x7f0c024c;
        public static final int ic_video_share = 0x7f0c024d;
        public static final int ic_video_star = 0x7f0c024e;
        public static final int ic_video_star_select = 0x7f0c024f;
        public static final int ic_vip_close = 0x7f0c0250;
        public static final int ic_vip_qr_code = 0x7f0c0251;
        /**
         * VIP次数
         */
        public static final int ic_vip_times = 0x7f0c0252;
        public static final int ic_warning = 0x7f0c0253;
        public static final int ic_water_mark_check = 0x7f0c0254;
        public static final int ic_water_mark_uncheck = 0x7f0c0255;
        public static final int ic_water_mask = 0x7f0c0256;
        /**
         * 管理员水印
         */
        public static final int ic_watermark = 0x7f0c0257;
        public static final int ic_watermark_add = 0x7f0c0258;
        public static final int ic_watermark_change = 0x7f0c0259;
        public static final int ic_watermark_free = 0x7f0c025a;
        public static final int ic_watermark_free_selected = 0x7f0c025b;
        public static final int ic_watermark_none = 0x7f0c025c;
        public static final int ic_watermark_none_selected = 0x7f0c025d;
        public static final int ic_watermark_tile = 0x7f0c025e;
        public static final int ic_watermark_tile_selected = 0x7f0c025f;
        public static final int ic_wechat = 0x7f0c0260;
        /**
         * 透明区域边框
         */
        public static final int ic_white_border = 0x7f0c0261;
        /**
         * 提现教程气泡
         */
        public static final int ic_withdraw_tip = 0x7f0c0262;
        public static final int ic_wmark_hb_n = 0x7f0c0263;
        public static final int ic_wmark_hb_s = 0x7f0c0264;
        public static final int ic_wmark_jx_n = 0x7f0c0265;
        public static final int ic_wmark_jx_s = 0x7f0c0266;
        public static final int ic_xiaohongs = 0x7f0c0267;
        public static final int ic_xiaohongs2 = 0x7f0c0268;
        public static final int ic_xiaohongs_red = 0x7f0c0269;
        public static final int ic_xuhua_n = 0x7f0c026a;
        public static final int ic_xuhua_s = 0x7f0c026b;
        public static final int icon_3d_gou = 0x7f0c026c;
        public static final int icon_3d_gou_d = 0x7f0c026d;
        /**
         * 抠图雾化，池化
         */
        public static final int icon_adjust_main_bottom_3 = 0x7f0c026e;
        public static final int icon_ai_camera = 0x7f0c026f;
        public static final int icon_alarm_clock = 0x7f0c0270;
        public static final int icon_back = 0x7f0c0271;
        public static final int icon_back_circular = 0x7f0c0272;
        /**
         * 批量抠图返回
         */
        public static final int icon_back_white = 0x7f0c0273;
        public static final int icon_banner_1 = 0x7f0c0274;
        public static final int icon_banner_2 = 0x7f0c0275;
        public static final int icon_banner_3 = 0x7f0c0276;
        public static final int icon_banner_4 = 0x7f0c0277;
        public static final int icon_banner_5 = 0x7f0c0278;
        public static final int icon_bof = 0x7f0c0279;
        public static final int icon_bofang = 0x7f0c027a;
        public static final int icon_camera_1 = 0x7f0c027b;
        public static final int icon_camera_search_switch = 0x7f0c027c;
        public static final int icon_change_camera = 0x7f0c027d;
        public static final int icon_clone_off = 0x7f0c027e;
        public static final int icon_clone_on = 0x7f0c027f;
        public static final int icon_clone_select_off = 0x7f0c0280;
        public static final int icon_clone_select_on = 0x7f0c0281;
        public static final int icon_close = 0x7f0c0282;
        public static final int icon_commit = 0x7f0c0283;
        public static final int icon_countdown_3 = 0x7f0c0284;
        public static final int icon_countdown_7 = 0x7f0c0285;
        public static final int icon_dianzan = 0x7f0c0286;
        public static final int icon_dianzan_1 = 0x7f0c0287;
        public static final int icon_dijgwei = 0x7f0c0288;
        public static final int icon_dingwei_success = 0x7f0c0289;
        public static final int icon_dongtai = 0x7f0c028a;
        public static final int icon_dongtai1 = 0x7f0c028b;
        public static final int icon_empty_info = 0x7f0c028c;
        public static final int icon_exchange = 0x7f0c028d;
        public static final int icon_exhibition_hall_top = 0x7f0c028e;
        public static final int icon_fabu = 0x7f0c028f;
        public static final int icon_fenxiang = 0x7f0c0290;
        public static final int icon_finish_shooting = 0x7f0c0291;
        public static final int icon_history = 0x7f0c0292;
        public static final int icon_kais = 0x7f0c0293;
        public static final int icon_lianj = 0x7f0c0294;
        public static final int icon_main_1_6_1_1 = 0x7f0c0295;
        public static final int icon_main_1_6_2_2 = 0x7f0c0296;
        public static final int icon_main_1_6_3_1 = 0x7f0c0297;
        public static final int icon_main_1_7_1_1 = 0x7f0c0298;
        public static final int icon_main_1_7_2_1 = 0x7f0c0299;
        public static final int icon_main_1_7_3_1 = 0x7f0c029a;
        public static final int icon_main_1_7_4_1 = 0x7f0c029b;
        public static final int icon_main_new_1_1 = 0x7f0c029c;
        public static final int icon_main_simply_guid_1_1 = 0x7f0c029d;
        public static final int icon_main_simply_guid_1_2 = 0x7f0c029e;
        public static final int icon_main_simply_guid_2_1 = 0x7f0c029f;
        public static final int icon_main_simply_guid_2_2 = 0x7f0c02a0;
        public static final int icon_main_simply_guid_3_1 = 0x7f0c02a1;
        public static final int icon_main_simply_guid_3_2 = 0x7f0c02a2;
        public static final int icon_more_color = 0x7f0c02a3;
        public static final int icon_no_dingwei = 0x7f0c02a4;
        public static final int icon_no_fan = 0x7f0c02a5;
        public static final int icon_no_shengy = 0x7f0c02a6;
        public static final int icon_no_shouc = 0x7f0c02a7;
        public static final int icon_no_shouj = 0x7f0c02a8;
        public static final int icon_one_beauty = 0x7f0c02a9;
        public static final int icon_open = 0x7f0c02aa;
        public static final int icon_open_album = 0x7f0c02ab;
        public static final int icon_photo_album = 0x7f0c02ac;
        public static final int icon_picture_beautification = 0x7f0c02ad;
        public static final int icon_product_connect = 0x7f0c02ae;
        public static final int icon_product_publish = 0x7f0c02af;
        public static final int icon_product_title = 0x7f0c02b0;
        public static final int icon_select_image = 0x7f0c02b1;
        public static final int icon_setting_back = 0x7f0c02b2;
        public static final int icon_share = 0x7f0c02b3;
        public static final int icon_share_red = 0x7f0c02b4;
        public static final int icon_shengy = 0x7f0c02b5;
        public static final int icon_shouc = 0x7f0c02b6;
        public static final int icon_shouye = 0x7f0c02b7;
        public static final int icon_shouye1 = 0x7f0c02b8;
        public static final int icon_small_location = 0x7f0c02b9;
        public static final int icon_sou = 0x7f0c02ba;
        public static final int icon_subtract = 0x7f0c02bb;
        public static final int icon_tianjia = 0x7f0c02bc;
        public static final int icon_unpublished_background = 0x7f0c02bd;
        public static final int icon_unpublished_center = 0x7f0c02be;
        public static final int icon_user_background = 0x7f0c02bf;
        public static final int icon_weixuanz = 0x7f0c02c0;
        public static final int icon_wode = 0x7f0c02c1;
        public static final int icon_wode1 = 0x7f0c02c2;
        public static final int icon_xiaoai = 0x7f0c02c3;
        public static final int icon_xiaoai1 = 0x7f0c02c4;
        public static final int icon_xiaoxi = 0x7f0c02c5;
        public static final int icon_xuanzhong = 0x7f0c02c6;
        public static final int icon_yes_shouj = 0x7f0c02c7;
        public static final int img_base_remove = 0x7f0c02c8;
        public static final int img_iplan_again_gray = 0x7f0c02c9;
        public static final int img_photo_delete_n = 0x7f0c02ca;
        public static final int img_photo_share_n = 0x7f0c02cb;
        public static final int iv_filter_switch = 0x7f0c02cc;
        /**
         * 分享朋友圈
         */
        public static final int iv_friendc = 0x7f0c02cd;
        public static final int iv_music_pause = 0x7f0c02ce;
        public static final int iv_pat_guide3_22 = 0x7f0c02cf;
        public static final int iv_qq = 0x7f0c02d0;
        public static final int iv_subscript = 0x7f0c02d1;
        public static final int iv_tiktok = 0x7f0c02d2;
        public static final int iv_vector = 0x7f0c02d3;
        public static final int iv_wechat = 0x7f0c02d4;
        /**
         * 分享小红书
         */
        public static final int iv_xiaohongs = 0x7f0c02d5;
        public static final int mip_check = 0x7f0c02d6;
        public static final int shape_take_photo = 0x7f0c02d7;
    }
}
