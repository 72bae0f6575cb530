/*
 * Holds one public static final int per drawable name, giving other code a fixed integer to pass
 * wherever a drawable is looked up by number. The class has no methods or mutable state, so
 * nothing needs to be called or set up before a constant is read. Values rise by one down the
 * list, apart from three skipped numbers, so every constant is distinct. Each is a compile-time
 * constant, so the compiler copies the number into every class that reads it; changing a value
 * here means recompiling those readers, or they keep the old number.
 */
package app.resources;

/**
 * Final, so it cannot be subclassed; it declares no constructor, so Java supplies a public
 * no-argument one, although every member is static and an instance carries nothing.
 */
public final class DrawableRes {
	/**
	 * Lowest value in this class, 2131230726. The abc_ names run from here to abc_vector_test at
	 * 2131230809 without a gap: 84 constants on 84 consecutive numbers.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;

	/**
	 * Like every field here, this is static final with a constant initializer, so it can serve as
	 * a case label in a switch statement, which an int computed at run time could not.
	 */
	public static final int abc_action_bar_item_background_material = 2131230727;

	public static final int abc_btn_borderless_material = 2131230728;

	public static final int abc_btn_check_material = 2131230729;

	/**
	 * This and the _015 entry below sit one apart, 2131230730 and 2131230731. Each is its own
	 * independent number, and nothing in this class links one to the other.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;

	public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;

	public static final int abc_btn_colored_material = 2131230732;

	public static final int abc_btn_default_mtrl_shape = 2131230733;

	public static final int abc_btn_radio_material = 2131230734;

	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;

	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;

	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;

	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;

	public static final int abc_cab_background_internal_bg = 2131230739;

	public static final int abc_cab_background_top_material = 2131230740;

	public static final int abc_cab_background_top_mtrl_alpha = 2131230741;

	public static final int abc_control_background_material = 2131230742;

	public static final int abc_dialog_material_background = 2131230743;

	public static final int abc_edit_text_material = 2131230744;

	public static final int abc_ic_ab_back_material = 2131230745;

	public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;

	public static final int abc_ic_clear_material = 2131230747;

	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;

	public static final int abc_ic_go_search_api_material = 2131230749;

	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;

	public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;

	public static final int abc_ic_menu_overflow_material = 2131230752;

	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;

	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;

	/**
	 * Some names here differ only in a suffix, such as _alpha, _mult or _material. Each is a
	 * separate constant, so callers must reference the exact field rather than derive one from
	 * another.
	 */
	public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;

	public static final int abc_ic_search_api_material = 2131230756;

	public static final int abc_ic_star_black_16dp = 2131230757;

	public static final int abc_ic_star_black_36dp = 2131230758;

	public static final int abc_ic_star_black_48dp = 2131230759;

	public static final int abc_ic_star_half_black_16dp = 2131230760;

	public static final int abc_ic_star_half_black_36dp = 2131230761;

	public static final int abc_ic_star_half_black_48dp = 2131230762;

	public static final int abc_ic_voice_search_api_material = 2131230763;

	public static final int abc_item_background_holo_dark = 2131230764;

	public static final int abc_item_background_holo_light = 2131230765;

	public static final int abc_list_divider_material = 2131230766;

	public static final int abc_list_divider_mtrl_alpha = 2131230767;

	public static final int abc_list_focused_holo = 2131230768;

	public static final int abc_list_longpressed_holo = 2131230769;

	public static final int abc_list_pressed_holo_dark = 2131230770;

	public static final int abc_list_pressed_holo_light = 2131230771;

	public static final int abc_list_selector_background_transition_holo_dark = 2131230772;

	public static final int abc_list_selector_background_transition_holo_light = 2131230773;

	public static final int abc_list_selector_disabled_holo_dark = 2131230774;

	public static final int abc_list_selector_disabled_holo_light = 2131230775;

	public static final int abc_list_selector_holo_dark = 2131230776;

	public static final int abc_list_selector_holo_light = 2131230777;

	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230778;

	public static final int abc_popup_background_mtrl_mult = 2131230779;

	public static final int abc_ratingbar_indicator_material = 2131230780;

	public static final int abc_ratingbar_material = 2131230781;

	public static final int abc_ratingbar_small_material = 2131230782;

	public static final int abc_scrubber_control_off_mtrl_alpha = 2131230783;

	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230784;

	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230785;

	public static final int abc_scrubber_primary_mtrl_alpha = 2131230786;

	public static final int abc_scrubber_track_mtrl_alpha = 2131230787;

	public static final int abc_seekbar_thumb_material = 2131230788;

	public static final int abc_seekbar_tick_mark_material = 2131230789;

	public static final int abc_seekbar_track_material = 2131230790;

	public static final int abc_spinner_mtrl_am_alpha = 2131230791;

	public static final int abc_spinner_textfield_background_material = 2131230792;

	public static final int abc_switch_thumb_material = 2131230793;

	public static final int abc_switch_track_mtrl_alpha = 2131230794;

	public static final int abc_tab_indicator_material = 2131230795;

	public static final int abc_tab_indicator_mtrl_alpha = 2131230796;

	public static final int abc_text_cursor_material = 2131230797;

	public static final int abc_text_select_handle_left_mtrl_dark = 2131230798;

	public static final int abc_text_select_handle_left_mtrl_light = 2131230799;

	public static final int abc_text_select_handle_middle_mtrl_dark = 2131230800;

	public static final int abc_text_select_handle_middle_mtrl_light = 2131230801;

	public static final int abc_text_select_handle_right_mtrl_dark = 2131230802;

	public static final int abc_text_select_handle_right_mtrl_light = 2131230803;

	public static final int abc_textfield_activated_mtrl_alpha = 2131230804;

	public static final int abc_textfield_default_mtrl_alpha = 2131230805;

	public static final int abc_textfield_search_activated_mtrl_alpha = 2131230806;

	public static final int abc_textfield_search_default_mtrl_alpha = 2131230807;

	public static final int abc_textfield_search_material = 2131230808;

	/**
	 * Last abc_ constant, 2131230809. The next three names continue directly at 2131230810,
	 * 2131230811 and 2131230812.
	 */
	public static final int abc_vector_test = 2131230809;

	public static final int avd_hide_password = 2131230810;

	public static final int avd_show_password = 2131230811;

	/**
	 * After this value, 2131230812, the sequence skips 2131230813, which no field here holds. Code
	 * that compares or iterates these IDs must not treat the values as one unbroken range.
	 */
	public static final int background_rocket = 2131230812;

	/**
	 * Start of a focused, normal and pressed trio on 2131230814 to 2131230816. Only the name says
	 * which state each number belongs to, so the caller must choose the field.
	 */
	public static final int button_crop_focused = 2131230814;

	public static final int button_crop_normal = 2131230815;

	public static final int button_crop_pressed = 2131230816;

	public static final int change_package_footer_ais_super_wifi = 2131230817;

	public static final int change_package_footer_icon_present = 2131230818;

	public static final int circle_gradient_focused = 2131230819;

	public static final int circle_gradient_normal = 2131230820;

	public static final int circle_gradient_pressed = 2131230821;

	public static final int crop_image_menu_flip = 2131230822;

	public static final int crop_image_menu_rotate_left = 2131230823;

	public static final int crop_image_menu_rotate_right = 2131230824;

	public static final int customactivityoncrash_error_image = 2131230825;

	public static final int design_bottom_navigation_item_background = 2131230826;

	public static final int design_fab_background = 2131230827;

	public static final int design_ic_visibility = 2131230828;

	public static final int design_ic_visibility_off = 2131230829;

	public static final int design_password_eye = 2131230830;

	public static final int design_snackbar_background = 2131230831;

	public static final int dialog_background = 2131230832;

	public static final int dialog_button_gray_focused = 2131230833;

	public static final int dialog_button_gray_normal = 2131230834;

	public static final int dialog_button_gray_pressed = 2131230835;

	/**
	 * The ic_ names begin here at 2131230836 and run without a gap to ic_wifi_black_24px at
	 * 2131230898: 63 constants on 63 consecutive numbers.
	 */
	public static final int ic_alert_info_black_24px = 2131230836;

	public static final int ic_arrow_back_black_24px = 2131230837;

	public static final int ic_arrow_next_black_24px = 2131230838;

	public static final int ic_calendar_black_24px = 2131230839;

	public static final int ic_calling_1_black_24px = 2131230840;

	public static final int ic_calling_2_black_24px = 2131230841;

	public static final int ic_camera_black_24px = 2131230842;

	public static final int ic_cancel_white_18dp = 2131230843;

	public static final int ic_capture_button = 2131230844;

	public static final int ic_change_speed_down = 2131230845;

	public static final int ic_change_speed_up = 2131230846;

	public static final int ic_check_black_24px = 2131230847;

	public static final int ic_check_white_16px = 2131230848;

	public static final int ic_close = 2131230849;

	public static final int ic_close_black_24dp = 2131230850;

	public static final int ic_close_circle = 2131230851;

	public static final int ic_credit_card_black_24px = 2131230852;

	public static final int ic_credit_card_default = 2131230853;

	/**
	 * The three card-brand entries follow the default entry on 2131230853 to 2131230856. Picking
	 * one by brand is up to the caller, since nothing here maps a brand to its constant.
	 */
	public static final int ic_credit_card_jcb_v2 = 2131230854;

	public static final int ic_credit_card_master_card_v2 = 2131230855;

	public static final int ic_credit_card_visa_v2 = 2131230856;

	public static final int ic_delete_black_24px = 2131230857;

	public static final int ic_facing_back = 2131230858;

	public static final int ic_facing_front = 2131230859;

	public static final int ic_flash_auto = 2131230860;

	public static final int ic_flash_off = 2131230861;

	public static final int ic_flash_on = 2131230862;

	public static final int ic_grid_off_black_24dp = 2131230863;

	public static final int ic_grid_on_black_24dp = 2131230864;

	public static final int ic_hamburger_black_24px = 2131230865;

	public static final int ic_header_change_speed_down = 2131230866;

	public static final int ic_header_change_speed_up = 2131230867;

	public static final int ic_help_black_24px = 2131230868;

	public static final int ic_history_black_24px = 2131230869;

	public static final int ic_home_black_24px = 2131230870;

	public static final int ic_id_card_black_24px = 2131230871;

	public static final int ic_image_black_24dp = 2131230872;

	public static final int ic_logout_black_24px = 2131230873;

	public static final int ic_message_black_24px = 2131230874;

	public static final int ic_more_vert_black_24dp = 2131230875;

	public static final int ic_mtrl_chip_checked_black = 2131230876;

	public static final int ic_mtrl_chip_checked_circle = 2131230877;

	public static final int ic_mtrl_chip_close_circle = 2131230878;

	public static final int ic_package_black_24px = 2131230879;

	public static final int ic_rabbit_line_pay = 2131230880;

	public static final int ic_rocket_knob = 2131230881;

	/**
	 * Packages 1 to 4 each have an active and an inactive constant on adjacent values, for example
	 * 2131230882 and 2131230883 for package 1. Adding 1 to an active value gives the matching
	 * inactive one only because of the order of this list.
	 */
	public static final int ic_rocket_package_1_active = 2131230882;

	public static final int ic_rocket_package_1_inactive = 2131230883;

	public static final int ic_rocket_package_2_active = 2131230884;

	public static final int ic_rocket_package_2_inactive = 2131230885;

	public static final int ic_rocket_package_3_active = 2131230886;

	public static final int ic_rocket_package_3_inactive = 2131230887;

	public static final int ic_rocket_package_4_active = 2131230888;

	public static final int ic_rocket_package_4_inactive = 2131230889;

	public static final int ic_rocket_speed_active = 2131230890;

	public static final int ic_rocket_speed_inactive = 2131230891;

	public static final int ic_rocket_voice_active = 2131230892;

	public static final int ic_rocket_voice_inactive = 2131230893;

	public static final int ic_rotate_right_black_24dp = 2131230894;

	public static final int ic_sms_white_18px = 2131230895;

	public static final int ic_splash_screen = 2131230896;

	public static final int ic_voice_white_18px = 2131230897;

	public static final int ic_wifi_black_24px = 2131230898;

	public static final int little_round_bg_gray = 2131230899;

	/**
	 * Value 2131230900. The next constant jumps to 2131230902, so 2131230901 is held by no field
	 * here.
	 */
	public static final int little_round_gradient_normal = 2131230900;

	public static final int mock_user = 2131230902;

	public static final int mtrl_snackbar_background = 2131230903;

	public static final int mtrl_tabs_default_indicator = 2131230904;

	public static final int navigation_empty_icon = 2131230905;

	/**
	 * The notification_ and notify_ names occupy 2131230906 to 2131230917 with no gap, twelve
	 * constants in a row.
	 */
	public static final int notification_action_background = 2131230906;

	public static final int notification_bg = 2131230907;

	public static final int notification_bg_low = 2131230908;

	public static final int notification_bg_low_normal = 2131230909;

	public static final int notification_bg_low_pressed = 2131230910;

	public static final int notification_bg_normal = 2131230911;

	public static final int notification_bg_normal_pressed = 2131230912;

	public static final int notification_icon_background = 2131230913;

	public static final int notification_template_icon_bg = 2131230914;

	public static final int notification_template_icon_low_bg = 2131230915;

	public static final int notification_tile_bg = 2131230916;

	public static final int notify_panel_notification_icon_bg = 2131230917;

	public static final int ontop_ic_call = 2131230918;

	public static final int ontop_ic_facebook = 2131230919;

	public static final int ontop_ic_twitter = 2131230920;

	public static final int oval_deep_brown = 2131230921;

	public static final int oval_pink_gradient = 2131230922;

	public static final int package_round_stoke_bg_blue = 2131230923;

	public static final int package_round_stoke_bg_dark_pink = 2131230924;

	public static final int package_round_stoke_bg_inactive = 2131230925;

	public static final int package_round_stoke_bg_light_pink = 2131230926;

	public static final int package_round_stoke_bg_yellow = 2131230927;

	/**
	 * Value 2131230928. The next field, radio_button_background, is 2131230930, so 2131230929
	 * appears in no constant here; this is the third and last gap in the sequence.
	 */
	public static final int placeholder_circle = 2131230928;

	public static final int radio_button_background = 2131230930;

	public static final int radio_button_normal = 2131230931;

	public static final int radio_button_pressed = 2131230932;

	/**
	 * Blue, dark pink, light pink and yellow each have a normal and a pressed constant one apart,
	 * for example 2131230933 and 2131230934 for blue. The plain round_gradient entries and the
	 * focused one are placed by name order between the coloured pairs.
	 */
	public static final int round_gradient_blue_normal = 2131230933;

	public static final int round_gradient_blue_pressed = 2131230934;

	public static final int round_gradient_dark_pink_normal = 2131230935;

	public static final int round_gradient_dark_pink_pressed = 2131230936;

	public static final int round_gradient_focused = 2131230937;

	public static final int round_gradient_light_pink_normal = 2131230938;

	public static final int round_gradient_light_pink_pressed = 2131230939;

	public static final int round_gradient_normal = 2131230940;

	public static final int round_gradient_pressed = 2131230941;

	public static final int round_gradient_yellow_normal = 2131230942;

	public static final int round_gradient_yellow_pressed = 2131230943;

	/**
	 * The inactive and small inactive sets each have focused, normal and pressed members, on
	 * 2131230944 to 2131230946 and 2131230947 to 2131230949.
	 */
	public static final int round_inactive_focused = 2131230944;

	public static final int round_inactive_normal = 2131230945;

	public static final int round_inactive_pressed = 2131230946;

	public static final int round_small_inactive_focused = 2131230947;

	public static final int round_small_inactive_normal = 2131230948;

	public static final int round_small_inactive_pressed = 2131230949;

	/**
	 * The selector_ names run from 2131230950 to 2131230960 without gaps. Nothing in this class
	 * ties a selector constant to the state constants listed above it; each is just a number.
	 */
	public static final int selector_button_circle_gradient = 2131230950;

	public static final int selector_button_crop = 2131230951;

	public static final int selector_button_gradient = 2131230952;

	public static final int selector_button_gradient_blue = 2131230953;

	public static final int selector_button_gradient_dark_pink = 2131230954;

	public static final int selector_button_gradient_light_pink = 2131230955;

	public static final int selector_button_gradient_yellow = 2131230956;

	public static final int selector_button_inactive = 2131230957;

	public static final int selector_button_small_round_inactive = 2131230958;

	public static final int selector_dialog_button_gray = 2131230959;

	public static final int selector_little_round_gradient = 2131230960;

	/**
	 * The four shadow entries sit on consecutive values, 2131230961 to 2131230964.
	 */
	public static final int shadow = 2131230961;

	public static final int shadow_bottom = 2131230962;

	public static final int shadow_left = 2131230963;

	public static final int shadow_top = 2131230964;

	public static final int side_menu_background_profile = 2131230965;

	/**
	 * The switch_ entries occupy 2131230966 to 2131230969; the thumb, the two track states and the
	 * track selector each have their own number.
	 */
	public static final int switch_thumb = 2131230966;

	public static final int switch_track_off = 2131230967;

	public static final int switch_track_on = 2131230968;

	public static final int switch_track_selector = 2131230969;

	public static final int tooltip_frame_dark = 2131230970;

	/**
	 * Highest value in this class, 2131230971. It is 65285 below the first FontRes value,
	 * 2131296256, so no drawable ID here equals a font ID. It is also well under
	 * Integer.MAX_VALUE, 2147483647, so every value fits in an int without overflow.
	 */
	public static final int tooltip_frame_light = 2131230971;
}
