/*
 * Maps drawable resource names to int IDs, so code can name an image or background by field rather
 * than by a bare number. It holds only public static final int fields and a private constructor,
 * with no instance state and no methods. Each field except ksad_sdk_logo has a literal
 * initializer. ksad_sdk_logo is declared without one and is set in the static initializer at the
 * end. Field names are in ASCII order, and their values, all beginning 0x7f07, rise with them,
 * with gaps where no name is declared.
 */
package com.milavia.ad.sdk.channel.ks;

/**
 * A `$` is a legal identifier character, so this top-level class may be named R$drawable. Its
 * binary name is the same one a nested class drawable inside a class R of this package would get.
 * It is final and has only a private constructor, so it can be neither subclassed nor instantiated
 * from outside, which leaves static field reads as its whole use.
 */
public final class R$drawable {
    /**
     * Every field with a literal initializer is a compile-time constant. Java copies its value
     * into each class that reads it and into any switch case label that names it, so after a
     * number here changes, classes that read the old value keep it until they are rebuilt. This
     * first block spans 0x7f070008 to 0x7f070056 with holes: 0x7f07000c, 0x7f070012, 0x7f070047,
     * 0x7f070048 and 0x7f07004e to 0x7f070050 have no field, and neither does anything below
     * 0x7f070008. Code must not walk a numeric range assuming each value has a name.
     */
    public final static int abc_ab_share_pack_mtrl_alpha = 0x7f070008;
    public final static int abc_action_bar_item_background_material = 0x7f070009;
    public final static int abc_btn_borderless_material = 0x7f07000a;
    public final static int abc_btn_check_material = 0x7f07000b;
    /**
     * Digits at the end of a name are part of the identifier, not an offset.
     * abc_btn_check_to_on_mtrl_000 is 0x7f07000d and the _015 field is 0x7f07000e, one apart
     * although the suffixes differ by 15, so neither value can be computed from the other's name.
     */
    public final static int abc_btn_check_to_on_mtrl_000 = 0x7f07000d;
    public final static int abc_btn_check_to_on_mtrl_015 = 0x7f07000e;
    public final static int abc_btn_colored_material = 0x7f07000f;
    public final static int abc_btn_default_mtrl_shape = 0x7f070010;
    public final static int abc_btn_radio_material = 0x7f070011;
    /**
     * The radio pair repeats the layout of the check pair, sitting at 0x7f070013 and 0x7f070014
     * just past the unnamed 0x7f070012; each ID still has to be read from its own field.
     */
    public final static int abc_btn_radio_to_on_mtrl_000 = 0x7f070013;
    public final static int abc_btn_radio_to_on_mtrl_015 = 0x7f070014;
    /**
     * Here the suffixes _00001 and _00012 differ by 11 while the values 0x7f070015 and 0x7f070016
     * differ by 1, another case where the number in a name says nothing about its ID.
     */
    public final static int abc_btn_switch_to_on_mtrl_00001 = 0x7f070015;
    public final static int abc_btn_switch_to_on_mtrl_00012 = 0x7f070016;
    public final static int abc_cab_background_internal_bg = 0x7f070017;
    public final static int abc_cab_background_top_material = 0x7f070018;
    public final static int abc_cab_background_top_mtrl_alpha = 0x7f070019;
    public final static int abc_control_background_material = 0x7f07001a;
    public final static int abc_dialog_material_background = 0x7f07001b;
    public final static int abc_edit_text_material = 0x7f07001c;
    public final static int abc_ic_ab_back_material = 0x7f07001d;
    public final static int abc_ic_arrow_drop_right_black_24dp = 0x7f07001e;
    public final static int abc_ic_clear_material = 0x7f07001f;
    public final static int abc_ic_commit_search_api_mtrl_alpha = 0x7f070020;
    public final static int abc_ic_go_search_api_material = 0x7f070021;
    public final static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070022;
    public final static int abc_ic_menu_cut_mtrl_alpha = 0x7f070023;
    public final static int abc_ic_menu_overflow_material = 0x7f070024;
    public final static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070025;
    public final static int abc_ic_menu_selectall_mtrl_alpha = 0x7f070026;
    public final static int abc_ic_menu_share_mtrl_alpha = 0x7f070027;
    public final static int abc_ic_search_api_material = 0x7f070028;
    public final static int abc_ic_voice_search_api_material = 0x7f070029;
    /**
     * Each holo dark and light pair in this run sits on adjacent values with light one above dark,
     * as in 0x7f07002a and 0x7f07002b here, or 0x7f070036 and 0x7f070037 further down. That is how
     * the values happen to fall, not a rule other code may use, so read the named field rather
     * than adding one to a dark ID.
     */
    public final static int abc_item_background_holo_dark = 0x7f07002a;
    public final static int abc_item_background_holo_light = 0x7f07002b;
    public final static int abc_list_divider_material = 0x7f07002c;
    public final static int abc_list_divider_mtrl_alpha = 0x7f07002d;
    public final static int abc_list_focused_holo = 0x7f07002e;
    public final static int abc_list_longpressed_holo = 0x7f07002f;
    public final static int abc_list_pressed_holo_dark = 0x7f070030;
    public final static int abc_list_pressed_holo_light = 0x7f070031;
    public final static int abc_list_selector_background_transition_holo_dark = 0x7f070032;
    public final static int abc_list_selector_background_transition_holo_light = 0x7f070033;
    public final static int abc_list_selector_disabled_holo_dark = 0x7f070034;
    public final static int abc_list_selector_disabled_holo_light = 0x7f070035;
    public final static int abc_list_selector_holo_dark = 0x7f070036;
    public final static int abc_list_selector_holo_light = 0x7f070037;
    public final static int abc_menu_hardkey_panel_mtrl_mult = 0x7f070038;
    public final static int abc_popup_background_mtrl_mult = 0x7f070039;
    public final static int abc_ratingbar_indicator_material = 0x7f07003a;
    public final static int abc_ratingbar_material = 0x7f07003b;
    public final static int abc_ratingbar_small_material = 0x7f07003c;
    public final static int abc_scrubber_control_off_mtrl_alpha = 0x7f07003d;
    public final static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003e;
    public final static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003f;
    public final static int abc_scrubber_primary_mtrl_alpha = 0x7f070040;
    public final static int abc_scrubber_track_mtrl_alpha = 0x7f070041;
    public final static int abc_seekbar_thumb_material = 0x7f070042;
    public final static int abc_seekbar_tick_mark_material = 0x7f070043;
    public final static int abc_seekbar_track_material = 0x7f070044;
    public final static int abc_spinner_mtrl_am_alpha = 0x7f070045;
    public final static int abc_spinner_textfield_background_material = 0x7f070046;
    public final static int abc_switch_thumb_material = 0x7f070049;
    public final static int abc_switch_track_mtrl_alpha = 0x7f07004a;
    public final static int abc_tab_indicator_material = 0x7f07004b;
    public final static int abc_tab_indicator_mtrl_alpha = 0x7f07004c;
    public final static int abc_text_cursor_material = 0x7f07004d;
    public final static int abc_textfield_activated_mtrl_alpha = 0x7f070051;
    public final static int abc_textfield_default_mtrl_alpha = 0x7f070052;
    public final static int abc_textfield_search_activated_mtrl_alpha = 0x7f070053;
    public final static int abc_textfield_search_default_mtrl_alpha = 0x7f070054;
    public final static int abc_textfield_search_material = 0x7f070055;
    public final static int abc_vector_test = 0x7f070056;

    /**
     * The next named value after 0x7f070056 is 0x7f0700b0, leaving the 89 values 0x7f070057 to
     * 0x7f0700af without a field. fun_btn_bg_creative and fun_ks_ad_logo then take the adjacent
     * values 0x7f0700b0 and 0x7f0700b1.
     */
    public final static int fun_btn_bg_creative = 0x7f0700b0;
    public final static int fun_ks_ad_logo = 0x7f0700b1;

    /**
     * These two names start with kasd_, not the ksad_ used by the fields below, and Java matches
     * field names only character for character, so references must use this spelling. Their values
     * 0x7f0700e4 and 0x7f0700e5 follow a gap of 50 unnamed values, 0x7f0700b2 to 0x7f0700e3. They
     * sort ahead of ksad_ because a comes before s.
     */
    public final static int kasd_news_detail_expand_icon = 0x7f0700e4;
    public final static int kasd_news_more_icon = 0x7f0700e5;

    /**
     * The ksad_ run begins at 0x7f0700e9, four values past kasd_news_more_icon at 0x7f0700e5, so
     * 0x7f0700e6 to 0x7f0700e8 have no field. Inside the run 0x7f0700ed is also unnamed, between
     * ksad_ad_hand at 0x7f0700ec and ksad_api_default_app_icon at 0x7f0700ee.
     */
    public final static int ksad_ad_dislike_bottom = 0x7f0700e9;
    public final static int ksad_ad_dislike_gray = 0x7f0700ea;
    public final static int ksad_ad_dislike_white = 0x7f0700eb;
    public final static int ksad_ad_hand = 0x7f0700ec;
    public final static int ksad_api_default_app_icon = 0x7f0700ee;
    public final static int ksad_arrow_left = 0x7f0700ef;
    public final static int ksad_author_icon_bg = 0x7f0700f0;
    public final static int ksad_author_live_tip = 0x7f0700f1;
    public final static int ksad_blur_def_bg = 0x7f0700f2;
    public final static int ksad_bottom_ad_tag_icon = 0x7f0700f3;
    public final static int ksad_bottom_adtag_bg = 0x7f0700f4;
    public final static int ksad_btn_arrow_gray = 0x7f0700f5;
    public final static int ksad_btn_arrow_light = 0x7f0700f6;
    public final static int ksad_click_wave_bg = 0x7f0700f7;
    /**
     * Night variants do not follow one naming pattern. Here the word sits before the last part, as
     * in ksad_comment_bottom_ad_night_bg at 0x7f0700f9, while the close image puts _night at the
     * end, at 0x7f0700fb. A night name therefore cannot be built by appending _night to a base
     * name; each variant has its own field.
     */
    public final static int ksad_comment_bottom_ad_bg = 0x7f0700f8;
    public final static int ksad_comment_bottom_ad_night_bg = 0x7f0700f9;
    public final static int ksad_comment_bottom_ad_panel_close_img = 0x7f0700fa;
    public final static int ksad_comment_bottom_ad_panel_close_img_night = 0x7f0700fb;
    public final static int ksad_comment_bottom_link_btn_bg = 0x7f0700fc;
    public final static int ksad_compliance_view_bg = 0x7f0700fd;
    public final static int ksad_compliance_white_bg = 0x7f0700fe;
    public final static int ksad_content_ad_dislike_bottom = 0x7f0700ff;
    public final static int ksad_content_alliance_detail_bottom_bg = 0x7f070100;
    public final static int ksad_content_bottom_bg = 0x7f070101;
    public final static int ksad_content_bottom_ec_red = 0x7f070102;
    public final static int ksad_content_detail_wallpaper_enter_bg = 0x7f070103;
    public final static int ksad_content_draw_force_look_icon = 0x7f070104;

    /**
     * Values run on from 0x7f070104 on the field above to 0x7f070105 here, so the blank line
     * before this field groups names for reading only and marks no break in numbering. The run
     * continues without a hole through 0x7f07014a.
     */
    public final static int ksad_content_feed_home_item_bg = 0x7f070105;
    public final static int ksad_content_feed_item_close = 0x7f070106;
    public final static int ksad_content_feed_item_close_night = 0x7f070107;
    public final static int ksad_content_feed_item_video_bottom_bg = 0x7f070108;
    public final static int ksad_content_feed_item_video_dislike_img = 0x7f070109;
    public final static int ksad_content_feed_item_video_title_bg = 0x7f07010a;
    public final static int ksad_content_feed_play = 0x7f07010b;
    public final static int ksad_content_feed_right_arrow = 0x7f07010c;
    public final static int ksad_content_logo_bg = 0x7f07010d;
    public final static int ksad_content_more_report_dislike_content_item_bg = 0x7f07010e;
    public final static int ksad_content_more_report_dislike_content_item_bg_night = 0x7f07010f;
    public final static int ksad_content_navi_back = 0x7f070110;
    public final static int ksad_content_network_error = 0x7f070111;
    /**
     * The app and h5 convert icons form two parallel trios, 0x7f070112 to 0x7f070114 and
     * 0x7f070115 to 0x7f070117, so each h5 value here equals its app counterpart plus 3. That is
     * an observed offset, not a rule to compute with.
     */
    public final static int ksad_convert_app_icon_blank = 0x7f070112;
    public final static int ksad_convert_app_icon_white = 0x7f070113;
    public final static int ksad_convert_app_small_icon_blue = 0x7f070114;
    public final static int ksad_convert_h5_icon_blank = 0x7f070115;
    public final static int ksad_convert_h5_icon_white = 0x7f070116;
    public final static int ksad_convert_h5_small_icon_blue = 0x7f070117;
    public final static int ksad_coupon_dialog_action_btn_bg = 0x7f070118;
    public final static int ksad_coupon_dialog_bg = 0x7f070119;
    public final static int ksad_coupon_entry_close_img = 0x7f07011a;
    public final static int ksad_default_ad_author_icon = 0x7f07011b;
    public final static int ksad_default_app_icon = 0x7f07011c;
    /**
     * The left and right dialog button fields are not adjacent. ksad_dialog_panel_bg sorts between
     * them and takes 0x7f07011e, leaving left at 0x7f07011d and right at 0x7f07011f.
     */
    public final static int ksad_dialog_left_button_bg = 0x7f07011d;
    public final static int ksad_dialog_panel_bg = 0x7f07011e;
    public final static int ksad_dialog_right_button_bg = 0x7f07011f;
    public final static int ksad_download_progress_mask_bg = 0x7f070120;
    public final static int ksad_draw_bottom_bg = 0x7f070121;
    public final static int ksad_draw_card_close = 0x7f070122;
    public final static int ksad_draw_card_white_bg = 0x7f070123;
    public final static int ksad_draw_concert_light_bg = 0x7f070124;
    public final static int ksad_draw_convert_light_press = 0x7f070125;
    public final static int ksad_draw_convert_light_unpress = 0x7f070126;
    public final static int ksad_draw_convert_normal_bg = 0x7f070127;
    public final static int ksad_draw_download_progress = 0x7f070128;
    public final static int ksad_draw_force_look_bg = 0x7f070129;
    public final static int ksad_edittext_background = 0x7f07012a;
    public final static int ksad_emotion_loading = 0x7f07012b;
    public final static int ksad_enter_5_like = 0x7f07012c;
    public final static int ksad_entry_5_video_bg = 0x7f07012d;
    public final static int ksad_entry_arrow = 0x7f07012e;
    public final static int ksad_entry_bg_ad_bottom = 0x7f07012f;
    /**
     * Black and gray entry backgrounds each form a trio of base, _pressed and _selector on
     * consecutive values, 0x7f070130 to 0x7f070132 and 0x7f070133 to 0x7f070135. The _selector
     * field is its own ID and is not derived from the other two.
     */
    public final static int ksad_entry_bg_black = 0x7f070130;
    public final static int ksad_entry_bg_black_pressed = 0x7f070131;
    public final static int ksad_entry_bg_black_selector = 0x7f070132;
    public final static int ksad_entry_bg_gray = 0x7f070133;
    public final static int ksad_entry_bg_gray_pressed = 0x7f070134;
    public final static int ksad_entry_bg_gray_selector = 0x7f070135;
    public final static int ksad_entry_duration_bg = 0x7f070136;
    public final static int ksad_entry_item_ad_button_bg = 0x7f070137;
    public final static int ksad_entry_item_ad_button_bg_selector = 0x7f070138;
    public final static int ksad_entry_item_ad_button_focus_bg = 0x7f070139;
    public final static int ksad_entry_item_ad_button_focus_pressed_bg = 0x7f07013a;
    public final static int ksad_entry_like = 0x7f07013b;
    public final static int ksad_entry_lookmore_black_bg = 0x7f07013c;
    public final static int ksad_entry_play = 0x7f07013d;
    public final static int ksad_entry_play_pressed = 0x7f07013e;
    public final static int ksad_entry_play_selector = 0x7f07013f;
    public final static int ksad_entrybig_play = 0x7f070140;
    public final static int ksad_entrybig_play_pressed = 0x7f070141;
    public final static int ksad_entrybig_play_selector = 0x7f070142;
    /**
     * ksad_entryitem4_play and ksad_entryitem5_play, at 0x7f070143 and 0x7f070144, sort ahead of
     * ksad_entryitem_top_bg because digits come before _ in ASCII.
     */
    public final static int ksad_entryitem4_play = 0x7f070143;
    public final static int ksad_entryitem5_play = 0x7f070144;
    public final static int ksad_entryitem_top_bg = 0x7f070145;
    public final static int ksad_entrytitle_arrow = 0x7f070146;
    public final static int ksad_entrytitle_arrow_night = 0x7f070147;
    public final static int ksad_feed_app_download_before_bg = 0x7f070148;
    public final static int ksad_feed_download_progress = 0x7f070149;
    public final static int ksad_feed_immerse_image_bg = 0x7f07014a;
    /**
     * ksad_feed_item_cover_bg is 0x7f07014c, two above ksad_feed_immerse_image_bg, so 0x7f07014b
     * is unnamed; this is the first hole since 0x7f0700ed.
     */
    public final static int ksad_feed_item_cover_bg = 0x7f07014c;
    public final static int ksad_feed_item_cover_bg_night = 0x7f07014d;
    public final static int ksad_feed_item_cover_large_bg = 0x7f07014e;
    public final static int ksad_feed_item_cover_large_bg_night = 0x7f07014f;
    public final static int ksad_feed_item_cover_small_bg = 0x7f070150;
    public final static int ksad_feed_item_cover_small_bg_night = 0x7f070151;
    public final static int ksad_feed_item_covert_btn_finish_bg = 0x7f070152;
    public final static int ksad_feed_item_covert_btn_finish_normal_bg = 0x7f070153;
    public final static int ksad_feed_item_covert_btn_finish_selected_bg = 0x7f070154;
    /**
     * In the idle button group each _night field is one above its day field: 0x7f070155 and
     * 0x7f070156, 0x7f070157 and 0x7f070158, 0x7f070159 and 0x7f07015a. The finish group above has
     * no _night field at all.
     */
    public final static int ksad_feed_item_covert_btn_idle_bg = 0x7f070155;
    public final static int ksad_feed_item_covert_btn_idle_bg_night = 0x7f070156;
    public final static int ksad_feed_item_covert_btn_idle_normal_bg = 0x7f070157;
    public final static int ksad_feed_item_covert_btn_idle_normal_bg_night = 0x7f070158;
    public final static int ksad_feed_item_covert_btn_idle_selected_bg = 0x7f070159;
    public final static int ksad_feed_item_covert_btn_idle_selected_bg_night = 0x7f07015a;
    public final static int ksad_feed_item_single_large_covert_btn_bg = 0x7f07015b;
    public final static int ksad_feed_item_single_large_covert_btn_normal_bg = 0x7f07015c;
    public final static int ksad_feed_item_single_large_covert_btn_selected_bg = 0x7f07015d;
    /**
     * Two unnamed values bracket the wallpaper like fields: 0x7f07015e sits before them, and
     * 0x7f070162 comes after them, before ksad_feedback_submit_btn_gb at 0x7f070163.
     */
    public final static int ksad_feed_wallpaper_like_selected = 0x7f07015f;
    public final static int ksad_feed_wallpaper_like_unselected = 0x7f070160;
    public final static int ksad_feed_wallpaper_video_like_item = 0x7f070161;
    public final static int ksad_feedback_submit_btn_gb = 0x7f070163;
    public final static int ksad_feedback_submit_btn_gb_pressed = 0x7f070164;
    public final static int ksad_feedback_submit_btn_gb_selector = 0x7f070165;
    public final static int ksad_func_button_media_share = 0x7f070166;
    public final static int ksad_func_button_media_share_night = 0x7f070167;
    public final static int ksad_func_button_photo_author_shield = 0x7f070168;
    public final static int ksad_func_button_photo_author_shield_night = 0x7f070169;
    public final static int ksad_func_button_photo_report_dislike = 0x7f07016a;
    public final static int ksad_func_button_photo_report_dislike_night = 0x7f07016b;
    public final static int ksad_func_button_photo_report_dislike_panel_close = 0x7f07016c;
    public final static int ksad_func_button_photo_report_dislike_panel_close_night = 0x7f07016d;
    /**
     * ksad_func_button_photo_share_2 at 0x7f07016e is followed by
     * ksad_func_button_photo_share_night at 0x7f07016f. Removing _night from the latter gives
     * ksad_func_button_photo_share, which has no field here, so a day name cannot be derived from
     * a night name.
     */
    public final static int ksad_func_button_photo_share_2 = 0x7f07016e;
    public final static int ksad_func_button_photo_share_night = 0x7f07016f;
    public final static int ksad_home_banner_ad_link_btn = 0x7f070170;
    public final static int ksad_home_banner_bg = 0x7f070171;
    public final static int ksad_home_banner_close_img = 0x7f070172;
    public final static int ksad_home_feed_item_like_icon = 0x7f070173;
    public final static int ksad_home_tab_color = 0x7f070174;
    public final static int ksad_horizontal_back_btn = 0x7f070175;
    public final static int ksad_horizontal_detail_bottom_bg = 0x7f070176;
    public final static int ksad_horizontal_detail_item_video_watch_item = 0x7f070177;
    public final static int ksad_horizontal_detail_kuaikandian_water_mark = 0x7f070178;
    public final static int ksad_horizontal_detail_related_cover_bg = 0x7f070179;
    public final static int ksad_horizontal_detail_top_bg = 0x7f07017a;
    public final static int ksad_horizontal_detail_video_bottom_progress_thumb = 0x7f07017b;
    public final static int ksad_horizontal_detail_video_error_btn_bg = 0x7f07017c;
    public final static int ksad_horizontal_detail_video_feed_divider_bg = 0x7f07017d;
    public final static int ksad_horizontal_detail_video_pause_img = 0x7f07017e;
    public final static int ksad_horizontal_detail_video_play_img = 0x7f07017f;
    public final static int ksad_horizontal_detail_video_progress_bg = 0x7f070180;
    public final static int ksad_horizontal_detail_video_related_arrow = 0x7f070181;
    public final static int ksad_horizontal_detail_video_related_divider_bg = 0x7f070182;
    public final static int ksad_horizontal_detail_video_replay_img = 0x7f070183;
    public final static int ksad_horizontal_feed_item_video_like_item_like = 0x7f070184;
    public final static int ksad_horizontal_feed_item_video_like_item_unlike = 0x7f070185;
    public final static int ksad_horizontal_feed_item_video_watch_item = 0x7f070186;
    public final static int ksad_horizontal_feed_news_divider_bg = 0x7f070187;
    public final static int ksad_horizontal_feed_video_pause_img = 0x7f070188;
    public final static int ksad_horizontal_feed_video_play_img = 0x7f070189;
    public final static int ksad_horizontal_video_like_item = 0x7f07018a;
    /**
     * ASCII order decides the sequence, and in it _ comes before lowercase letters. Every ksad_ic_
     * name therefore sorts, and is numbered, below ksad_icon_ad_logo at 0x7f070199, just as the
     * ksad_feed_ names come before ksad_feedback_ above.
     */
    public final static int ksad_ic_ad_logo_weak = 0x7f07018b;
    public final static int ksad_ic_arrow_right = 0x7f07018c;
    public final static int ksad_ic_arrow_right_main_color = 0x7f07018d;
    public final static int ksad_ic_clock = 0x7f07018e;
    public final static int ksad_ic_clock_grey = 0x7f07018f;
    public final static int ksad_ic_default_user_avatar = 0x7f070190;
    public final static int ksad_ic_fire = 0x7f070191;
    public final static int ksad_ic_reflux_recommend = 0x7f070192;
    public final static int ksad_ic_relate_vide_play = 0x7f070193;
    public final static int ksad_ic_rotate_line = 0x7f070194;
    public final static int ksad_ic_rotate_phone = 0x7f070195;
    public final static int ksad_ic_shake_hand = 0x7f070196;
    public final static int ksad_ic_shake_phone = 0x7f070197;
    public final static int ksad_ic_shopping = 0x7f070198;
    public final static int ksad_icon_ad_logo = 0x7f070199;
    public final static int ksad_icon_auto_close = 0x7f07019a;
    /**
     * 0x7f07019b and 0x7f07019c have no field; ksad_icon_auto_close is 0x7f07019a and
     * ksad_install_dialog_bg resumes at 0x7f07019d.
     */
    public final static int ksad_install_dialog_bg = 0x7f07019d;
    public final static int ksad_install_tips_bg = 0x7f07019e;
    public final static int ksad_install_tips_bottom_bg = 0x7f07019f;
    public final static int ksad_install_tips_btn_install_bg = 0x7f0701a0;
    public final static int ksad_install_tips_btn_install_bottom_bg = 0x7f0701a1;
    public final static int ksad_install_tips_ic_close = 0x7f0701a2;
    /**
     * The interstitial fields skip twice. 0x7f0701a3 and 0x7f0701a4 come before this one, and four
     * values, 0x7f0701aa to 0x7f0701ad, lie between ksad_interstitial_close and
     * ksad_interstitial_intercept_dialog_bg.
     */
    public final static int ksad_interstitial_actionbar_app_progress = 0x7f0701a5;
    public final static int ksad_interstitial_btn_bg = 0x7f0701a6;
    public final static int ksad_interstitial_btn_voice = 0x7f0701a7;
    public final static int ksad_interstitial_btn_watch_continue_bg = 0x7f0701a8;
    public final static int ksad_interstitial_close = 0x7f0701a9;
    public final static int ksad_interstitial_intercept_dialog_bg = 0x7f0701ae;
    public final static int ksad_interstitial_left_arrow = 0x7f0701af;
    public final static int ksad_interstitial_left_slide_bg = 0x7f0701b0;
    public final static int ksad_interstitial_mute = 0x7f0701b1;
    public final static int ksad_interstitial_playable_timer_bg = 0x7f0701b2;
    public final static int ksad_interstitial_right_arrow = 0x7f0701b3;
    public final static int ksad_interstitial_right_slide_bg = 0x7f0701b4;
    public final static int ksad_interstitial_toast_bg = 0x7f0701b5;
    public final static int ksad_interstitial_toast_logo = 0x7f0701b6;
    public final static int ksad_interstitial_unmute = 0x7f0701b7;
    public final static int ksad_interstitial_video_play = 0x7f0701b8;
    public final static int ksad_jinniu_light_sweep = 0x7f0701b9;
    /**
     * The doubled ksad_ksad_ prefix is part of these three names and sorts them after
     * ksad_jinniu_light_sweep at 0x7f0701b9; references must repeat it exactly.
     */
    public final static int ksad_ksad_reward_btn_blue_bg = 0x7f0701ba;
    public final static int ksad_ksad_reward_follow_btn_follow_bg = 0x7f0701bb;
    public final static int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 0x7f0701bc;
    public final static int ksad_live_icon_corner_badge_bg = 0x7f0701bd;
    public final static int ksad_live_top_back = 0x7f0701be;
    public final static int ksad_loading_btn_bg = 0x7f0701bf;
    public final static int ksad_loading_entry = 0x7f0701c0;
    public final static int ksad_login_back = 0x7f0701c1;
    /**
     * 0x7f0701c2 is unnamed, between ksad_login_back at 0x7f0701c1 and ksad_logo_gray at
     * 0x7f0701c3.
     */
    public final static int ksad_logo_gray = 0x7f0701c3;
    public final static int ksad_logo_white = 0x7f0701c4;
    public final static int ksad_look_related_close_btn = 0x7f0701c5;
    public final static int ksad_main_color_card_bg = 0x7f0701c6;
    public final static int ksad_message_toast_2_bg = 0x7f0701c7;
    public final static int ksad_message_toast_bg = 0x7f0701c8;
    public final static int ksad_native_video_duration_bg = 0x7f0701c9;
    public final static int ksad_nav_btn_back_white_normal = 0x7f0701ca;
    public final static int ksad_nav_btn_back_white_shadow = 0x7f0701cb;
    public final static int ksad_nav_btn_more_white_normal = 0x7f0701cc;
    public final static int ksad_nav_btn_more_white_shadow = 0x7f0701cd;
    public final static int ksad_navi_back_selector = 0x7f0701ce;
    public final static int ksad_navi_close_selector = 0x7f0701cf;
    public final static int ksad_navigation_back = 0x7f0701d0;
    public final static int ksad_navigation_back_pressed = 0x7f0701d1;
    public final static int ksad_navigation_close = 0x7f0701d2;
    public final static int ksad_navigation_close_pressed = 0x7f0701d3;
    public final static int ksad_new_goods_discount_bg = 0x7f0701d4;
    public final static int ksad_news_back_icon = 0x7f0701d5;
    public final static int ksad_news_detail_expand_bg = 0x7f0701d6;
    public final static int ksad_news_web_expand_bg = 0x7f0701d7;
    /**
     * The checked and unchecked control button backgrounds sit on adjacent values 0x7f0701d8 and
     * 0x7f0701d9. Which one applies is decided by code reading these fields, not by anything in
     * this class.
     */
    public final static int ksad_notification_control_btn_bg_checked = 0x7f0701d8;
    public final static int ksad_notification_control_btn_bg_unchecked = 0x7f0701d9;
    public final static int ksad_notification_default_icon = 0x7f0701da;
    public final static int ksad_notification_install_bg = 0x7f0701db;
    public final static int ksad_notification_progress = 0x7f0701dc;
    public final static int ksad_notification_small_icon = 0x7f0701dd;
    public final static int ksad_page_close = 0x7f0701de;
    public final static int ksad_page_loading_error_retry_dark_bg = 0x7f0701df;
    public final static int ksad_page_loading_error_retry_light_bg = 0x7f0701e0;
    public final static int ksad_page_loading_network_error = 0x7f0701e1;
    public final static int ksad_patch_ad_actionbar_bg = 0x7f0701e2;
    public final static int ksad_patch_ad_close_btn = 0x7f0701e3;
    /**
     * The three goods source fields take consecutive values 0x7f0701e4 to 0x7f0701e6. Their
     * suffixes are used as they stand and sort jd before kwai before tb.
     */
    public final static int ksad_patch_goods_source_jd = 0x7f0701e4;
    public final static int ksad_patch_goods_source_kwai = 0x7f0701e5;
    public final static int ksad_patch_goods_source_tb = 0x7f0701e6;
    public final static int ksad_photo_bottom_ec_text_bg = 0x7f0701e7;
    public final static int ksad_photo_bottom_panel_bg = 0x7f0701e8;
    public final static int ksad_photo_bottom_panel_night_bg = 0x7f0701e9;
    public final static int ksad_photo_comment_ad_item_link_img = 0x7f0701ea;
    public final static int ksad_photo_comment_ad_item_link_img_night = 0x7f0701eb;
    public final static int ksad_photo_comment_button_2 = 0x7f0701ec;
    public final static int ksad_photo_comment_item_self = 0x7f0701ed;
    public final static int ksad_photo_comment_like_button_2_normal = 0x7f0701ee;
    public final static int ksad_photo_comment_like_button_2_selected = 0x7f0701ef;
    public final static int ksad_photo_comment_list_panel_close_btn_night = 0x7f0701f0;
    public final static int ksad_photo_comment_list_panel_close_btn_normal = 0x7f0701f1;
    public final static int ksad_photo_default_author_icon = 0x7f0701f2;
    public final static int ksad_photo_default_author_icon_2 = 0x7f0701f3;
    public final static int ksad_photo_detail_top_mask_bg = 0x7f0701f4;
    public final static int ksad_photo_hot_enter_label = 0x7f0701f5;
    public final static int ksad_photo_like_button_2_normal = 0x7f0701f6;
    public final static int ksad_photo_like_button_2_selected = 0x7f0701f7;
    public final static int ksad_photo_look_related_bottom_button = 0x7f0701f8;
    public final static int ksad_photo_more_button_2_bg = 0x7f0701f9;
    public final static int ksad_photo_related_cover_bg = 0x7f0701fa;
    public final static int ksad_photo_video_play_icon = 0x7f0701fb;
    public final static int ksad_photo_video_play_icon_2 = 0x7f0701fc;
    public final static int ksad_play_again_dialog_img = 0x7f0701fd;
    public final static int ksad_play_again_dialog_img_bg = 0x7f0701fe;
    public final static int ksad_playable_pre_tips_bg = 0x7f0701ff;
    public final static int ksad_profile_author_icon = 0x7f070200;
    public final static int ksad_profile_author_shield_image = 0x7f070201;
    public final static int ksad_profile_like_icon = 0x7f070202;
    public final static int ksad_profile_nav_btn_back_shadow = 0x7f070203;
    public final static int ksad_profile_nav_btn_back_white = 0x7f070204;
    public final static int ksad_profile_nav_btn_more_shadow = 0x7f070205;
    public final static int ksad_profile_nav_btn_more_white = 0x7f070206;
    public final static int ksad_profile_shield_relief_btn_bg = 0x7f070207;
    public final static int ksad_profile_watched_icon = 0x7f070208;
    public final static int ksad_progress_panel_bg = 0x7f070209;
    public final static int ksad_realted_video_cover_bg = 0x7f07020a;
    public final static int ksad_related_item_bottom_bg = 0x7f07020b;
    public final static int ksad_related_panel_bg = 0x7f07020c;
    public final static int ksad_reward_apk_stars_divider = 0x7f07020d;
    public final static int ksad_reward_apk_tags_divider = 0x7f07020e;
    public final static int ksad_reward_call_bg = 0x7f07020f;
    public final static int ksad_reward_card_bg = 0x7f070210;
    public final static int ksad_reward_card_close = 0x7f070211;
    public final static int ksad_reward_card_tag_bg = 0x7f070212;
    public final static int ksad_reward_card_tag_white_bg = 0x7f070213;
    public final static int ksad_reward_deep_task_icon_bg = 0x7f070214;
    public final static int ksad_reward_deep_task_view_bg = 0x7f070215;
    public final static int ksad_reward_dialog_image = 0x7f070216;
    public final static int ksad_reward_follow_add = 0x7f070217;
    public final static int ksad_reward_follow_arrow_down = 0x7f070218;
    public final static int ksad_reward_gift = 0x7f070219;
    public final static int ksad_reward_install_btn_bg = 0x7f07021a;
    public final static int ksad_reward_jinniu_close = 0x7f07021b;
    public final static int ksad_reward_live_action_bottom_bg = 0x7f07021c;
    public final static int ksad_reward_live_app_download_bg = 0x7f07021d;
    public final static int ksad_reward_live_download_progress = 0x7f07021e;
    public final static int ksad_reward_live_end_bottom_action_btn_bg = 0x7f07021f;
    public final static int ksad_reward_live_end_bottom_bg = 0x7f070220;

    /**
     * ksad_reward_live_end_bottom_bg ends the run above at 0x7f070220, and this field continues at
     * 0x7f070221, so the blank line marks no gap in values.
     */
    public final static int ksad_reward_live_end_bottom_des_btn_bg = 0x7f070221;
    public final static int ksad_reward_open_land_page_time_bg = 0x7f070222;
    public final static int ksad_reward_order_card_coupon_divider = 0x7f070223;
    public final static int ksad_reward_origrin_live_actionbar_bg = 0x7f070224;
    public final static int ksad_reward_origrin_live_button_bg = 0x7f070225;
    public final static int ksad_reward_preload = 0x7f070226;

    /**
     * ksad_reward_preload is 0x7f070226 and ksad_reward_red_right_arrow is 0x7f070229, so
     * 0x7f070227 and 0x7f070228 carry no field. The blank line above matches that hole, but the
     * one before ksad_reward_step_big_icon_forground does not, since 0x7f07022b and 0x7f07022c are
     * adjacent.
     */
    public final static int ksad_reward_red_right_arrow = 0x7f070229;
    public final static int ksad_reward_reflux_recommand = 0x7f07022a;
    public final static int ksad_reward_reflux_title_close = 0x7f07022b;

    public final static int ksad_reward_step_big_icon_forground = 0x7f07022c;
    public final static int ksad_reward_step_icon_bg_unchecked = 0x7f07022d;
    public final static int ksad_reward_step_icon_checked = 0x7f07022e;
    public final static int ksad_reward_task_dialog_bg = 0x7f07022f;
    public final static int ksad_round_light = 0x7f070230;
    /**
     * Declared without an initializer, this blank final is not a compile-time constant. Java reads
     * it from this class at run time instead of copying it into callers, it cannot be used as a
     * switch case label, and the first read starts initialization of R$drawable. Its value, set in
     * the static block below, is 0x7f070231. That fills the hole between ksad_round_light at
     * 0x7f070230 and ksad_seekbar_btn_slider at 0x7f070232, so ascending order holds here too.
     */
    public final static int ksad_sdk_logo;
    public final static int ksad_seekbar_btn_slider = 0x7f070232;
    public final static int ksad_seekbar_btn_slider_gray = 0x7f070233;
    public final static int ksad_shake_center_bg = 0x7f070234;
    public final static int ksad_shake_layout_bg = 0x7f070235;
    public final static int ksad_shake_tips_bg = 0x7f070236;
    public final static int ksad_shake_tips_icon_bg = 0x7f070237;
    public final static int ksad_skip_view_bg = 0x7f070238;
    public final static int ksad_slide_profile_corner_left_bottom = 0x7f070239;
    public final static int ksad_slide_profile_corner_left_top = 0x7f07023a;
    public final static int ksad_slide_profile_corner_right_bottom = 0x7f07023b;
    public final static int ksad_slide_profile_corner_right_top = 0x7f07023c;
    public final static int ksad_slide_profile_item_bg = 0x7f07023d;
    public final static int ksad_slide_profile_item_bg_normal = 0x7f07023e;
    public final static int ksad_slide_profile_item_bg_selected = 0x7f07023f;
    public final static int ksad_slide_profile_item_play_icon = 0x7f070240;
    public final static int ksad_slide_profile_pause = 0x7f070241;
    public final static int ksad_slide_profile_play = 0x7f070242;
    public final static int ksad_splash_actionbar_bg = 0x7f070243;
    public final static int ksad_splash_bg_slide = 0x7f070244;
    /**
     * Five values, 0x7f070245 to 0x7f070249, have no field between ksad_splash_bg_slide and this
     * field.
     */
    public final static int ksad_splash_float_white_bg = 0x7f07024a;
    public final static int ksad_splash_hand = 0x7f07024b;
    /**
     * The four hand corner fields take consecutive values 0x7f07024c to 0x7f07024f in lb, lt, rb,
     * rt order, one above ksad_splash_hand at 0x7f07024b.
     */
    public final static int ksad_splash_hand_lb = 0x7f07024c;
    public final static int ksad_splash_hand_lt = 0x7f07024d;
    public final static int ksad_splash_hand_rb = 0x7f07024e;
    public final static int ksad_splash_hand_rt = 0x7f07024f;
    public final static int ksad_splash_logo = 0x7f070250;
    public final static int ksad_splash_logo_bg = 0x7f070251;
    public final static int ksad_splash_mute = 0x7f070252;
    public final static int ksad_splash_mute_pressed = 0x7f070253;
    public final static int ksad_splash_side_bg = 0x7f070254;
    public final static int ksad_splash_sound_selector = 0x7f070255;
    public final static int ksad_splash_unmute = 0x7f070256;
    public final static int ksad_splash_unmute_pressed = 0x7f070257;
    public final static int ksad_splash_vplus_close = 0x7f070258;
    /**
     * 0x7f070259 is unnamed; ksad_splash_vplus_close is 0x7f070258 and the star fields start at
     * 0x7f07025a.
     */
    public final static int ksad_star_checked = 0x7f07025a;
    public final static int ksad_star_half = 0x7f07025b;
    public final static int ksad_star_unchecked = 0x7f07025c;
    public final static int ksad_stay_dialog_bg = 0x7f07025d;
    public final static int ksad_stay_dialog_close = 0x7f07025e;
    public final static int ksad_stay_dialog_header = 0x7f07025f;
    public final static int ksad_stay_dialog_positive_btn_bg = 0x7f070260;
    public final static int ksad_stay_dialog_right_arrow = 0x7f070261;
    public final static int ksad_tips_card_bg = 0x7f070262;
    public final static int ksad_toast_corner_bg = 0x7f070263;
    public final static int ksad_toast_text = 0x7f070264;
    /**
     * The trailing digits 1 to 3 line up with values 0x7f070265 to 0x7f070267 only by sequence, so
     * a digit is no index into these values.
     */
    public final static int ksad_trend_list_logo_1 = 0x7f070265;
    public final static int ksad_trend_list_logo_2 = 0x7f070266;
    public final static int ksad_trend_list_logo_3 = 0x7f070267;
    public final static int ksad_trend_list_panel_bg = 0x7f070268;
    public final static int ksad_trend_list_panel_close_button = 0x7f070269;
    public final static int ksad_trend_panel_item_cover_bg = 0x7f07026a;
    public final static int ksad_trend_title_bg = 0x7f07026b;
    public final static int ksad_trends_rolling_bg = 0x7f07026c;
    public final static int ksad_trends_rolling_up_arrow = 0x7f07026d;
    public final static int ksad_tube_channel_enter_icon = 0x7f07026e;
    public final static int ksad_tube_channel_enter_icon_dark = 0x7f07026f;
    public final static int ksad_tube_cover_bg = 0x7f070270;
    public final static int ksad_tube_enter_icon = 0x7f070271;
    public final static int ksad_tube_episode_cover_bg = 0x7f070272;
    public final static int ksad_tube_expand_arrow = 0x7f070273;
    /**
     * The tube fields have four holes: 0x7f070274 before ksad_tube_icon_back_black, 0x7f070277
     * after ksad_tube_item_cover_gradient, and 0x7f07027a and 0x7f07027b before
     * ksad_tube_pannel_bg.
     */
    public final static int ksad_tube_icon_back_black = 0x7f070275;
    public final static int ksad_tube_item_cover_gradient = 0x7f070276;
    public final static int ksad_tube_page_back_icon = 0x7f070278;
    public final static int ksad_tube_page_back_icon_dark = 0x7f070279;
    public final static int ksad_tube_pannel_bg = 0x7f07027c;
    public final static int ksad_tube_pannel_collapse_arrow = 0x7f07027d;
    public final static int ksad_tube_pannel_collapse_arrow_dark = 0x7f07027e;
    public final static int ksad_tube_pannel_enter_bg = 0x7f07027f;
    public final static int ksad_tube_pannel_item_view_count_icon = 0x7f070280;
    public final static int ksad_tube_pannel_item_view_count_icon_dark = 0x7f070281;
    public final static int ksad_tube_play_icon = 0x7f070282;

    /**
     * After ksad_tube_play_icon at 0x7f070282, four values, 0x7f070283 to 0x7f070286, have no
     * field.
     */
    public final static int ksad_universal_icon_closepanel_grey_s_normal = 0x7f070287;
    public final static int ksad_video_actionbar_app_progress = 0x7f070288;
    public final static int ksad_video_actionbar_cover_bg = 0x7f070289;
    public final static int ksad_video_actionbar_cover_normal = 0x7f07028a;
    public final static int ksad_video_actionbar_cover_pressed = 0x7f07028b;
    public final static int ksad_video_actionbar_h5_bg = 0x7f07028c;
    /**
     * The suffixes 12, 16 and 20 step by four while the values 0x7f07028d, 0x7f07028e and
     * 0x7f07028f step by one. ksad_video_play_165 and _176 below sit at 0x7f070293 and 0x7f070294.
     * In none of them does the number give the ID.
     */
    public final static int ksad_video_app_12_bg = 0x7f07028d;
    public final static int ksad_video_app_16_bg = 0x7f07028e;
    public final static int ksad_video_app_20_bg = 0x7f07028f;
    public final static int ksad_video_btn_bg = 0x7f070290;
    public final static int ksad_video_closedialog_bg = 0x7f070291;
    public final static int ksad_video_install_bg = 0x7f070292;
    public final static int ksad_video_play_165 = 0x7f070293;
    public final static int ksad_video_play_176 = 0x7f070294;
    public final static int ksad_video_player_back_btn = 0x7f070295;

    /**
     * The blank line above marks no gap: ksad_video_player_back_btn is 0x7f070295 and this field
     * is 0x7f070296. The same holds at the next blank line, from 0x7f07029c to 0x7f07029d.
     */
    public final static int ksad_video_player_exit_fullscreen_btn = 0x7f070296;
    public final static int ksad_video_player_fullscreen_btn = 0x7f070297;
    public final static int ksad_video_player_pause_btn = 0x7f070298;
    public final static int ksad_video_player_pause_center = 0x7f070299;
    public final static int ksad_video_player_play_btn = 0x7f07029a;
    public final static int ksad_video_progress = 0x7f07029b;
    public final static int ksad_video_progress_normal = 0x7f07029c;

    public final static int ksad_video_reward_deep_task_icon = 0x7f07029d;
    public final static int ksad_video_reward_icon = 0x7f07029e;
    public final static int ksad_video_seek_line = 0x7f07029f;
    public final static int ksad_video_skip_icon = 0x7f0702a0;
    public final static int ksad_video_sound_close = 0x7f0702a1;
    public final static int ksad_video_sound_open = 0x7f0702a2;
    public final static int ksad_video_sound_selector = 0x7f0702a3;
    public final static int ksad_wallpaper_icon = 0x7f0702a4;
    public final static int ksad_water_logo = 0x7f0702a5;
    public final static int ksad_web_exit_intercept_dialog_bg = 0x7f0702a6;
    public final static int ksad_web_exit_intercept_negative_btn_bg = 0x7f0702a7;
    public final static int ksad_web_exit_intercept_positive_btn_bg = 0x7f0702a8;
    /**
     * 0x7f0702a9 and 0x7f0702aa are unnamed, between ksad_web_exit_intercept_positive_btn_bg and
     * ksad_web_tip_bar_close_button.
     */
    public final static int ksad_web_tip_bar_close_button = 0x7f0702ab;
    public final static int ksad_webview_titlebar_back = 0x7f0702ac;
    /**
     * At 0x7f0702ad this is the last ksad_ field. ksad_webview_ follows ksad_web_ because _ comes
     * before v.
     */
    public final static int ksad_webview_titlebar_back_normal = 0x7f0702ad;

    /**
     * 34 values, 0x7f0702ae to 0x7f0702cf, lie without a field between the last ksad_ field and
     * this one. The notification and notify fields then run without a hole to 0x7f0702db.
     */
    public final static int notification_action_background = 0x7f0702d0;
    public final static int notification_bg = 0x7f0702d1;
    public final static int notification_bg_low = 0x7f0702d2;
    public final static int notification_bg_low_normal = 0x7f0702d3;
    public final static int notification_bg_low_pressed = 0x7f0702d4;
    public final static int notification_bg_normal = 0x7f0702d5;
    public final static int notification_bg_normal_pressed = 0x7f0702d6;
    public final static int notification_icon_background = 0x7f0702d7;
    public final static int notification_template_icon_bg = 0x7f0702d8;
    public final static int notification_template_icon_low_bg = 0x7f0702d9;
    public final static int notification_tile_bg = 0x7f0702da;
    public final static int notify_panel_notification_icon_bg = 0x7f0702db;
    /**
     * The tooltip pair follows a hole of 57 values, 0x7f0702dc to 0x7f070314, and 0x7f070316 is
     * the highest value in this class.
     */
    public final static int tooltip_frame_dark = 0x7f070315;
    public final static int tooltip_frame_light = 0x7f070316;

    static {
        // Static initializers run once, when the class is first initialized. A blank final must be
        // assigned exactly once on every path through them or the class does not compile, so this
        // assignment cannot be made conditional or repeated. Before this line runs the field holds
        // the default 0, and nothing in this class reads it earlier.
        ksad_sdk_logo = 0x7f070231;
    }

    /**
     * Only code inside R$drawable could call this constructor, and none does, so ordinary code
     * never creates an instance and every use goes through the static fields.
     */
    private R$drawable() {
    }

}
