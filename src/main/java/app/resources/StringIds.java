/*
 * Maps each of 267 names to a distinct int constant, and holds no methods or state. In the order
 * written, the values rise by one per line from 2131755008 to 2131755275, skipping a single value.
 * Every field is a public static final int set from a literal, so Java treats each as a
 * compile-time constant. Code that uses one gets the number copied into its own compiled form, and
 * each can serve as a case label in a switch.
 */
package app.resources;

/**
 * The class is final, so it cannot be subclassed. Every member is static, so the constants are
 * read through the class name and no instance is needed. Because the values are copied into
 * callers when those are compiled, editing a number here only reaches classes that are compiled
 * again.
 */
public final class StringIds {
  /**
   * The lowest value in the class is 2131755008. From here, each constant is one above the one
   * before it, up to loading at 2131755173. A constant's value can therefore be found from its
   * position: the k-th constant, counting from zero, holds 2131755008 + k in this run.
   */
  public static final int abc_action_bar_home_description = 2131755008;
  
  public static final int abc_action_bar_up_description = 2131755009;
  
  public static final int abc_action_menu_overflow_description = 2131755010;
  
  public static final int abc_action_mode_done = 2131755011;
  
  public static final int abc_activity_chooser_view_see_all = 2131755012;
  
  public static final int abc_activitychooserview_choose_application = 2131755013;
  
  public static final int abc_capital_off = 2131755014;
  
  public static final int abc_capital_on = 2131755015;
  
  public static final int abc_font_family_body_1_material = 2131755016;
  
  public static final int abc_font_family_body_2_material = 2131755017;
  
  public static final int abc_font_family_button_material = 2131755018;
  
  public static final int abc_font_family_caption_material = 2131755019;
  
  public static final int abc_font_family_display_1_material = 2131755020;
  
  public static final int abc_font_family_display_2_material = 2131755021;
  
  public static final int abc_font_family_display_3_material = 2131755022;
  
  public static final int abc_font_family_display_4_material = 2131755023;
  
  public static final int abc_font_family_headline_material = 2131755024;
  
  public static final int abc_font_family_menu_material = 2131755025;
  
  public static final int abc_font_family_subhead_material = 2131755026;
  
  public static final int abc_font_family_title_material = 2131755027;
  
  public static final int abc_menu_alt_shortcut_label = 2131755028;
  
  public static final int abc_menu_ctrl_shortcut_label = 2131755029;
  
  public static final int abc_menu_delete_shortcut_label = 2131755030;
  
  public static final int abc_menu_enter_shortcut_label = 2131755031;
  
  public static final int abc_menu_function_shortcut_label = 2131755032;
  
  public static final int abc_menu_meta_shortcut_label = 2131755033;
  
  public static final int abc_menu_shift_shortcut_label = 2131755034;
  
  public static final int abc_menu_space_shortcut_label = 2131755035;
  
  public static final int abc_menu_sym_shortcut_label = 2131755036;
  
  public static final int abc_prepend_shortcut_label = 2131755037;
  
  public static final int abc_search_hint = 2131755038;
  
  public static final int abc_searchview_description_clear = 2131755039;
  
  public static final int abc_searchview_description_query = 2131755040;
  
  public static final int abc_searchview_description_search = 2131755041;
  
  public static final int abc_searchview_description_submit = 2131755042;
  
  public static final int abc_searchview_description_voice = 2131755043;
  
  public static final int abc_shareactionprovider_share_with = 2131755044;
  
  public static final int abc_shareactionprovider_share_with_application = 2131755045;
  
  public static final int abc_toolbar_collapse_description = 2131755046;
  
  /**
   * Thirteen alert_ constants take 2131755047 through 2131755059. They follow straight on from the
   * 39 abc_ constants above, which end at 2131755046, so the two groups share no value.
   */
  public static final int alert_cannot_login = 2131755047;
  
  public static final int alert_cannot_login_when_status_id_9 = 2131755048;
  
  public static final int alert_confirm_automatic_card_rabbit = 2131755049;
  
  public static final int alert_confirm_automatic_check_card_rabbit = 2131755050;
  
  public static final int alert_error_result = 2131755051;
  
  public static final int alert_invalidate_email = 2131755052;
  
  public static final int alert_invalidate_empty = 2131755053;
  
  public static final int alert_invalidate_id_card = 2131755054;
  
  public static final int alert_invalidate_mobile_number = 2131755055;
  
  public static final int alert_service_session_time_out = 2131755056;
  
  public static final int alert_service_unavailable = 2131755057;
  
  public static final int alert_session_expired = 2131755058;
  
  public static final int alert_success_result = 2131755059;
  
  /**
   * app_name is 2131755060, one past alert_success_result. The names from here to back hold
   * 2131755060 through 2131755063, one apart in the order written.
   */
  public static final int app_name = 2131755060;
  
  public static final int appbar_scrolling_view_behavior = 2131755061;
  
  public static final int approve = 2131755062;
  
  public static final int back = 2131755063;
  
  public static final int bottom_sheet_behavior = 2131755064;
  
  public static final int bottom_sheet_card_more_delete_card = 2131755065;
  
  public static final int bottom_sheet_card_more_set_as_default = 2131755066;
  
  public static final int bottom_sheet_card_more_title = 2131755067;
  
  public static final int bullet_only = 2131755068;
  
  public static final int cancel = 2131755069;
  
  public static final int change_credit_card_default = 2131755070;
  
  public static final int change_credit_card_title = 2131755071;
  
  /**
   * The ten change_payment_ constants hold 2131755072 through 2131755081. Their values rise in the
   * order the names are listed.
   */
  public static final int change_payment_back = 2131755072;
  
  public static final int change_payment_credit_card = 2131755073;
  
  public static final int change_payment_debit_card = 2131755074;
  
  public static final int change_payment_next = 2131755075;
  
  public static final int change_payment_pay = 2131755076;
  
  public static final int change_payment_rabbit_line_pay = 2131755077;
  
  public static final int change_payment_rabbit_line_pay_cash_back = 2131755078;
  
  public static final int change_payment_rabbit_line_pay_cash_back_html = 2131755079;
  
  public static final int change_payment_term = 2131755080;
  
  public static final int change_payment_you_accept = 2131755081;
  
  public static final int change_speed_title = 2131755082;
  
  public static final int character_counter_content_description = 2131755083;
  
  public static final int character_counter_pattern = 2131755084;
  
  public static final int common_google_play_services_unknown_issue = 2131755085;
  
  public static final int confirm_change_package_recurring_prefix = 2131755086;
  
  public static final int confirm_change_package_title = 2131755087;
  
  public static final int confirm_package_day = 2131755088;
  
  public static final int confirm_package_down_message_1 = 2131755089;
  
  public static final int confirm_package_down_message_2 = 2131755090;
  
  public static final int confirm_package_up_message_1 = 2131755091;
  
  public static final int confirm_package_up_message_2 = 2131755092;
  
  /**
   * The six confirm_payment_ constants take 2131755093 through 2131755098. They sit directly after
   * the four confirm_package_ message constants, which end at 2131755092.
   */
  public static final int confirm_payment_all_price = 2131755093;
  
  public static final int confirm_payment_change_card = 2131755094;
  
  public static final int confirm_payment_payment_summary = 2131755095;
  
  public static final int confirm_payment_sms = 2131755096;
  
  public static final int confirm_payment_title = 2131755097;
  
  public static final int confirm_payment_voice = 2131755098;
  
  public static final int cpb_default_rotation_speed = 2131755099;
  
  public static final int cpb_default_sweep_speed = 2131755100;
  
  /**
   * Seventeen credit_card_ constants run from 2131755101 to 2131755117. Each step in this run is
   * exactly one, so credit_card_title minus credit_card_alert_change_card is 16.
   */
  public static final int credit_card_alert_change_card = 2131755101;
  
  public static final int credit_card_alert_delete_card = 2131755102;
  
  public static final int credit_card_change_card = 2131755103;
  
  public static final int credit_card_history = 2131755104;
  
  public static final int credit_card_history_view_holder_empty_message = 2131755105;
  
  public static final int credit_card_history_view_holder_title_choose_month = 2131755106;
  
  public static final int credit_card_history_view_holder_title_spinner_show_all = 2131755107;
  
  public static final int credit_card_history_view_holder_title_spinner_show_this_month = 2131755108;
  
  public static final int credit_card_manage_view_holder_button = 2131755109;
  
  public static final int credit_card_manage_view_holder_credit_card_delete = 2131755110;
  
  public static final int credit_card_manage_view_holder_credit_card_problem = 2131755111;
  
  public static final int credit_card_manage_view_holder_title_1 = 2131755112;
  
  public static final int credit_card_manage_view_holder_title_2 = 2131755113;
  
  public static final int credit_card_pay_another_card = 2131755114;
  
  public static final int credit_card_pay_another_card_2 = 2131755115;
  
  public static final int credit_card_payment = 2131755116;
  
  public static final int credit_card_title = 2131755117;
  
  /**
   * The eight crop_image_ constants occupy 2131755118 through 2131755125, directly after
   * credit_card_title at 2131755117.
   */
  public static final int crop_image_activity_no_permissions = 2131755118;
  
  public static final int crop_image_activity_title = 2131755119;
  
  public static final int crop_image_menu_crop = 2131755120;
  
  public static final int crop_image_menu_flip = 2131755121;
  
  public static final int crop_image_menu_flip_horizontally = 2131755122;
  
  public static final int crop_image_menu_flip_vertically = 2131755123;
  
  public static final int crop_image_menu_rotate_left = 2131755124;
  
  public static final int crop_image_menu_rotate_right = 2131755125;
  
  /**
   * The nine customactivityoncrash_ constants span 2131755126 through 2131755134. The next
   * constant, debug_url, takes 2131755135.
   */
  public static final int customactivityoncrash_error_activity_close_app = 2131755126;
  
  public static final int customactivityoncrash_error_activity_error_details = 2131755127;
  
  public static final int customactivityoncrash_error_activity_error_details_clipboard_label = 2131755128;
  
  public static final int customactivityoncrash_error_activity_error_details_close = 2131755129;
  
  public static final int customactivityoncrash_error_activity_error_details_copied = 2131755130;
  
  public static final int customactivityoncrash_error_activity_error_details_copy = 2131755131;
  
  public static final int customactivityoncrash_error_activity_error_details_title = 2131755132;
  
  public static final int customactivityoncrash_error_activity_error_occurred_explanation = 2131755133;
  
  public static final int customactivityoncrash_error_activity_restart_app = 2131755134;
  
  public static final int debug_url = 2131755135;
  
  public static final int done = 2131755136;
  
  public static final int empty_value = 2131755137;
  
  public static final int fab_transformation_scrim_behavior = 2131755138;
  
  public static final int fab_transformation_sheet_behavior = 2131755139;
  
  public static final int help_title = 2131755140;
  
  public static final int hide_bottom_view_on_scroll_behavior = 2131755141;
  
  /**
   * Thirteen history_ constants hold 2131755142 through 2131755154. history_3_month_later comes
   * first, with the lowest value of the group.
   */
  public static final int history_3_month_later = 2131755142;
  
  public static final int history_date_time = 2131755143;
  
  public static final int history_id_card = 2131755144;
  
  public static final int history_internet_time = 2131755145;
  
  public static final int history_net = 2131755146;
  
  public static final int history_next = 2131755147;
  
  public static final int history_see_history_title = 2131755148;
  
  public static final int history_service_charge = 2131755149;
  
  public static final int history_sms = 2131755150;
  
  public static final int history_sms_time = 2131755151;
  
  public static final int history_tel = 2131755152;
  
  public static final int history_title = 2131755153;
  
  public static final int history_voice_time = 2131755154;
  
  /**
   * Sixteen home_ constants take 2131755155 through 2131755170. They end with
   * home_wifi_no_service, just before the two knob_package_ constants at 2131755171 and
   * 2131755172.
   */
  public static final int home_alert_cannot_recurring = 2131755155;
  
  public static final int home_button_buy_again = 2131755156;
  
  public static final int home_button_buy_more = 2131755157;
  
  public static final int home_button_buy_net_more = 2131755158;
  
  public static final int home_button_change_credit_card = 2131755159;
  
  public static final int home_button_payment = 2131755160;
  
  public static final int home_title = 2131755161;
  
  public static final int home_title_internet_balance = 2131755162;
  
  public static final int home_title_internet_unlimit = 2131755163;
  
  public static final int home_title_internet_wifi = 2131755164;
  
  public static final int home_title_remain_sms = 2131755165;
  
  public static final int home_title_remain_voice = 2131755166;
  
  public static final int home_title_wifi_unlimit = 2131755167;
  
  public static final int home_unit_minute = 2131755168;
  
  public static final int home_unit_sms = 2131755169;
  
  public static final int home_wifi_no_service = 2131755170;
  
  public static final int knob_package_max = 2131755171;
  
  public static final int knob_package_min = 2131755172;
  
  /**
   * loading, at 2131755173, ends the first unbroken run of 166 constants. The next constant starts
   * a new run.
   */
  public static final int loading = 2131755173;
  
  /**
   * menu_history is 2131755175, two above loading's 2131755173. This is the only step in the class
   * larger than one, and no constant here holds 2131755174. Adding an offset to a constant from
   * before this point therefore gives a result one lower than the position count suggests, once it
   * crosses the gap.
   */
  public static final int menu_history = 2131755175;
  
  public static final int menu_language_english = 2131755176;
  
  public static final int menu_language_thai = 2131755177;
  
  public static final int menu_logout = 2131755178;
  
  public static final int menu_more_card_delete_card_title = 2131755179;
  
  public static final int menu_more_card_delete_rlp_title = 2131755180;
  
  public static final int menu_more_card_set_as_default_title = 2131755181;
  
  public static final int menu_more_card_set_rlp_as_default_title = 2131755182;
  
  public static final int menu_request_wifi = 2131755183;
  
  public static final int menu_your_package = 2131755184;
  
  public static final int mtrl_chip_close_icon_content_description = 2131755185;
  
  public static final int ok = 2131755186;
  
  public static final int ontop_package_internet_sub_title = 2131755187;
  
  public static final int ontop_package_internet_title = 2131755188;
  
  public static final int ontop_package_price_title = 2131755189;
  
  public static final int ontop_package_voice_sub_title = 2131755190;
  
  public static final int ontop_package_voice_title = 2131755191;
  
  /**
   * Thirty-three package_ constants run from 2131755192 to 2131755224.
   * package_alert_can_change_one_package_per_month is first, and package_voice_unit is last.
   */
  public static final int package_alert_can_change_one_package_per_month = 2131755192;
  
  public static final int package_alert_can_change_one_package_per_month_2 = 2131755193;
  
  public static final int package_button_cancel = 2131755194;
  
  public static final int package_button_change_immediately = 2131755195;
  
  public static final int package_buy_1 = 2131755196;
  
  public static final int package_buy_2 = 2131755197;
  
  public static final int package_buy_3 = 2131755198;
  
  public static final int package_buy_4 = 2131755199;
  
  public static final int package_cancel_package = 2131755200;
  
  public static final int package_change_speed_per_month = 2131755201;
  
  public static final int package_down_package = 2131755202;
  
  public static final int package_extra_sell = 2131755203;
  
  public static final int package_footer_ais_wifi_title = 2131755204;
  
  public static final int package_footer_free_title = 2131755205;
  
  public static final int package_footer_speed_title = 2131755206;
  
  public static final int package_footer_title = 2131755207;
  
  public static final int package_fup_prefix = 2131755208;
  
  public static final int package_main_short_title = 2131755209;
  
  public static final int package_ontop_days_unit = 2131755210;
  
  public static final int package_ontop_max_speed = 2131755211;
  
  public static final int package_ontop_net = 2131755212;
  
  public static final int package_ontop_short_title = 2131755213;
  
  public static final int package_ontop_title = 2131755214;
  
  public static final int package_ontop_voice = 2131755215;
  
  public static final int package_price_suffix = 2131755216;
  
  public static final int package_sms_unit = 2131755217;
  
  public static final int package_speed_prefix = 2131755218;
  
  public static final int package_suspend_message = 2131755219;
  
  public static final int package_title = 2131755220;
  
  public static final int package_title_internet_current_speed = 2131755221;
  
  public static final int package_title_internet_new_speed = 2131755222;
  
  public static final int package_up_package = 2131755223;
  
  public static final int package_voice_unit = 2131755224;
  
  public static final int password_toggle_content_description = 2131755225;
  
  public static final int path_password_eye = 2131755226;
  
  public static final int path_password_eye_mask_strike_through = 2131755227;
  
  public static final int path_password_eye_mask_visible = 2131755228;
  
  public static final int path_password_strike_through = 2131755229;
  
  public static final int pick_image_intent_chooser_title = 2131755230;
  
  /**
   * The eight port_out_ constants take 2131755231 through 2131755238. They end with
   * port_out_title_2.
   */
  public static final int port_out_authen_button = 2131755231;
  
  public static final int port_out_cancel_success_message = 2131755232;
  
  public static final int port_out_dialog_back_button = 2131755233;
  
  public static final int port_out_message = 2131755234;
  
  public static final int port_out_request_success_message = 2131755235;
  
  public static final int port_out_revoke_button = 2131755236;
  
  public static final int port_out_title = 2131755237;
  
  public static final int port_out_title_2 = 2131755238;
  
  /**
   * The nine profile_ constants hold 2131755239 through 2131755247. They run in the order written,
   * from profile_birth_day to profile_title.
   */
  public static final int profile_birth_day = 2131755239;
  
  public static final int profile_button_edit = 2131755240;
  
  public static final int profile_button_port_out = 2131755241;
  
  public static final int profile_button_save = 2131755242;
  
  public static final int profile_email = 2131755243;
  
  public static final int profile_last_name = 2131755244;
  
  public static final int profile_name = 2131755245;
  
  public static final int profile_phone_number = 2131755246;
  
  public static final int profile_title = 2131755247;
  
  public static final int restart_application = 2131755248;
  
  public static final int retry = 2131755249;
  
  public static final int rlp_alert_change_card = 2131755250;
  
  /**
   * s1 through s7 take seven consecutive values, 2131755251 to 2131755257. For k from 0 to 6, s1 +
   * k equals the value of the constant numbered one higher; for example, s1 + 3 is 2131755254,
   * which is s4.
   */
  public static final int s1 = 2131755251;
  
  public static final int s2 = 2131755252;
  
  public static final int s3 = 2131755253;
  
  public static final int s4 = 2131755254;
  
  public static final int s5 = 2131755255;
  
  public static final int s6 = 2131755256;
  
  public static final int s7 = 2131755257;
  
  public static final int search_menu_title = 2131755258;
  
  public static final int setting_language = 2131755259;
  
  /**
   * The six ssl_certificate_ constants occupy 2131755260 through 2131755265, ending with
   * ssl_certificate_suffix_message.
   */
  public static final int ssl_certificate_authority_is_not_trusted = 2131755260;
  
  public static final int ssl_certificate_error = 2131755261;
  
  public static final int ssl_certificate_has_expire = 2131755262;
  
  public static final int ssl_certificate_hostname_mismatch = 2131755263;
  
  public static final int ssl_certificate_is_not_yet_valid = 2131755264;
  
  public static final int ssl_certificate_suffix_message = 2131755265;
  
  public static final int status_bar_notification_info_overflow = 2131755266;
  
  /**
   * The four summary_payment_ constants hold 2131755267 through 2131755270. They sit just after
   * status_bar_notification_info_overflow at 2131755266.
   */
  public static final int summary_payment_recurring_title = 2131755267;
  
  public static final int summary_payment_title = 2131755268;
  
  public static final int summary_payment_title_package = 2131755269;
  
  public static final int summary_payment_title_price = 2131755270;
  
  public static final int unit_baht = 2131755271;
  
  public static final int yes = 2131755272;
  
  public static final int your_package_ontop_net = 2131755273;
  
  public static final int your_package_ontop_voice = 2131755274;
  
  /**
   * zero holds the highest value, 2131755275. The first run covers 2131755008 to 2131755173 with
   * 166 constants, and the second covers 2131755175 to 2131755275 with 101 constants. Together
   * that gives 267 distinct values, so any switch over them has no duplicate case labels.
   */
  public static final int zero = 2131755275;
}
