/*
 * Maps 1058 names to fixed int values, one public static final int per name, with nothing computed
 * at run time. The names appear in ascending character order, and the values climb by exactly one
 * along that order, from 0x7f070008 at the first name to 0x7f070429 at the last, so no two names
 * share a value. Callers read the fields directly as constants; there is no state to set up and no
 * call order to follow. Under the Android R-class layout these ints are the identifiers handed to
 * drawable lookups.
 */
package com.tools.app;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated. Every field is static, final, a primitive int and initialised by a literal, which
 * makes each one a constant variable in the Java sense. Such constants are copied into the class
 * files of any code that reads them, so a changed value here reaches a caller only when that
 * caller is compiled again. The same property lets each field serve as a case label in a switch
 * over an int.
 */
public final class R$drawable {
  /**
   * This is the first and lowest value. Worked example: 0x7f070008 is 0x7f070000 plus 8, which is
   * 2131165184 + 8 = 2131165192 in decimal, the form a debugger or log line shows. Each later
   * field adds one, so any field's value equals 0x7f070008 plus its zero-based position in this
   * list. For example, the third field, abc_btn_borderless_material, is 0x7f070008 + 2 =
   * 0x7f07000a.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070008;

  public static final int abc_action_bar_item_background_material = 0x7f070009;

  public static final int abc_btn_borderless_material = 0x7f07000a;

  public static final int abc_btn_check_material = 0x7f07000b;

  public static final int abc_btn_check_material_anim = 0x7f07000c;

  /**
   * These two names end in the three-digit suffixes 000 and 015. Because the digits are
   * zero-padded to the same width, comparing them as text gives the same order as comparing them
   * as numbers, so _000 takes 0x7f07000d and _015 takes 0x7f07000e. The radio pair just below
   * follows the same pattern with 0x7f070013 and 0x7f070014.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000d;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000e;

  public static final int abc_btn_colored_material = 0x7f07000f;

  public static final int abc_btn_default_mtrl_shape = 0x7f070010;

  public static final int abc_btn_radio_material = 0x7f070011;

  public static final int abc_btn_radio_material_anim = 0x7f070012;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070013;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070014;

  /**
   * The two abc_btn_switch_to_on_mtrl_ names end in five-digit padded numbers, 00001 and 00012.
   * With equal widths, text order matches numeric order, so 00001 gets 0x7f070015 and 00012 gets
   * 0x7f070016. The padding is what makes this agreement hold; unpadded suffixes elsewhere in the
   * list do not behave this way.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070015;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070016;

  public static final int abc_cab_background_internal_bg = 0x7f070017;

  /**
   * abc_cab_background_top_material sorts before abc_cab_background_top_mtrl_alpha because the
   * names first differ after top_m, where 'a' precedes 't'. The length of the names plays no part.
   * The comparison is character by character, and the values 0x7f070018 and 0x7f070019 follow that
   * result.
   */
  public static final int abc_cab_background_top_material = 0x7f070018;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070019;

  public static final int abc_control_background_material = 0x7f07001a;

  public static final int abc_dialog_material_background = 0x7f07001b;

  public static final int abc_edit_text_material = 0x7f07001c;

  public static final int abc_ic_ab_back_material = 0x7f07001d;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001e;

  public static final int abc_ic_clear_material = 0x7f07001f;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070020;

  public static final int abc_ic_go_search_api_material = 0x7f070021;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070022;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070023;

  public static final int abc_ic_menu_overflow_material = 0x7f070024;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070025;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070026;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070027;

  public static final int abc_ic_search_api_material = 0x7f070028;

  public static final int abc_ic_voice_search_api_material = 0x7f070029;

  public static final int abc_item_background_holo_dark = 0x7f07002a;

  public static final int abc_item_background_holo_light = 0x7f07002b;

  public static final int abc_list_divider_material = 0x7f07002c;

  public static final int abc_list_divider_mtrl_alpha = 0x7f07002d;

  public static final int abc_list_focused_holo = 0x7f07002e;

  public static final int abc_list_longpressed_holo = 0x7f07002f;

  public static final int abc_list_pressed_holo_dark = 0x7f070030;

  public static final int abc_list_pressed_holo_light = 0x7f070031;

  /**
   * The four abc_list_selector_ names that follow pair a dark and a light variant for each of two
   * stems, taking 0x7f070032 to 0x7f070035. Within each pair, dark precedes light because 'd'
   * sorts before 'l', so each dark value is one less than its light partner. Nothing in this class
   * links a pair other than the shared name text.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070032;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f070033;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f070034;

  public static final int abc_list_selector_disabled_holo_light = 0x7f070035;

  public static final int abc_list_selector_holo_dark = 0x7f070036;

  public static final int abc_list_selector_holo_light = 0x7f070037;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070038;

  public static final int abc_popup_background_mtrl_mult = 0x7f070039;

  public static final int abc_ratingbar_indicator_material = 0x7f07003a;

  public static final int abc_ratingbar_material = 0x7f07003b;

  public static final int abc_ratingbar_small_material = 0x7f07003c;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003d;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003e;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003f;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070040;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f070041;

  public static final int abc_seekbar_thumb_material = 0x7f070042;

  public static final int abc_seekbar_tick_mark_material = 0x7f070043;

  public static final int abc_seekbar_track_material = 0x7f070044;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f070045;

  public static final int abc_spinner_textfield_background_material = 0x7f070046;

  public static final int abc_star_black_48dp = 0x7f070047;

  public static final int abc_star_half_black_48dp = 0x7f070048;

  public static final int abc_switch_thumb_material = 0x7f070049;

  public static final int abc_switch_track_mtrl_alpha = 0x7f07004a;

  public static final int abc_tab_indicator_material = 0x7f07004b;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004c;

  /**
   * Names beginning abc_text_ (0x7f07004d to 0x7f070050) come before names beginning abc_textfield
   * (0x7f070051 onward). The underscore, code point 0x5F, sorts below every lowercase letter,
   * which start at 0x61. This same rule places a stem's underscore-continued names ahead of its
   * letter-continued names throughout the list.
   */
  public static final int abc_text_cursor_material = 0x7f07004d;

  public static final int abc_text_select_handle_left_mtrl = 0x7f07004e;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f07004f;

  public static final int abc_text_select_handle_right_mtrl = 0x7f070050;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f070051;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f070052;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070053;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070054;

  public static final int abc_textfield_search_material = 0x7f070055;

  /**
   * This is the last of the 79 abc_ names, which span 0x7f070008 to 0x7f070056, since 0x56 − 0x08
   * + 1 = 79. Worked example: 0x7f070056 is 2131165184 + 86 = 2131165270. The next name, about,
   * takes the next value, 0x7f070057, with no gap between the groups.
   */
  public static final int abc_vector_test = 0x7f070056;

  /**
   * From here the list runs through names with no shared prefix, still in plain character order.
   * about follows abc_vector_test because the two first differ at the third letter, where 'o'
   * sorts after 'c'.
   */
  public static final int about = 0x7f070057;

  /**
   * ad comes before ad_arrow, ad_logo and ad_logo_transparent because a name that is a complete
   * prefix of another sorts first. The four take 0x7f070058 to 0x7f07005b in that order. In the
   * same way, ad_logo precedes ad_logo_transparent.
   */
  public static final int ad = 0x7f070058;

  public static final int ad_arrow = 0x7f070059;

  public static final int ad_logo = 0x7f07005a;

  public static final int ad_logo_transparent = 0x7f07005b;

  public static final int agree_vip = 0x7f07005c;

  public static final int app_upgrade_background = 0x7f07005d;

  public static final int app_upgrade_button = 0x7f07005e;

  public static final int app_upgrade_close = 0x7f07005f;

  public static final int app_upgrade_title_background = 0x7f070060;

  public static final int avatar = 0x7f070061;

  /**
   * The two avd_ names differ at their fifth character, 'h' against 's', so the hide variant takes
   * 0x7f070062 and the show variant takes 0x7f070063. They are separate ints, and nothing in this
   * class ties one to the other.
   */
  public static final int avd_hide_password = 0x7f070062;

  public static final int avd_show_password = 0x7f070063;

  /**
   * back2 (0x7f070064) sorts before badge_pay_btn because the third letters 'c' and 'd' already
   * decide the order. The digit in back2 is never reached in that comparison.
   */
  public static final int back2 = 0x7f070064;

  public static final int badge_pay_btn = 0x7f070065;

  public static final int baidu_ad_logo = 0x7f070066;

  public static final int baidu_ad_logo_transparent = 0x7f070067;

  public static final int bd_bg_blur_white = 0x7f070068;

  public static final int bd_bg_square_round_corner_blue = 0x7f070069;

  public static final int bd_progress_bar_horizontal_blue = 0x7f07006a;

  public static final int bd_rsp_big_red_heart = 0x7f07006b;

  public static final int bd_rsp_small_red_heart = 0x7f07006c;

  /**
   * This is the first of 30 bg_ names, spanning 0x7f07006d to 0x7f07008a, since 0x8a − 0x6d + 1 =
   * 30. They follow the bd_ names because 'd' sorts before 'g' in the second letter.
   */
  public static final int bg_ad_logo = 0x7f07006d;

  public static final int bg_agree_dialog = 0x7f07006e;

  public static final int bg_cancel_border_btn = 0x7f07006f;

  public static final int bg_cancel_sub = 0x7f070070;

  public static final int bg_circle_dot = 0x7f070071;

  public static final int bg_dialog_cancel = 0x7f070072;

  public static final int bg_input = 0x7f070073;

  public static final int bg_primary_border_btn = 0x7f070074;

  public static final int bg_primary_btn = 0x7f070075;

  public static final int bg_progress = 0x7f070076;

  public static final int bg_recently = 0x7f070077;

  public static final int bg_recharge_ad = 0x7f070078;

  public static final int bg_recharge_top = 0x7f070079;

  public static final int bg_shadow = 0x7f07007a;

  public static final int bg_splash = 0x7f07007b;

  public static final int bg_status = 0x7f07007c;

  public static final int bg_tag = 0x7f07007d;

  public static final int bg_text_dark = 0x7f07007e;

  public static final int bg_time = 0x7f07007f;

  public static final int bg_toast = 0x7f070080;

  public static final int bg_unlock_1 = 0x7f070081;

  public static final int bg_unlock_2 = 0x7f070082;

  public static final int bg_vip_gradient = 0x7f070083;

  public static final int bg_white_bottom_corner = 0x7f070084;

  public static final int bg_white_circle = 0x7f070085;

  /**
   * The three bg_white_corner_ names end in 10, 15 and 5 and are ordered as text, not as numbers.
   * '1' sorts below '5', so _10 (0x7f070086) and _15 (0x7f070087) come before _5 (0x7f070088). The
   * value order therefore tracks the text order, not the size of the number in the suffix.
   */
  public static final int bg_white_corner_10 = 0x7f070086;

  public static final int bg_white_corner_15 = 0x7f070087;

  public static final int bg_white_corner_5 = 0x7f070088;

  public static final int bg_white_round = 0x7f070089;

  public static final int bg_white_top_corner_10 = 0x7f07008a;

  /**
   * This starts the eight btn_ names, 0x7f07008b to 0x7f070092. Each stem, such as
   * btn_checkbox_checked_mtrl, comes before its longer _animation partner only when the shorter
   * name is a prefix of the longer one. Otherwise the first differing character decides, as with
   * checked_mtrl against checked_to_unchecked, where 'm' precedes 't'.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f07008b;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f07008c;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f07008d;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f07008e;

  public static final int btn_radio_off_mtrl = 0x7f07008f;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070090;

  public static final int btn_radio_on_mtrl = 0x7f070091;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070092;

  /**
   * check_no_red (0x7f070093) precedes check_yes_red (0x7f070094) because 'n' sorts before 'y'.
   * Both come before choose because the second characters differ, with 'e' sorting before 'h'.
   */
  public static final int check_no_red = 0x7f070093;

  public static final int check_yes_red = 0x7f070094;

  public static final int choose = 0x7f070095;

  public static final int clear = 0x7f070096;

  public static final int close_light = 0x7f070097;

  public static final int close_panel = 0x7f070098;

  public static final int coin = 0x7f070099;

  /**
   * The seven comment_avatar names run from 0 to 6 and take the consecutive values 0x7f07009a to
   * 0x7f0700a0. Within this run, the value equals 0x7f07009a plus the digit; for example,
   * comment_avatar4 is 0x7f07009a + 4 = 0x7f07009e. That arithmetic holds only because single
   * digits sort the same way as text and as numbers, and because no other name falls between them.
   */
  public static final int comment_avatar0 = 0x7f07009a;

  public static final int comment_avatar1 = 0x7f07009b;

  public static final int comment_avatar2 = 0x7f07009c;

  public static final int comment_avatar3 = 0x7f07009d;

  public static final int comment_avatar4 = 0x7f07009e;

  public static final int comment_avatar5 = 0x7f07009f;

  public static final int comment_avatar6 = 0x7f0700a0;

  /**
   * common_arrow_right comes after comment_avatar6 because the names first differ at the fifth
   * letter, where 'e' sorts before 'o'. The value continues the count at 0x7f0700a1.
   */
  public static final int common_arrow_right = 0x7f0700a1;

  public static final int common_back = 0x7f0700a2;

  public static final int contact = 0x7f0700a3;

  public static final int cpu_drama_video = 0x7f0700a4;

  public static final int csj_ad_logo = 0x7f0700a5;

  public static final int csj_ad_logo_transparent = 0x7f0700a6;

  public static final int delete = 0x7f0700a7;

  public static final int design_fab_background = 0x7f0700a8;

  public static final int design_ic_visibility = 0x7f0700a9;

  public static final int design_ic_visibility_off = 0x7f0700aa;

  public static final int design_password_eye = 0x7f0700ab;

  public static final int design_snackbar_background = 0x7f0700ac;

  /**
   * follow and follow_active take 0x7f0700ad and 0x7f0700ae. The plain name comes first because it
   * is a prefix of the other, so the _active value is one greater. The same shape repeats for
   * heart and heart_active and for each tab_ pair further down.
   */
  public static final int follow = 0x7f0700ad;

  public static final int follow_active = 0x7f0700ae;

  public static final int fun_baidu_rldownload_square_bg_gray = 0x7f0700af;

  public static final int fun_btn_bg_creative = 0x7f0700b0;

  public static final int fun_ks_ad_logo = 0x7f0700b1;

  /**
   * This is the first of 25 gdt_ names, spanning 0x7f0700b2 to 0x7f0700ca, since 0xca − 0xb2 + 1 =
   * 25. Inside the group, gdt_ic_express_ names sit between gdt_ic_exit_fullscreen and
   * gdt_ic_native_back purely by spelling.
   */
  public static final int gdt_ic_back = 0x7f0700b2;

  public static final int gdt_ic_browse = 0x7f0700b3;

  public static final int gdt_ic_download = 0x7f0700b4;

  public static final int gdt_ic_enter_fullscreen = 0x7f0700b5;

  public static final int gdt_ic_exit_fullscreen = 0x7f0700b6;

  public static final int gdt_ic_express_back_to_port = 0x7f0700b7;

  public static final int gdt_ic_express_close = 0x7f0700b8;

  public static final int gdt_ic_express_enter_fullscreen = 0x7f0700b9;

  public static final int gdt_ic_express_pause = 0x7f0700ba;

  public static final int gdt_ic_express_play = 0x7f0700bb;

  public static final int gdt_ic_express_volume_off = 0x7f0700bc;

  public static final int gdt_ic_express_volume_on = 0x7f0700bd;

  public static final int gdt_ic_native_back = 0x7f0700be;

  public static final int gdt_ic_native_download = 0x7f0700bf;

  public static final int gdt_ic_native_volume_off = 0x7f0700c0;

  public static final int gdt_ic_native_volume_on = 0x7f0700c1;

  public static final int gdt_ic_pause = 0x7f0700c2;

  public static final int gdt_ic_play = 0x7f0700c3;

  public static final int gdt_ic_progress_thumb_normal = 0x7f0700c4;

  public static final int gdt_ic_replay = 0x7f0700c5;

  public static final int gdt_ic_seekbar_background = 0x7f0700c6;

  public static final int gdt_ic_seekbar_progress = 0x7f0700c7;

  public static final int gdt_ic_video_detail_close = 0x7f0700c8;

  public static final int gdt_ic_volume_off = 0x7f0700c9;

  public static final int gdt_ic_volume_on = 0x7f0700ca;

  public static final int heart = 0x7f0700cb;

  public static final int heart_active = 0x7f0700cc;

  /**
   * This is the first of 23 ic_ names, spanning 0x7f0700cd to 0x7f0700e3. They follow the heart
   * names because 'h' sorts before 'i' at the first letter.
   */
  public static final int ic_avatar_default = 0x7f0700cd;

  public static final int ic_back_white = 0x7f0700ce;

  public static final int ic_check_no_white = 0x7f0700cf;

  public static final int ic_clock_black_24dp = 0x7f0700d0;

  public static final int ic_close = 0x7f0700d1;

  public static final int ic_dialog_close = 0x7f0700d2;

  public static final int ic_empty_holder = 0x7f0700d3;

  public static final int ic_keyboard_black_24dp = 0x7f0700d4;

  public static final int ic_launcher = 0x7f0700d5;

  public static final int ic_loading = 0x7f0700d6;

  /**
   * The ic_m3_ names come before the ic_mtrl_ names because the digit '3', code point 0x33, sorts
   * below the letter 't'. So 0x7f0700d7 to 0x7f0700d9 precede 0x7f0700da.
   */
  public static final int ic_m3_chip_check = 0x7f0700d7;

  public static final int ic_m3_chip_checked_circle = 0x7f0700d8;

  public static final int ic_m3_chip_close = 0x7f0700d9;

  public static final int ic_mtrl_checked_circle = 0x7f0700da;

  public static final int ic_mtrl_chip_checked_black = 0x7f0700db;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0700dc;

  public static final int ic_mtrl_chip_close_circle = 0x7f0700dd;

  public static final int ic_no_net = 0x7f0700de;

  public static final int ic_permission_device = 0x7f0700df;

  public static final int ic_permission_storage = 0x7f0700e0;

  public static final int ic_privacy = 0x7f0700e1;

  public static final int ic_stat_bd_notif_download = 0x7f0700e2;

  public static final int ic_user_agreement = 0x7f0700e3;

  /**
   * The three kasd_ names, 0x7f0700e4 to 0x7f0700e6, sort before ks_ and ksad_ because the second
   * letter 'a' precedes 's'. kasd_ and ksad_ are distinct prefixes here, and their fields do not
   * sit together.
   */
  public static final int kasd_news_detail_expand_icon = 0x7f0700e4;

  public static final int kasd_news_more_icon = 0x7f0700e5;

  public static final int kasd_tube_lock_icon = 0x7f0700e6;

  /**
   * ks_ad_logo and ks_ad_logo_transparent come ahead of every ksad_ name because after ks the
   * underscore sorts below 'a'. They take 0x7f0700e7 and 0x7f0700e8.
   */
  public static final int ks_ad_logo = 0x7f0700e7;

  public static final int ks_ad_logo_transparent = 0x7f0700e8;

  /**
   * This opens the ksad_ block, the largest in the class, with 453 fields from 0x7f0700e9 to
   * 0x7f0702ad, since 0x2ad − 0xe9 + 1 = 453. That is roughly 43 percent of the 1058 fields.
   * Worked example: 0x7f0700e9 is 2131165184 + 233 = 2131165417 in decimal.
   */
  public static final int ksad_ad_dislike_bottom = 0x7f0700e9;

  public static final int ksad_ad_dislike_gray = 0x7f0700ea;

  public static final int ksad_ad_dislike_white = 0x7f0700eb;

  public static final int ksad_ad_hand = 0x7f0700ec;

  public static final int ksad_ad_live_end = 0x7f0700ed;

  public static final int ksad_api_default_app_icon = 0x7f0700ee;

  public static final int ksad_arrow_left = 0x7f0700ef;

  public static final int ksad_author_icon_bg = 0x7f0700f0;

  public static final int ksad_author_live_tip = 0x7f0700f1;

  public static final int ksad_blur_def_bg = 0x7f0700f2;

  public static final int ksad_bottom_ad_tag_icon = 0x7f0700f3;

  public static final int ksad_bottom_adtag_bg = 0x7f0700f4;

  public static final int ksad_btn_arrow_gray = 0x7f0700f5;

  public static final int ksad_btn_arrow_light = 0x7f0700f6;

  public static final int ksad_click_wave_bg = 0x7f0700f7;

  public static final int ksad_comment_bottom_ad_bg = 0x7f0700f8;

  public static final int ksad_comment_bottom_ad_night_bg = 0x7f0700f9;

  public static final int ksad_comment_bottom_ad_panel_close_img = 0x7f0700fa;

  public static final int ksad_comment_bottom_ad_panel_close_img_night = 0x7f0700fb;

  public static final int ksad_comment_bottom_link_btn_bg = 0x7f0700fc;

  public static final int ksad_compliance_view_bg = 0x7f0700fd;

  public static final int ksad_compliance_white_bg = 0x7f0700fe;

  public static final int ksad_content_ad_dislike_bottom = 0x7f0700ff;

  public static final int ksad_content_alliance_detail_bottom_bg = 0x7f070100;

  public static final int ksad_content_bottom_bg = 0x7f070101;

  public static final int ksad_content_bottom_ec_red = 0x7f070102;

  public static final int ksad_content_detail_wallpaper_enter_bg = 0x7f070103;

  public static final int ksad_content_draw_force_look_icon = 0x7f070104;

  public static final int ksad_content_feed_home_item_bg = 0x7f070105;

  /**
   * Base names and their _night variants sit next to each other because the base name is a prefix
   * of the variant. So ksad_content_feed_item_close is 0x7f070106 and its _night form is
   * 0x7f070107. The same adjacency appears for the cover, button and panel-close names later in
   * the block.
   */
  public static final int ksad_content_feed_item_close = 0x7f070106;

  public static final int ksad_content_feed_item_close_night = 0x7f070107;

  public static final int ksad_content_feed_item_video_bottom_bg = 0x7f070108;

  public static final int ksad_content_feed_item_video_dislike_img = 0x7f070109;

  public static final int ksad_content_feed_item_video_title_bg = 0x7f07010a;

  public static final int ksad_content_feed_play = 0x7f07010b;

  public static final int ksad_content_feed_right_arrow = 0x7f07010c;

  public static final int ksad_content_logo_bg = 0x7f07010d;

  public static final int ksad_content_more_report_dislike_content_item_bg = 0x7f07010e;

  public static final int ksad_content_more_report_dislike_content_item_bg_night = 0x7f07010f;

  public static final int ksad_content_navi_back = 0x7f070110;

  public static final int ksad_content_network_error = 0x7f070111;

  public static final int ksad_convert_app_icon_blank = 0x7f070112;

  public static final int ksad_convert_app_icon_white = 0x7f070113;

  public static final int ksad_convert_app_small_icon_blue = 0x7f070114;

  public static final int ksad_convert_h5_icon_blank = 0x7f070115;

  public static final int ksad_convert_h5_icon_white = 0x7f070116;

  public static final int ksad_convert_h5_small_icon_blue = 0x7f070117;

  public static final int ksad_coupon_dialog_action_btn_bg = 0x7f070118;

  public static final int ksad_coupon_dialog_bg = 0x7f070119;

  public static final int ksad_coupon_entry_close_img = 0x7f07011a;

  public static final int ksad_default_ad_author_icon = 0x7f07011b;

  public static final int ksad_default_app_icon = 0x7f07011c;

  public static final int ksad_dialog_left_button_bg = 0x7f07011d;

  public static final int ksad_dialog_panel_bg = 0x7f07011e;

  public static final int ksad_dialog_right_button_bg = 0x7f07011f;

  public static final int ksad_download_progress_mask_bg = 0x7f070120;

  public static final int ksad_draw_bottom_bg = 0x7f070121;

  public static final int ksad_draw_card_close = 0x7f070122;

  public static final int ksad_draw_card_white_bg = 0x7f070123;

  public static final int ksad_draw_concert_light_bg = 0x7f070124;

  public static final int ksad_draw_convert_light_press = 0x7f070125;

  public static final int ksad_draw_convert_light_unpress = 0x7f070126;

  public static final int ksad_draw_convert_normal_bg = 0x7f070127;

  public static final int ksad_draw_download_progress = 0x7f070128;

  public static final int ksad_draw_force_look_bg = 0x7f070129;

  public static final int ksad_edittext_background = 0x7f07012a;

  public static final int ksad_emotion_loading = 0x7f07012b;

  /**
   * ksad_enter_5_like comes before ksad_entry_5_video_bg because the names first differ at the
   * fourth letter of the word, where 'e' sorts before 'r'. The digit 5 in both names is never
   * compared.
   */
  public static final int ksad_enter_5_like = 0x7f07012c;

  public static final int ksad_entry_5_video_bg = 0x7f07012d;

  public static final int ksad_entry_arrow = 0x7f07012e;

  public static final int ksad_entry_bg_ad_bottom = 0x7f07012f;

  /**
   * ksad_entry_bg_black, its _pressed form and its _selector form take 0x7f070130, 0x7f070131 and
   * 0x7f070132. They are three unrelated ints as far as this class goes; nothing here links them
   * except the shared text. The gray trio that follows repeats the same layout at 0x7f070133 to
   * 0x7f070135.
   */
  public static final int ksad_entry_bg_black = 0x7f070130;

  public static final int ksad_entry_bg_black_pressed = 0x7f070131;

  public static final int ksad_entry_bg_black_selector = 0x7f070132;

  public static final int ksad_entry_bg_gray = 0x7f070133;

  public static final int ksad_entry_bg_gray_pressed = 0x7f070134;

  public static final int ksad_entry_bg_gray_selector = 0x7f070135;

  public static final int ksad_entry_duration_bg = 0x7f070136;

  public static final int ksad_entry_item_ad_button_bg = 0x7f070137;

  public static final int ksad_entry_item_ad_button_bg_selector = 0x7f070138;

  public static final int ksad_entry_item_ad_button_focus_bg = 0x7f070139;

  public static final int ksad_entry_item_ad_button_focus_pressed_bg = 0x7f07013a;

  public static final int ksad_entry_like = 0x7f07013b;

  public static final int ksad_entry_lookmore_black_bg = 0x7f07013c;

  public static final int ksad_entry_play = 0x7f07013d;

  public static final int ksad_entry_play_pressed = 0x7f07013e;

  public static final int ksad_entry_play_selector = 0x7f07013f;

  /**
   * ksad_entrybig_play follows ksad_entry_play_selector because, after ksad_entry, the underscore
   * (0x5F) sorts below 'b' (0x62). So every ksad_entry_ name precedes every ksad_entrybig name.
   */
  public static final int ksad_entrybig_play = 0x7f070140;

  public static final int ksad_entrybig_play_pressed = 0x7f070141;

  public static final int ksad_entrybig_play_selector = 0x7f070142;

  /**
   * ksad_entryitem4_play (0x7f070143) and ksad_entryitem5_play (0x7f070144) come before
   * ksad_entryitem_top_bg (0x7f070145) because digits sort below the underscore.
   * ksad_entrytitle_arrow follows because 'i' precedes 't'.
   */
  public static final int ksad_entryitem4_play = 0x7f070143;

  public static final int ksad_entryitem5_play = 0x7f070144;

  public static final int ksad_entryitem_top_bg = 0x7f070145;

  public static final int ksad_entrytitle_arrow = 0x7f070146;

  public static final int ksad_entrytitle_arrow_night = 0x7f070147;

  public static final int ksad_feed_app_download_before_bg = 0x7f070148;

  public static final int ksad_feed_download_progress = 0x7f070149;

  public static final int ksad_feed_immerse_image_bg = 0x7f07014a;

  public static final int ksad_feed_immerse_video_bg = 0x7f07014b;

  public static final int ksad_feed_item_cover_bg = 0x7f07014c;

  public static final int ksad_feed_item_cover_bg_night = 0x7f07014d;

  public static final int ksad_feed_item_cover_large_bg = 0x7f07014e;

  public static final int ksad_feed_item_cover_large_bg_night = 0x7f07014f;

  public static final int ksad_feed_item_cover_small_bg = 0x7f070150;

  public static final int ksad_feed_item_cover_small_bg_night = 0x7f070151;

  public static final int ksad_feed_item_covert_btn_finish_bg = 0x7f070152;

  public static final int ksad_feed_item_covert_btn_finish_normal_bg = 0x7f070153;

  public static final int ksad_feed_item_covert_btn_finish_selected_bg = 0x7f070154;

  public static final int ksad_feed_item_covert_btn_idle_bg = 0x7f070155;

  public static final int ksad_feed_item_covert_btn_idle_bg_night = 0x7f070156;

  public static final int ksad_feed_item_covert_btn_idle_normal_bg = 0x7f070157;

  public static final int ksad_feed_item_covert_btn_idle_normal_bg_night = 0x7f070158;

  public static final int ksad_feed_item_covert_btn_idle_selected_bg = 0x7f070159;

  public static final int ksad_feed_item_covert_btn_idle_selected_bg_night = 0x7f07015a;

  public static final int ksad_feed_item_single_large_covert_btn_bg = 0x7f07015b;

  public static final int ksad_feed_item_single_large_covert_btn_normal_bg = 0x7f07015c;

  public static final int ksad_feed_item_single_large_covert_btn_selected_bg = 0x7f07015d;

  public static final int ksad_feed_shake_bg = 0x7f07015e;

  public static final int ksad_feed_wallpaper_like_selected = 0x7f07015f;

  public static final int ksad_feed_wallpaper_like_unselected = 0x7f070160;

  public static final int ksad_feed_wallpaper_video_like_item = 0x7f070161;

  public static final int ksad_feed_webview_bg = 0x7f070162;

  public static final int ksad_feedback_submit_btn_gb = 0x7f070163;

  public static final int ksad_feedback_submit_btn_gb_pressed = 0x7f070164;

  public static final int ksad_feedback_submit_btn_gb_selector = 0x7f070165;

  public static final int ksad_func_button_media_share = 0x7f070166;

  public static final int ksad_func_button_media_share_night = 0x7f070167;

  public static final int ksad_func_button_photo_author_shield = 0x7f070168;

  public static final int ksad_func_button_photo_author_shield_night = 0x7f070169;

  public static final int ksad_func_button_photo_report_dislike = 0x7f07016a;

  public static final int ksad_func_button_photo_report_dislike_night = 0x7f07016b;

  public static final int ksad_func_button_photo_report_dislike_panel_close = 0x7f07016c;

  public static final int ksad_func_button_photo_report_dislike_panel_close_night = 0x7f07016d;

  /**
   * ksad_func_button_photo_share_2 takes 0x7f07016e and precedes
   * ksad_func_button_photo_share_night at 0x7f07016f, because the digit '2' sorts below the letter
   * 'n'.
   */
  public static final int ksad_func_button_photo_share_2 = 0x7f07016e;

  public static final int ksad_func_button_photo_share_night = 0x7f07016f;

  public static final int ksad_home_banner_ad_link_btn = 0x7f070170;

  public static final int ksad_home_banner_bg = 0x7f070171;

  public static final int ksad_home_banner_close_img = 0x7f070172;

  public static final int ksad_home_feed_item_like_icon = 0x7f070173;

  public static final int ksad_home_tab_color = 0x7f070174;

  public static final int ksad_horizontal_back_btn = 0x7f070175;

  public static final int ksad_horizontal_detail_bottom_bg = 0x7f070176;

  public static final int ksad_horizontal_detail_item_video_watch_item = 0x7f070177;

  public static final int ksad_horizontal_detail_kuaikandian_water_mark = 0x7f070178;

  public static final int ksad_horizontal_detail_related_cover_bg = 0x7f070179;

  public static final int ksad_horizontal_detail_top_bg = 0x7f07017a;

  public static final int ksad_horizontal_detail_video_bottom_progress_thumb = 0x7f07017b;

  public static final int ksad_horizontal_detail_video_error_btn_bg = 0x7f07017c;

  public static final int ksad_horizontal_detail_video_feed_divider_bg = 0x7f07017d;

  public static final int ksad_horizontal_detail_video_pause_img = 0x7f07017e;

  public static final int ksad_horizontal_detail_video_play_img = 0x7f07017f;

  public static final int ksad_horizontal_detail_video_progress_bg = 0x7f070180;

  public static final int ksad_horizontal_detail_video_related_arrow = 0x7f070181;

  public static final int ksad_horizontal_detail_video_related_divider_bg = 0x7f070182;

  public static final int ksad_horizontal_detail_video_replay_img = 0x7f070183;

  public static final int ksad_horizontal_feed_item_video_like_item_like = 0x7f070184;

  public static final int ksad_horizontal_feed_item_video_like_item_unlike = 0x7f070185;

  public static final int ksad_horizontal_feed_item_video_watch_item = 0x7f070186;

  public static final int ksad_horizontal_feed_news_divider_bg = 0x7f070187;

  public static final int ksad_horizontal_feed_video_pause_img = 0x7f070188;

  public static final int ksad_horizontal_feed_video_play_img = 0x7f070189;

  public static final int ksad_horizontal_video_like_item = 0x7f07018a;

  public static final int ksad_ic_ad_logo_weak = 0x7f07018b;

  public static final int ksad_ic_arrow_right = 0x7f07018c;

  public static final int ksad_ic_arrow_right_main_color = 0x7f07018d;

  public static final int ksad_ic_clock = 0x7f07018e;

  public static final int ksad_ic_clock_grey = 0x7f07018f;

  public static final int ksad_ic_default_user_avatar = 0x7f070190;

  public static final int ksad_ic_fire = 0x7f070191;

  public static final int ksad_ic_reflux_recommend = 0x7f070192;

  public static final int ksad_ic_relate_vide_play = 0x7f070193;

  public static final int ksad_ic_rotate_line = 0x7f070194;

  public static final int ksad_ic_rotate_phone = 0x7f070195;

  public static final int ksad_ic_shake_hand = 0x7f070196;

  public static final int ksad_ic_shake_phone = 0x7f070197;

  public static final int ksad_ic_shopping = 0x7f070198;

  public static final int ksad_icon_ad_logo = 0x7f070199;

  public static final int ksad_icon_auto_close = 0x7f07019a;

  public static final int ksad_image_player_sweep1 = 0x7f07019b;

  public static final int ksad_image_player_sweep2 = 0x7f07019c;

  public static final int ksad_install_dialog_bg = 0x7f07019d;

  public static final int ksad_install_tips_bg = 0x7f07019e;

  public static final int ksad_install_tips_bottom_bg = 0x7f07019f;

  public static final int ksad_install_tips_btn_install_bg = 0x7f0701a0;

  public static final int ksad_install_tips_btn_install_bottom_bg = 0x7f0701a1;

  public static final int ksad_install_tips_ic_close = 0x7f0701a2;

  /**
   * ksad_interstitail_guide_bg and ksad_interstitail_guide_landing_page_bg (0x7f0701a3,
   * 0x7f0701a4) sort before all ksad_interstitial_ names. After interstit the remaining letters
   * differ, and 'a' precedes 'i'. Each spelling is its own name, so a reference must match its
   * characters exactly.
   */
  public static final int ksad_interstitail_guide_bg = 0x7f0701a3;

  public static final int ksad_interstitail_guide_landing_page_bg = 0x7f0701a4;

  public static final int ksad_interstitial_actionbar_app_progress = 0x7f0701a5;

  public static final int ksad_interstitial_btn_bg = 0x7f0701a6;

  public static final int ksad_interstitial_btn_voice = 0x7f0701a7;

  public static final int ksad_interstitial_btn_watch_continue_bg = 0x7f0701a8;

  public static final int ksad_interstitial_close = 0x7f0701a9;

  public static final int ksad_interstitial_guide_button_img = 0x7f0701aa;

  public static final int ksad_interstitial_guide_button_img_vertical = 0x7f0701ab;

  public static final int ksad_interstitial_guide_h_bg = 0x7f0701ac;

  public static final int ksad_interstitial_guide_v_bg = 0x7f0701ad;

  public static final int ksad_interstitial_intercept_dialog_bg = 0x7f0701ae;

  public static final int ksad_interstitial_left_arrow = 0x7f0701af;

  public static final int ksad_interstitial_left_slide_bg = 0x7f0701b0;

  public static final int ksad_interstitial_mute = 0x7f0701b1;

  public static final int ksad_interstitial_playable_timer_bg = 0x7f0701b2;

  public static final int ksad_interstitial_right_arrow = 0x7f0701b3;

  public static final int ksad_interstitial_right_slide_bg = 0x7f0701b4;

  public static final int ksad_interstitial_toast_bg = 0x7f0701b5;

  public static final int ksad_interstitial_toast_logo = 0x7f0701b6;

  public static final int ksad_interstitial_unmute = 0x7f0701b7;

  public static final int ksad_interstitial_video_play = 0x7f0701b8;

  public static final int ksad_jinniu_light_sweep = 0x7f0701b9;

  /**
   * The three names here begin with the text ksad_ksad_. The repeated part is simply part of each
   * name and sorts after ksad_jinniu_light_sweep because 'k' follows 'j'.
   */
  public static final int ksad_ksad_reward_btn_blue_bg = 0x7f0701ba;

  public static final int ksad_ksad_reward_follow_btn_follow_bg = 0x7f0701bb;

  public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 0x7f0701bc;

  public static final int ksad_live_icon_corner_badge_bg = 0x7f0701bd;

  public static final int ksad_live_top_back = 0x7f0701be;

  public static final int ksad_loading_btn_bg = 0x7f0701bf;

  public static final int ksad_loading_entry = 0x7f0701c0;

  public static final int ksad_login_back = 0x7f0701c1;

  public static final int ksad_logo_bg_big_radius = 0x7f0701c2;

  public static final int ksad_logo_gray = 0x7f0701c3;

  public static final int ksad_logo_white = 0x7f0701c4;

  public static final int ksad_look_related_close_btn = 0x7f0701c5;

  public static final int ksad_main_color_card_bg = 0x7f0701c6;

  public static final int ksad_message_toast_2_bg = 0x7f0701c7;

  public static final int ksad_message_toast_bg = 0x7f0701c8;

  public static final int ksad_native_video_duration_bg = 0x7f0701c9;

  public static final int ksad_nav_btn_back_white_normal = 0x7f0701ca;

  public static final int ksad_nav_btn_back_white_shadow = 0x7f0701cb;

  public static final int ksad_nav_btn_more_white_normal = 0x7f0701cc;

  public static final int ksad_nav_btn_more_white_shadow = 0x7f0701cd;

  public static final int ksad_navi_back_selector = 0x7f0701ce;

  public static final int ksad_navi_close_selector = 0x7f0701cf;

  public static final int ksad_navigation_back = 0x7f0701d0;

  public static final int ksad_navigation_back_pressed = 0x7f0701d1;

  public static final int ksad_navigation_close = 0x7f0701d2;

  public static final int ksad_navigation_close_pressed = 0x7f0701d3;

  public static final int ksad_new_goods_discount_bg = 0x7f0701d4;

  public static final int ksad_news_back_icon = 0x7f0701d5;

  public static final int ksad_news_detail_expand_bg = 0x7f0701d6;

  public static final int ksad_news_web_expand_bg = 0x7f0701d7;

  public static final int ksad_notification_control_btn_bg_checked = 0x7f0701d8;

  public static final int ksad_notification_control_btn_bg_unchecked = 0x7f0701d9;

  public static final int ksad_notification_default_icon = 0x7f0701da;

  public static final int ksad_notification_install_bg = 0x7f0701db;

  public static final int ksad_notification_progress = 0x7f0701dc;

  public static final int ksad_notification_small_icon = 0x7f0701dd;

  public static final int ksad_page_close = 0x7f0701de;

  public static final int ksad_page_loading_error_retry_dark_bg = 0x7f0701df;

  public static final int ksad_page_loading_error_retry_light_bg = 0x7f0701e0;

  public static final int ksad_page_loading_network_error = 0x7f0701e1;

  public static final int ksad_patch_ad_actionbar_bg = 0x7f0701e2;

  public static final int ksad_patch_ad_close_btn = 0x7f0701e3;

  public static final int ksad_patch_goods_source_jd = 0x7f0701e4;

  public static final int ksad_patch_goods_source_kwai = 0x7f0701e5;

  public static final int ksad_patch_goods_source_tb = 0x7f0701e6;

  public static final int ksad_photo_bottom_ec_text_bg = 0x7f0701e7;

  public static final int ksad_photo_bottom_panel_bg = 0x7f0701e8;

  public static final int ksad_photo_bottom_panel_night_bg = 0x7f0701e9;

  public static final int ksad_photo_comment_ad_item_link_img = 0x7f0701ea;

  public static final int ksad_photo_comment_ad_item_link_img_night = 0x7f0701eb;

  public static final int ksad_photo_comment_button_2 = 0x7f0701ec;

  public static final int ksad_photo_comment_item_self = 0x7f0701ed;

  public static final int ksad_photo_comment_like_button_2_normal = 0x7f0701ee;

  public static final int ksad_photo_comment_like_button_2_selected = 0x7f0701ef;

  public static final int ksad_photo_comment_list_panel_close_btn_night = 0x7f0701f0;

  public static final int ksad_photo_comment_list_panel_close_btn_normal = 0x7f0701f1;

  public static final int ksad_photo_default_author_icon = 0x7f0701f2;

  public static final int ksad_photo_default_author_icon_2 = 0x7f0701f3;

  public static final int ksad_photo_detail_top_mask_bg = 0x7f0701f4;

  public static final int ksad_photo_hot_enter_label = 0x7f0701f5;

  public static final int ksad_photo_like_button_2_normal = 0x7f0701f6;

  public static final int ksad_photo_like_button_2_selected = 0x7f0701f7;

  public static final int ksad_photo_look_related_bottom_button = 0x7f0701f8;

  public static final int ksad_photo_more_button_2_bg = 0x7f0701f9;

  public static final int ksad_photo_related_cover_bg = 0x7f0701fa;

  public static final int ksad_photo_video_play_icon = 0x7f0701fb;

  public static final int ksad_photo_video_play_icon_2 = 0x7f0701fc;

  public static final int ksad_play_again_dialog_img = 0x7f0701fd;

  public static final int ksad_play_again_dialog_img_bg = 0x7f0701fe;

  public static final int ksad_playable_pre_tips_bg = 0x7f0701ff;

  public static final int ksad_profile_author_icon = 0x7f070200;

  public static final int ksad_profile_author_shield_image = 0x7f070201;

  public static final int ksad_profile_like_icon = 0x7f070202;

  public static final int ksad_profile_nav_btn_back_shadow = 0x7f070203;

  public static final int ksad_profile_nav_btn_back_white = 0x7f070204;

  public static final int ksad_profile_nav_btn_more_shadow = 0x7f070205;

  public static final int ksad_profile_nav_btn_more_white = 0x7f070206;

  public static final int ksad_profile_shield_relief_btn_bg = 0x7f070207;

  public static final int ksad_profile_watched_icon = 0x7f070208;

  public static final int ksad_progress_panel_bg = 0x7f070209;

  /**
   * ksad_realted_video_cover_bg (0x7f07020a) sorts before ksad_related_item_bottom_bg (0x7f07020b)
   * because the third letters of the word, 'a' and 'l', decide the order. A reference must use the
   * spelling exactly as it stands.
   */
  public static final int ksad_realted_video_cover_bg = 0x7f07020a;

  public static final int ksad_related_item_bottom_bg = 0x7f07020b;

  public static final int ksad_related_panel_bg = 0x7f07020c;

  public static final int ksad_reward_apk_stars_divider = 0x7f07020d;

  public static final int ksad_reward_apk_tags_divider = 0x7f07020e;

  public static final int ksad_reward_call_bg = 0x7f07020f;

  public static final int ksad_reward_card_bg = 0x7f070210;

  public static final int ksad_reward_card_close = 0x7f070211;

  public static final int ksad_reward_card_tag_bg = 0x7f070212;

  public static final int ksad_reward_card_tag_white_bg = 0x7f070213;

  public static final int ksad_reward_deep_task_icon_bg = 0x7f070214;

  public static final int ksad_reward_deep_task_view_bg = 0x7f070215;

  public static final int ksad_reward_dialog_image = 0x7f070216;

  public static final int ksad_reward_follow_add = 0x7f070217;

  public static final int ksad_reward_follow_arrow_down = 0x7f070218;

  public static final int ksad_reward_gift = 0x7f070219;

  public static final int ksad_reward_install_btn_bg = 0x7f07021a;

  public static final int ksad_reward_jinniu_close = 0x7f07021b;

  public static final int ksad_reward_live_action_bottom_bg = 0x7f07021c;

  public static final int ksad_reward_live_app_download_bg = 0x7f07021d;

  public static final int ksad_reward_live_download_progress = 0x7f07021e;

  public static final int ksad_reward_live_end_bottom_action_btn_bg = 0x7f07021f;

  public static final int ksad_reward_live_end_bottom_bg = 0x7f070220;

  public static final int ksad_reward_live_end_bottom_des_btn_bg = 0x7f070221;

  public static final int ksad_reward_open_land_page_time_bg = 0x7f070222;

  public static final int ksad_reward_order_card_coupon_divider = 0x7f070223;

  public static final int ksad_reward_origrin_live_actionbar_bg = 0x7f070224;

  public static final int ksad_reward_origrin_live_button_bg = 0x7f070225;

  /**
   * ksad_reward_preload precedes ksad_reward_preview_skip_div because the names first differ after
   * pre, where 'l' sorts before 'v'. The values are 0x7f070226 and 0x7f070227.
   */
  public static final int ksad_reward_preload = 0x7f070226;

  public static final int ksad_reward_preview_skip_div = 0x7f070227;

  public static final int ksad_reward_preview_skip_image = 0x7f070228;

  public static final int ksad_reward_red_right_arrow = 0x7f070229;

  public static final int ksad_reward_reflux_recommand = 0x7f07022a;

  public static final int ksad_reward_reflux_title_close = 0x7f07022b;

  public static final int ksad_reward_step_big_icon_forground = 0x7f07022c;

  public static final int ksad_reward_step_icon_bg_unchecked = 0x7f07022d;

  public static final int ksad_reward_step_icon_checked = 0x7f07022e;

  public static final int ksad_reward_task_dialog_bg = 0x7f07022f;

  public static final int ksad_round_light = 0x7f070230;

  public static final int ksad_sdk_logo = 0x7f070231;

  public static final int ksad_seekbar_btn_slider = 0x7f070232;

  public static final int ksad_seekbar_btn_slider_gray = 0x7f070233;

  public static final int ksad_shake_center_bg = 0x7f070234;

  public static final int ksad_shake_layout_bg = 0x7f070235;

  public static final int ksad_shake_tips_bg = 0x7f070236;

  public static final int ksad_shake_tips_icon_bg = 0x7f070237;

  public static final int ksad_skip_view_bg = 0x7f070238;

  public static final int ksad_slide_profile_corner_left_bottom = 0x7f070239;

  public static final int ksad_slide_profile_corner_left_top = 0x7f07023a;

  public static final int ksad_slide_profile_corner_right_bottom = 0x7f07023b;

  public static final int ksad_slide_profile_corner_right_top = 0x7f07023c;

  public static final int ksad_slide_profile_item_bg = 0x7f07023d;

  public static final int ksad_slide_profile_item_bg_normal = 0x7f07023e;

  public static final int ksad_slide_profile_item_bg_selected = 0x7f07023f;

  public static final int ksad_slide_profile_item_play_icon = 0x7f070240;

  public static final int ksad_slide_profile_pause = 0x7f070241;

  public static final int ksad_slide_profile_play = 0x7f070242;

  public static final int ksad_splash_actionbar_bg = 0x7f070243;

  public static final int ksad_splash_bg_slide = 0x7f070244;

  public static final int ksad_splash_endcard_btn_bg = 0x7f070245;

  public static final int ksad_splash_endcard_close = 0x7f070246;

  public static final int ksad_splash_endcard_close_bg = 0x7f070247;

  public static final int ksad_splash_endcard_giftbox = 0x7f070248;

  public static final int ksad_splash_endcard_title = 0x7f070249;

  public static final int ksad_splash_float_white_bg = 0x7f07024a;

  public static final int ksad_splash_hand = 0x7f07024b;

  public static final int ksad_splash_hand_lb = 0x7f07024c;

  public static final int ksad_splash_hand_lt = 0x7f07024d;

  public static final int ksad_splash_hand_rb = 0x7f07024e;

  public static final int ksad_splash_hand_rt = 0x7f07024f;

  public static final int ksad_splash_logo = 0x7f070250;

  public static final int ksad_splash_logo_bg = 0x7f070251;

  public static final int ksad_splash_mute = 0x7f070252;

  public static final int ksad_splash_mute_pressed = 0x7f070253;

  public static final int ksad_splash_side_bg = 0x7f070254;

  public static final int ksad_splash_sound_selector = 0x7f070255;

  public static final int ksad_splash_unmute = 0x7f070256;

  public static final int ksad_splash_unmute_pressed = 0x7f070257;

  public static final int ksad_splash_vplus_close = 0x7f070258;

  public static final int ksad_split_mini_video_close_btn = 0x7f070259;

  /**
   * The three ksad_star_ names come in the order checked, half, unchecked, following their
   * letters, and take 0x7f07025a to 0x7f07025c. Their value order reflects spelling only.
   */
  public static final int ksad_star_checked = 0x7f07025a;

  public static final int ksad_star_half = 0x7f07025b;

  public static final int ksad_star_unchecked = 0x7f07025c;

  public static final int ksad_stay_dialog_bg = 0x7f07025d;

  public static final int ksad_stay_dialog_close = 0x7f07025e;

  public static final int ksad_stay_dialog_header = 0x7f07025f;

  public static final int ksad_stay_dialog_positive_btn_bg = 0x7f070260;

  public static final int ksad_stay_dialog_right_arrow = 0x7f070261;

  public static final int ksad_tips_card_bg = 0x7f070262;

  public static final int ksad_toast_corner_bg = 0x7f070263;

  public static final int ksad_toast_text = 0x7f070264;

  public static final int ksad_trend_list_logo_1 = 0x7f070265;

  public static final int ksad_trend_list_logo_2 = 0x7f070266;

  public static final int ksad_trend_list_logo_3 = 0x7f070267;

  public static final int ksad_trend_list_panel_bg = 0x7f070268;

  public static final int ksad_trend_list_panel_close_button = 0x7f070269;

  public static final int ksad_trend_panel_item_cover_bg = 0x7f07026a;

  public static final int ksad_trend_title_bg = 0x7f07026b;

  public static final int ksad_trends_rolling_bg = 0x7f07026c;

  public static final int ksad_trends_rolling_up_arrow = 0x7f07026d;

  public static final int ksad_tube_channel_enter_icon = 0x7f07026e;

  public static final int ksad_tube_channel_enter_icon_dark = 0x7f07026f;

  public static final int ksad_tube_cover_bg = 0x7f070270;

  public static final int ksad_tube_enter_icon = 0x7f070271;

  public static final int ksad_tube_episode_cover_bg = 0x7f070272;

  public static final int ksad_tube_expand_arrow = 0x7f070273;

  public static final int ksad_tube_icon = 0x7f070274;

  public static final int ksad_tube_icon_back_black = 0x7f070275;

  public static final int ksad_tube_item_cover_gradient = 0x7f070276;

  public static final int ksad_tube_lock_cover_bg = 0x7f070277;

  public static final int ksad_tube_page_back_icon = 0x7f070278;

  public static final int ksad_tube_page_back_icon_dark = 0x7f070279;

  public static final int ksad_tube_panel_cover = 0x7f07027a;

  public static final int ksad_tube_panel_icon = 0x7f07027b;

  public static final int ksad_tube_pannel_bg = 0x7f07027c;

  public static final int ksad_tube_pannel_collapse_arrow = 0x7f07027d;

  public static final int ksad_tube_pannel_collapse_arrow_dark = 0x7f07027e;

  public static final int ksad_tube_pannel_enter_bg = 0x7f07027f;

  public static final int ksad_tube_pannel_item_view_count_icon = 0x7f070280;

  public static final int ksad_tube_pannel_item_view_count_icon_dark = 0x7f070281;

  public static final int ksad_tube_play_icon = 0x7f070282;

  public static final int ksad_tube_reward_tip_bg = 0x7f070283;

  public static final int ksad_tube_reward_tip_close_btn = 0x7f070284;

  public static final int ksad_tube_reward_tip_confirm_btn = 0x7f070285;

  public static final int ksad_tube_reward_tip_icon = 0x7f070286;

  public static final int ksad_universal_icon_closepanel_grey_s_normal = 0x7f070287;

  public static final int ksad_video_actionbar_app_progress = 0x7f070288;

  public static final int ksad_video_actionbar_cover_bg = 0x7f070289;

  public static final int ksad_video_actionbar_cover_normal = 0x7f07028a;

  public static final int ksad_video_actionbar_cover_pressed = 0x7f07028b;

  public static final int ksad_video_actionbar_h5_bg = 0x7f07028c;

  /**
   * ksad_video_app_12_bg, _16_bg and _20_bg take 0x7f07028d to 0x7f07028f. Because all three
   * suffixes have two digits, text order matches numeric order here, unlike the single- and
   * double-digit mix in the bg_white_corner_ names.
   */
  public static final int ksad_video_app_12_bg = 0x7f07028d;

  public static final int ksad_video_app_16_bg = 0x7f07028e;

  public static final int ksad_video_app_20_bg = 0x7f07028f;

  public static final int ksad_video_btn_bg = 0x7f070290;

  public static final int ksad_video_closedialog_bg = 0x7f070291;

  public static final int ksad_video_install_bg = 0x7f070292;

  /**
   * ksad_video_play_165 and ksad_video_play_176 are both three-digit suffixes, so their text order
   * and numeric order agree, giving 0x7f070293 and 0x7f070294.
   */
  public static final int ksad_video_play_165 = 0x7f070293;

  public static final int ksad_video_play_176 = 0x7f070294;

  public static final int ksad_video_player_back_btn = 0x7f070295;

  public static final int ksad_video_player_exit_fullscreen_btn = 0x7f070296;

  public static final int ksad_video_player_fullscreen_btn = 0x7f070297;

  public static final int ksad_video_player_pause_btn = 0x7f070298;

  public static final int ksad_video_player_pause_center = 0x7f070299;

  public static final int ksad_video_player_play_btn = 0x7f07029a;

  public static final int ksad_video_progress = 0x7f07029b;

  public static final int ksad_video_progress_normal = 0x7f07029c;

  public static final int ksad_video_reward_deep_task_icon = 0x7f07029d;

  public static final int ksad_video_reward_icon = 0x7f07029e;

  public static final int ksad_video_seek_line = 0x7f07029f;

  public static final int ksad_video_skip_icon = 0x7f0702a0;

  public static final int ksad_video_sound_close = 0x7f0702a1;

  public static final int ksad_video_sound_open = 0x7f0702a2;

  public static final int ksad_video_sound_selector = 0x7f0702a3;

  public static final int ksad_wallpaper_icon = 0x7f0702a4;

  public static final int ksad_water_logo = 0x7f0702a5;

  public static final int ksad_web_exit_intercept_dialog_bg = 0x7f0702a6;

  public static final int ksad_web_exit_intercept_negative_btn_bg = 0x7f0702a7;

  public static final int ksad_web_exit_intercept_positive_btn_bg = 0x7f0702a8;

  public static final int ksad_web_reward_task_img = 0x7f0702a9;

  public static final int ksad_web_reward_task_text_bg = 0x7f0702aa;

  public static final int ksad_web_tip_bar_close_button = 0x7f0702ab;

  public static final int ksad_webview_titlebar_back = 0x7f0702ac;

  /**
   * This is the last ksad_ name. Worked example: 0x7f0702ad is 2131165184 + 685 = 2131165869 in
   * decimal. The next field, layer_progress_bar_tik, continues directly at 0x7f0702ae.
   */
  public static final int ksad_webview_titlebar_back_normal = 0x7f0702ad;

  public static final int layer_progress_bar_tik = 0x7f0702ae;

  public static final int linear_divider = 0x7f0702af;

  public static final int lock = 0x7f0702b0;

  public static final int lock_s = 0x7f0702b1;

  /**
   * The eight m3_ names, 0x7f0702b2 to 0x7f0702b9, precede the material_ names because the digit
   * '3' sorts below the letter 'a'.
   */
  public static final int m3_appbar_background = 0x7f0702b2;

  public static final int m3_popupmenu_background_overlay = 0x7f0702b3;

  public static final int m3_radiobutton_ripple = 0x7f0702b4;

  public static final int m3_selection_control_ripple = 0x7f0702b5;

  public static final int m3_tabs_background = 0x7f0702b6;

  public static final int m3_tabs_line_indicator = 0x7f0702b7;

  public static final int m3_tabs_rounded_line_indicator = 0x7f0702b8;

  public static final int m3_tabs_transparent_background = 0x7f0702b9;

  public static final int material_cursor_drawable = 0x7f0702ba;

  public static final int material_ic_calendar_black_24dp = 0x7f0702bb;

  public static final int material_ic_clear_black_24dp = 0x7f0702bc;

  public static final int material_ic_edit_black_24dp = 0x7f0702bd;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0702be;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0702bf;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0702c0;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0702c1;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0702c2;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0702c3;

  /**
   * more_white falls between the material_ names and the mtrl_ names because its second letter,
   * 'o', sorts after 'a' and before 't'. Its value is 0x7f0702c4.
   */
  public static final int more_white = 0x7f0702c4;

  public static final int mtrl_dialog_background = 0x7f0702c5;

  public static final int mtrl_dropdown_arrow = 0x7f0702c6;

  public static final int mtrl_ic_arrow_drop_down = 0x7f0702c7;

  public static final int mtrl_ic_arrow_drop_up = 0x7f0702c8;

  public static final int mtrl_ic_cancel = 0x7f0702c9;

  public static final int mtrl_ic_error = 0x7f0702ca;

  public static final int mtrl_navigation_bar_item_background = 0x7f0702cb;

  public static final int mtrl_popupmenu_background = 0x7f0702cc;

  public static final int mtrl_popupmenu_background_overlay = 0x7f0702cd;

  public static final int mtrl_tabs_default_indicator = 0x7f0702ce;

  public static final int navigation_empty_icon = 0x7f0702cf;

  /**
   * This starts the 11 notification_ names, 0x7f0702d0 to 0x7f0702da. Within them, notification_bg
   * comes first and is followed by its longer forms, because a name that is a prefix of another
   * sorts first.
   */
  public static final int notification_action_background = 0x7f0702d0;

  public static final int notification_bg = 0x7f0702d1;

  public static final int notification_bg_low = 0x7f0702d2;

  public static final int notification_bg_low_normal = 0x7f0702d3;

  public static final int notification_bg_low_pressed = 0x7f0702d4;

  public static final int notification_bg_normal = 0x7f0702d5;

  public static final int notification_bg_normal_pressed = 0x7f0702d6;

  public static final int notification_icon_background = 0x7f0702d7;

  public static final int notification_template_icon_bg = 0x7f0702d8;

  public static final int notification_template_icon_low_bg = 0x7f0702d9;

  public static final int notification_tile_bg = 0x7f0702da;

  public static final int notify_panel_notification_icon_bg = 0x7f0702db;

  /**
   * This is the first of 23 pay_ names, spanning 0x7f0702dc to 0x7f0702f2. The pay_sdk_ names sit
   * between pay_record and pay_style2_card because 'r' < 's' and 'sd' < 'st'.
   */
  public static final int pay_bg = 0x7f0702dc;

  public static final int pay_record = 0x7f0702dd;

  public static final int pay_sdk_alipay_s = 0x7f0702de;

  public static final int pay_sdk_alipay_select = 0x7f0702df;

  public static final int pay_sdk_back = 0x7f0702e0;

  public static final int pay_sdk_check_no = 0x7f0702e1;

  public static final int pay_sdk_check_sel = 0x7f0702e2;

  public static final int pay_sdk_check_yes = 0x7f0702e3;

  public static final int pay_sdk_dialog_close = 0x7f0702e4;

  public static final int pay_sdk_loading = 0x7f0702e5;

  public static final int pay_sdk_not_select = 0x7f0702e6;

  public static final int pay_sdk_pay_item_line = 0x7f0702e7;

  public static final int pay_sdk_pay_item_name = 0x7f0702e8;

  public static final int pay_sdk_pay_item_top = 0x7f0702e9;

  public static final int pay_sdk_recharge_badge = 0x7f0702ea;

  public static final int pay_sdk_vip_badge = 0x7f0702eb;

  public static final int pay_sdk_wechat_select = 0x7f0702ec;

  public static final int pay_sdk_wx_s = 0x7f0702ed;

  public static final int pay_style2_card = 0x7f0702ee;

  /**
   * pay_vip_1 to pay_vip_4 take the consecutive values 0x7f0702ef to 0x7f0702f2. Within this run,
   * the value equals 0x7f0702ee plus the digit; for example, pay_vip_3 is 0x7f0702ee + 3 =
   * 0x7f0702f1.
   */
  public static final int pay_vip_1 = 0x7f0702ef;

  public static final int pay_vip_2 = 0x7f0702f0;

  public static final int pay_vip_3 = 0x7f0702f1;

  public static final int pay_vip_4 = 0x7f0702f2;

  public static final int refresh = 0x7f0702f3;

  public static final int reward_btn = 0x7f0702f4;

  public static final int right_arrow_small = 0x7f0702f5;

  public static final int ripple_white_corner_10 = 0x7f0702f6;

  public static final int search = 0x7f0702f7;

  public static final int search_grey = 0x7f0702f8;

  public static final int seekbar_thumb_white = 0x7f0702f9;

  public static final int seekbar_thumb_white_oval = 0x7f0702fa;

  /**
   * This is the first of the ten sel_ names, 0x7f0702fb to 0x7f070304. The last five, sel_tab_cate
   * to sel_tab_me, follow the same word order (cate, favor, home, ks, me) as the tab_ pairs below,
   * because both sets are sorted by those same words.
   */
  public static final int sel_check_red = 0x7f0702fb;

  public static final int sel_check_white = 0x7f0702fc;

  public static final int sel_pay_alipay = 0x7f0702fd;

  public static final int sel_pay_card = 0x7f0702fe;

  public static final int sel_pay_wechat = 0x7f0702ff;

  public static final int sel_tab_cate = 0x7f070300;

  public static final int sel_tab_favor = 0x7f070301;

  public static final int sel_tab_home = 0x7f070302;

  public static final int sel_tab_ks = 0x7f070303;

  public static final int sel_tab_me = 0x7f070304;

  public static final int setting = 0x7f070305;

  public static final int shape_yellow = 0x7f070306;

  public static final int share = 0x7f070307;

  public static final int splash_bottom = 0x7f070308;

  /**
   * The tab_ names come in pairs: each plain name is followed by its _active form, one value
   * higher. For example, tab_cate is 0x7f070309 and tab_cate_active is 0x7f07030a, and so on up to
   * tab_me_active at 0x7f070312. The ten values take exactly five pairs, with nothing between
   * them.
   */
  public static final int tab_cate = 0x7f070309;

  public static final int tab_cate_active = 0x7f07030a;

  public static final int tab_favor = 0x7f07030b;

  public static final int tab_favor_active = 0x7f07030c;

  public static final int tab_home = 0x7f07030d;

  public static final int tab_home_active = 0x7f07030e;

  public static final int tab_ks = 0x7f07030f;

  public static final int tab_ks_active = 0x7f070310;

  public static final int tab_me = 0x7f070311;

  public static final int tab_me_active = 0x7f070312;

  public static final int test_custom_background = 0x7f070313;

  public static final int test_level_drawable = 0x7f070314;

  public static final int tooltip_frame_dark = 0x7f070315;

  public static final int tooltip_frame_light = 0x7f070316;

  /**
   * The seven tt_appdownloader_ names precede the ttdownloader_ names because, after tt, the
   * underscore sorts below 'd'. The ttdownloader_ names in turn precede ttdp_ because 'o' sorts
   * before 'p'.
   */
  public static final int tt_appdownloader_action_bg = 0x7f070317;

  public static final int tt_appdownloader_action_new_bg = 0x7f070318;

  public static final int tt_appdownloader_ad_detail_download_progress = 0x7f070319;

  public static final int tt_appdownloader_detail_download_success_bg = 0x7f07031a;

  public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f07031b;

  public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f07031c;

  public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f07031d;

  /**
   * This is the first of the 11 ttdownloader_ names, spanning 0x7f07031e to 0x7f070328.
   */
  public static final int ttdownloader_bg_appinfo_btn = 0x7f07031e;

  public static final int ttdownloader_bg_appinfo_dialog = 0x7f07031f;

  public static final int ttdownloader_bg_button_blue_corner = 0x7f070320;

  public static final int ttdownloader_bg_kllk_btn1 = 0x7f070321;

  public static final int ttdownloader_bg_kllk_btn2 = 0x7f070322;

  public static final int ttdownloader_bg_transparent = 0x7f070323;

  public static final int ttdownloader_bg_white_corner = 0x7f070324;

  public static final int ttdownloader_dash_line = 0x7f070325;

  public static final int ttdownloader_icon_back_arrow = 0x7f070326;

  public static final int ttdownloader_icon_download = 0x7f070327;

  public static final int ttdownloader_icon_yes = 0x7f070328;

  /**
   * This opens the ttdp_ block of 235 fields, 0x7f070329 to 0x7f070413, since 0x413 − 0x329 + 1 =
   * 235. Worked example: 0x7f070329 is 2131165184 + 809 = 2131165993 in decimal.
   */
  public static final int ttdp_ad_close = 0x7f070329;

  public static final int ttdp_ad_logo = 0x7f07032a;

  public static final int ttdp_ad_play = 0x7f07032b;

  public static final int ttdp_arrow_circle_icon = 0x7f07032c;

  public static final int ttdp_author_draw_mix_enter_icon = 0x7f07032d;

  public static final int ttdp_author_header_bg = 0x7f07032e;

  public static final int ttdp_author_like = 0x7f07032f;

  public static final int ttdp_avatar_live_pendant = 0x7f070330;

  /**
   * ttdp_back, ttdp_back1, ttdp_back_author and ttdp_back_author_pack run 0x7f070331 to
   * 0x7f070334. The bare name comes first as a prefix, then the digit '1' (0x31), then the
   * underscore (0x5F), which sorts higher.
   */
  public static final int ttdp_back = 0x7f070331;

  public static final int ttdp_back1 = 0x7f070332;

  public static final int ttdp_back_author = 0x7f070333;

  public static final int ttdp_back_author_pack = 0x7f070334;

  /**
   * ttdp_backgraoud_drama_home (0x7f070335) sorts before every ttdp_background_ name because the
   * names first differ after backgr, where 'a' precedes 'o'. A reference must match this spelling
   * exactly as it stands.
   */
  public static final int ttdp_backgraoud_drama_home = 0x7f070335;

  public static final int ttdp_background_author_draw_mix_item = 0x7f070336;

  public static final int ttdp_background_banner_title = 0x7f070337;

  public static final int ttdp_background_bubble = 0x7f070338;

  public static final int ttdp_background_comment_count = 0x7f070339;

  public static final int ttdp_background_comment_view = 0x7f07033a;

  public static final int ttdp_background_cps_grid_card = 0x7f07033b;

  public static final int ttdp_background_dialog_scrollbar = 0x7f07033c;

  public static final int ttdp_background_drama_btn = 0x7f07033d;

  public static final int ttdp_background_drama_card = 0x7f07033e;

  public static final int ttdp_background_drama_leave_reward_btn = 0x7f07033f;

  public static final int ttdp_background_drama_reward_dialog = 0x7f070340;

  public static final int ttdp_background_drama_show_reward_btn = 0x7f070341;

  public static final int ttdp_background_drama_title = 0x7f070342;

  public static final int ttdp_background_empty_card = 0x7f070343;

  public static final int ttdp_background_enter_live_btn = 0x7f070344;

  public static final int ttdp_background_enter_live_btn_inner = 0x7f070345;

  public static final int ttdp_background_expand_text = 0x7f070346;

  public static final int ttdp_background_grid_card = 0x7f070347;

  public static final int ttdp_background_linear_gradient_white = 0x7f070348;

  public static final int ttdp_background_news_item_close = 0x7f070349;

  public static final int ttdp_background_privacy_dialog = 0x7f07034a;

  public static final int ttdp_background_push = 0x7f07034b;

  public static final int ttdp_background_search = 0x7f07034c;

  public static final int ttdp_background_search_word = 0x7f07034d;

  public static final int ttdp_background_shake_btn = 0x7f07034e;

  public static final int ttdp_background_survey_option = 0x7f07034f;

  public static final int ttdp_background_survey_option_checked = 0x7f070350;

  public static final int ttdp_background_tab = 0x7f070351;

  public static final int ttdp_banner_default_indicator = 0x7f070352;

  public static final int ttdp_banner_select_indicator = 0x7f070353;

  public static final int ttdp_block_author = 0x7f070354;

  public static final int ttdp_block_icon_white = 0x7f070355;

  public static final int ttdp_browser_progress_style = 0x7f070356;

  public static final int ttdp_button_arrow_right = 0x7f070357;

  /**
   * ttdp_close, ttdp_close1 and ttdp_close_black take 0x7f070358 to 0x7f07035a, following the same
   * rule as the back names above: bare prefix first, then the digit, then the underscore.
   */
  public static final int ttdp_close = 0x7f070358;

  public static final int ttdp_close1 = 0x7f070359;

  public static final int ttdp_close_black = 0x7f07035a;

  public static final int ttdp_comment = 0x7f07035b;

  public static final int ttdp_comment_icon = 0x7f07035c;

  public static final int ttdp_comment_input_icon = 0x7f07035d;

  public static final int ttdp_default_follow_item_avatar = 0x7f07035e;

  public static final int ttdp_delete_comment_layout_bg = 0x7f07035f;

  public static final int ttdp_detail_video_ad_text_bg = 0x7f070360;

  public static final int ttdp_dialog_close = 0x7f070361;

  public static final int ttdp_dislike_arrow_down_popup = 0x7f070362;

  public static final int ttdp_dislike_arrow_up_popup = 0x7f070363;

  public static final int ttdp_dislike_dialog_bg = 0x7f070364;

  public static final int ttdp_dislike_item_icon = 0x7f070365;

  public static final int ttdp_dislike_label_bg = 0x7f070366;

  public static final int ttdp_down = 0x7f070367;

  public static final int ttdp_drama_close = 0x7f070368;

  public static final int ttdp_drama_default_cover = 0x7f070369;

  public static final int ttdp_drama_grid_title = 0x7f07036a;

  public static final int ttdp_drama_grip_icon = 0x7f07036b;

  public static final int ttdp_drama_hot_icon = 0x7f07036c;

  public static final int ttdp_drama_hot_title = 0x7f07036d;

  public static final int ttdp_drama_lock = 0x7f07036e;

  public static final int ttdp_draw_ad_coupon_bg = 0x7f07036f;

  public static final int ttdp_draw_ad_coupon_divider = 0x7f070370;

  public static final int ttdp_draw_ad_coupon_rmb = 0x7f070371;

  public static final int ttdp_draw_ad_permission_dialog_bg = 0x7f070372;

  public static final int ttdp_draw_follow_succ = 0x7f070373;

  public static final int ttdp_draw_follow_succ_arrow = 0x7f070374;

  public static final int ttdp_draw_item_ringtone_title_bg = 0x7f070375;

  public static final int ttdp_draw_item_video_ad_big_card_bg = 0x7f070376;

  public static final int ttdp_draw_item_video_ad_btn_bg = 0x7f070377;

  public static final int ttdp_draw_item_video_ad_btn_bg_blue = 0x7f070378;

  public static final int ttdp_draw_item_video_ad_btn_bg_dark = 0x7f070379;

  public static final int ttdp_draw_item_video_ad_small_card_bg = 0x7f07037a;

  public static final int ttdp_draw_mix_dialog_bg = 0x7f07037b;

  public static final int ttdp_draw_mix_enter_icon = 0x7f07037c;

  public static final int ttdp_draw_mix_expand_icon = 0x7f07037d;

  public static final int ttdp_draw_mix_icon = 0x7f07037e;

  public static final int ttdp_draw_mix_inner_layout_bg = 0x7f07037f;

  public static final int ttdp_draw_progress = 0x7f070380;

  public static final int ttdp_draw_progress_blue = 0x7f070381;

  public static final int ttdp_draw_progress_drag = 0x7f070382;

  public static final int ttdp_draw_progress_drag_blue = 0x7f070383;

  public static final int ttdp_draw_share_layout_bg = 0x7f070384;

  public static final int ttdp_draw_thumb_dragged = 0x7f070385;

  public static final int ttdp_draw_thumb_normal = 0x7f070386;

  public static final int ttdp_edit_cursor = 0x7f070387;

  /**
   * The five ttdp_emoji_ names end in 106, 28, 52, 65 and 96 and are ordered as text. 106 comes
   * first because its leading '1' is the smallest digit, even though it is the largest number. So
   * the values 0x7f070388 to 0x7f07038c do not rise with the numbers in the names.
   */
  public static final int ttdp_emoji_106 = 0x7f070388;

  public static final int ttdp_emoji_28 = 0x7f070389;

  public static final int ttdp_emoji_52 = 0x7f07038a;

  public static final int ttdp_emoji_65 = 0x7f07038b;

  public static final int ttdp_emoji_96 = 0x7f07038c;

  public static final int ttdp_enter_live = 0x7f07038d;

  public static final int ttdp_fav_invalid_layout_bg = 0x7f07038e;

  public static final int ttdp_feed_bg_follow_sky_live_tag = 0x7f07038f;

  public static final int ttdp_feed_survey_check = 0x7f070390;

  public static final int ttdp_follow_no = 0x7f070391;

  public static final int ttdp_follow_nodata_arrow1 = 0x7f070392;

  public static final int ttdp_follow_nodata_arrow2 = 0x7f070393;

  public static final int ttdp_follow_yes = 0x7f070394;

  public static final int ttdp_gird_divider = 0x7f070395;

  public static final int ttdp_go_to_watch_video_background = 0x7f070396;

  public static final int ttdp_goto_watch_arrow_left = 0x7f070397;

  public static final int ttdp_goto_watch_arrow_right = 0x7f070398;

  public static final int ttdp_grid_dislike = 0x7f070399;

  public static final int ttdp_grid_item_bg = 0x7f07039a;

  public static final int ttdp_guide_arrow = 0x7f07039b;

  public static final int ttdp_guide_function_demo = 0x7f07039c;

  public static final int ttdp_guide_hand = 0x7f07039d;

  public static final int ttdp_head = 0x7f07039e;

  public static final int ttdp_icon_drama = 0x7f07039f;

  public static final int ttdp_icon_empty_drama_history = 0x7f0703a0;

  public static final int ttdp_icon_empty_favourite_video = 0x7f0703a1;

  public static final int ttdp_icon_empty_follow_list = 0x7f0703a2;

  public static final int ttdp_icon_enter_live_room_arrow_right = 0x7f0703a3;

  public static final int ttdp_icon_enter_live_room_btn = 0x7f0703a4;

  public static final int ttdp_icon_like = 0x7f0703a5;

  public static final int ttdp_icon_speaker_slash = 0x7f0703a6;

  public static final int ttdp_icon_speaker_wavetwo = 0x7f0703a7;

  public static final int ttdp_layer_bottom_progress = 0x7f0703a8;

  public static final int ttdp_left_quote = 0x7f0703a9;

  public static final int ttdp_like = 0x7f0703aa;

  public static final int ttdp_like_big = 0x7f0703ab;

  public static final int ttdp_like_finger = 0x7f0703ac;

  public static final int ttdp_like_gesture = 0x7f0703ad;

  public static final int ttdp_like_yes = 0x7f0703ae;

  /**
   * ttdp_link_anchor_1 to _3 take 0x7f0703af to 0x7f0703b1, and ttdp_music_note1 to note3 further
   * down take 0x7f0703bc to 0x7f0703be. Each run is consecutive because single digits sort the
   * same as text and as numbers.
   */
  public static final int ttdp_link_anchor_1 = 0x7f0703af;

  public static final int ttdp_link_anchor_2 = 0x7f0703b0;

  public static final int ttdp_link_anchor_3 = 0x7f0703b1;

  public static final int ttdp_live_sale_tag = 0x7f0703b2;

  public static final int ttdp_loading_light = 0x7f0703b3;

  public static final int ttdp_logo_pangle = 0x7f0703b4;

  public static final int ttdp_menu_author = 0x7f0703b5;

  public static final int ttdp_menu_author_pack = 0x7f0703b6;

  public static final int ttdp_mix_like = 0x7f0703b7;

  public static final int ttdp_more = 0x7f0703b8;

  public static final int ttdp_more_left = 0x7f0703b9;

  public static final int ttdp_music_avatar_default = 0x7f0703ba;

  public static final int ttdp_music_bk = 0x7f0703bb;

  public static final int ttdp_music_note1 = 0x7f0703bc;

  public static final int ttdp_music_note2 = 0x7f0703bd;

  public static final int ttdp_music_note3 = 0x7f0703be;

  public static final int ttdp_news_detail_ic_more = 0x7f0703bf;

  public static final int ttdp_news_detail_video_ic_more = 0x7f0703c0;

  public static final int ttdp_news_dislike = 0x7f0703c1;

  public static final int ttdp_news_dislike_close_icon = 0x7f0703c2;

  public static final int ttdp_news_error_image = 0x7f0703c3;

  public static final int ttdp_news_favor = 0x7f0703c4;

  public static final int ttdp_news_item_bg = 0x7f0703c5;

  public static final int ttdp_news_item_close = 0x7f0703c6;

  public static final int ttdp_news_item_close_pressed = 0x7f0703c7;

  public static final int ttdp_news_like = 0x7f0703c8;

  public static final int ttdp_news_list_video_play = 0x7f0703c9;

  public static final int ttdp_news_related_video_duration_bg = 0x7f0703ca;

  public static final int ttdp_news_share = 0x7f0703cb;

  public static final int ttdp_news_toast_bg = 0x7f0703cc;

  public static final int ttdp_news_unfavor = 0x7f0703cd;

  public static final int ttdp_news_unlike = 0x7f0703ce;

  public static final int ttdp_news_video_duration_bg = 0x7f0703cf;

  public static final int ttdp_news_video_pause = 0x7f0703d0;

  public static final int ttdp_news_video_play = 0x7f0703d1;

  public static final int ttdp_note = 0x7f0703d2;

  public static final int ttdp_play = 0x7f0703d3;

  public static final int ttdp_progress = 0x7f0703d4;

  public static final int ttdp_recent_icon = 0x7f0703d5;

  public static final int ttdp_refresh_icon = 0x7f0703d6;

  public static final int ttdp_report_btn_background_selector = 0x7f0703d7;

  public static final int ttdp_report_item_radio_btn = 0x7f0703d8;

  public static final int ttdp_report_link_guide_bg = 0x7f0703d9;

  public static final int ttdp_report_link_guide_icons = 0x7f0703da;

  public static final int ttdp_report_radio = 0x7f0703db;

  public static final int ttdp_report_radio_select = 0x7f0703dc;

  public static final int ttdp_right_quote = 0x7f0703dd;

  public static final int ttdp_ringtone = 0x7f0703de;

  public static final int ttdp_ringtone_shop = 0x7f0703df;

  public static final int ttdp_search = 0x7f0703e0;

  public static final int ttdp_search2 = 0x7f0703e1;

  public static final int ttdp_shape_author2_follow = 0x7f0703e2;

  public static final int ttdp_shape_author2_follow_yes = 0x7f0703e3;

  public static final int ttdp_shape_author2_item_bottom_bg = 0x7f0703e4;

  public static final int ttdp_shape_author2_item_video_bg = 0x7f0703e5;

  public static final int ttdp_shape_draw_bottom_bg = 0x7f0703e6;

  public static final int ttdp_shape_draw_box_tab_bg = 0x7f0703e7;

  public static final int ttdp_shape_draw_comment_bg = 0x7f0703e8;

  public static final int ttdp_shape_draw_error_btn = 0x7f0703e9;

  public static final int ttdp_shape_draw_error_btn_white_bg = 0x7f0703ea;

  public static final int ttdp_shape_enter_live_room_btn = 0x7f0703eb;

  public static final int ttdp_shape_follow_nodata_btn1 = 0x7f0703ec;

  public static final int ttdp_shape_follow_nodata_btn2 = 0x7f0703ed;

  public static final int ttdp_shape_guide_step = 0x7f0703ee;

  public static final int ttdp_shape_item_follow_no = 0x7f0703ef;

  public static final int ttdp_shape_item_follow_yes = 0x7f0703f0;

  public static final int ttdp_shape_layer_bottom_bg = 0x7f0703f1;

  public static final int ttdp_shape_layer_error_bg = 0x7f0703f2;

  public static final int ttdp_shape_meiyou_bg = 0x7f0703f3;

  /**
   * In these four ttdp_shape_radius_ names, the digit runs are part of the name text and are
   * compared character by character. Thus _2_ sorts below _37_, which sorts below _4_solid, which
   * sorts below _4_stroke, giving 0x7f0703f4 to 0x7f0703f7.
   */
  public static final int ttdp_shape_radius_2_solid_80161823 = 0x7f0703f4;

  public static final int ttdp_shape_radius_37_solid_33f = 0x7f0703f5;

  public static final int ttdp_shape_radius_4_solid_80000000 = 0x7f0703f6;

  public static final int ttdp_shape_radius_4_stroke_57f = 0x7f0703f7;

  public static final int ttdp_shape_ringtone_shop = 0x7f0703f8;

  public static final int ttdp_shape_shake_shake = 0x7f0703f9;

  public static final int ttdp_shape_toast = 0x7f0703fa;

  public static final int ttdp_shape_toast_draw = 0x7f0703fb;

  public static final int ttdp_shape_video_card_bottom_bg = 0x7f0703fc;

  public static final int ttdp_shape_white_line = 0x7f0703fd;

  public static final int ttdp_share = 0x7f0703fe;

  public static final int ttdp_share_copylink = 0x7f0703ff;

  public static final int ttdp_share_dislike = 0x7f070400;

  public static final int ttdp_share_mine = 0x7f070401;

  public static final int ttdp_share_privacy_setting = 0x7f070402;

  public static final int ttdp_share_report = 0x7f070403;

  public static final int ttdp_share_to_others = 0x7f070404;

  public static final int ttdp_speaker_selector = 0x7f070405;

  public static final int ttdp_swipe_shadow_bottom = 0x7f070406;

  public static final int ttdp_swipe_shadow_left = 0x7f070407;

  public static final int ttdp_swipe_shadow_right = 0x7f070408;

  public static final int ttdp_text_chain_hot = 0x7f070409;

  public static final int ttdp_user_avatar = 0x7f07040a;

  public static final int ttdp_video_card_empty = 0x7f07040b;

  public static final int ttdp_video_card_item_ad_bg = 0x7f07040c;

  public static final int ttdp_video_fullscreen = 0x7f07040d;

  public static final int ttdp_video_fullscreen_no = 0x7f07040e;

  public static final int ttdp_video_progress = 0x7f07040f;

  public static final int ttdp_video_replay = 0x7f070410;

  public static final int ttdp_watch_video_icon = 0x7f070411;

  public static final int ttdp_white_back_icon = 0x7f070412;

  /**
   * This is the last ttdp_ name, at 0x7f070413. The unregister field continues directly at
   * 0x7f070414.
   */
  public static final int ttdp_write_icon = 0x7f070413;

  public static final int unregister = 0x7f070414;

  /**
   * vip and its six longer forms, vip_badge to vip_unlock, take 0x7f070415 to 0x7f07041b. The bare
   * name sorts first because it is a prefix of the others.
   */
  public static final int vip = 0x7f070415;

  public static final int vip_badge = 0x7f070416;

  public static final int vip_card = 0x7f070417;

  public static final int vip_close = 0x7f070418;

  public static final int vip_title = 0x7f070419;

  public static final int vip_top = 0x7f07041a;

  public static final int vip_unlock = 0x7f07041b;

  public static final int wechat_large = 0x7f07041c;

  /**
   * This is the first of the 13 win_ names, spanning 0x7f07041d to 0x7f070429. They follow
   * wechat_large because 'i' sorts after 'e' in the second letter.
   */
  public static final int win_black_circle = 0x7f07041d;

  public static final int win_btn_close_dark = 0x7f07041e;

  public static final int win_btn_op = 0x7f07041f;

  public static final int win_close_parent_bg = 0x7f070420;

  public static final int win_default_app_icon = 0x7f070421;

  public static final int win_downloadicon = 0x7f070422;

  public static final int win_draw_card_close = 0x7f070423;

  public static final int win_draw_card_white_bg = 0x7f070424;

  public static final int win_draw_concert_light_bg = 0x7f070425;

  public static final int win_draw_convert_light_press = 0x7f070426;

  public static final int win_draw_convert_light_unpress = 0x7f070427;

  public static final int win_progress_bar_states = 0x7f070428;

  /**
   * This is the last and highest value. Worked example: 0x7f070429 is 2131165184 + 1065 =
   * 2131166249, which is below Integer.MAX_VALUE (2147483647), so every field here is a positive
   * int. The count also checks out: 0x429 − 0x008 + 1 = 1058 matches the number of fields, so the
   * values have no gaps or repeats.
   */
  public static final int win_w_sw = 0x7f070429;

  /**
   * Being private and the only constructor, it stops the compiler from adding a public default
   * constructor, so no code outside this class can create an instance. The fields are read through
   * the class name alone.
   */
  private R$drawable() {}
}
