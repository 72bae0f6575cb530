/*
 * Declares a fixed table of named int constants and nothing else: no methods, no changing state,
 * no logic. The names run in ASCII order and the values rise by one along that order, so each name
 * maps to a distinct value. Every field is a static final int with a literal initializer, so Java
 * treats each one as a constant variable. Other classes compile the number straight into their own
 * code and can use it as a switch case label.
 */
package app.resources;

/**
 * Declared final, so it cannot be subclassed. With no explicit constructor Java still supplies a
 * public no-argument one, but an instance carries no fields, so all use goes through the static
 * names. Reading one of these constants does not trigger class initialization, because constant
 * variables are resolved at compile time.
 */
public final class ColorResources {
   /**
    * Lowest value in the table and the base of the first run. Up to
    * highlighted_text_material_light, a constant's value is 2131099648 plus its position counted
    * from here. For example, abc_color_highlight_material sits four places down and holds
    * 2131099652.
    */
   public static final int abc_background_cache_hint_selector_material_dark = 2131099648;
   public static final int abc_background_cache_hint_selector_material_light = 2131099649;
   public static final int abc_btn_colored_borderless_text_material = 2131099650;
   public static final int abc_btn_colored_text_material = 2131099651;
   public static final int abc_color_highlight_material = 2131099652;
   public static final int abc_hint_foreground_material_dark = 2131099653;
   public static final int abc_hint_foreground_material_light = 2131099654;
   public static final int abc_input_method_navigation_guard = 2131099655;
   public static final int abc_primary_text_disable_only_material_dark = 2131099656;
   public static final int abc_primary_text_disable_only_material_light = 2131099657;
   public static final int abc_primary_text_material_dark = 2131099658;
   public static final int abc_primary_text_material_light = 2131099659;
   /**
    * A name that is a prefix of another sorts first in ASCII order. So abc_search_url_text
    * (2131099660) comes before its _normal, _pressed and _selected variants, which take
    * 2131099661, 2131099662 and 2131099663.
    */
   public static final int abc_search_url_text = 2131099660;
   public static final int abc_search_url_text_normal = 2131099661;
   public static final int abc_search_url_text_pressed = 2131099662;
   public static final int abc_search_url_text_selected = 2131099663;
   public static final int abc_secondary_text_material_dark = 2131099664;
   public static final int abc_secondary_text_material_light = 2131099665;
   public static final int abc_tint_btn_checkable = 2131099666;
   public static final int abc_tint_default = 2131099667;
   public static final int abc_tint_edittext = 2131099668;
   public static final int abc_tint_seek_thumb = 2131099669;
   public static final int abc_tint_spinner = 2131099670;
   public static final int abc_tint_switch_track = 2131099671;
   /**
    * New entries have to be placed by name, not appended. Inserting one here would push every
    * later value up by one. Any class compiled against the old numbers would keep the stale values
    * until it is rebuilt, because the numbers are inlined.
    */
   public static final int accent = 2131099672;
   public static final int accent_dark = 2131099673;
   public static final int accent_light = 2131099674;
   public static final int accent_material_dark = 2131099675;
   public static final int accent_material_light = 2131099676;
   public static final int accent_pink = 2131099677;
   public static final int accent_pink_dark = 2131099678;
   public static final int accent_pink_light = 2131099679;
   /**
    * Values keep rising across prefix groups with no reset. background_black follows
    * accent_pink_light (2131099679), so it holds 2131099680.
    */
   public static final int background_black = 2131099680;
   public static final int background_credit_card = 2131099681;
   public static final int background_credit_card_swipe_delete = 2131099682;
   public static final int background_floating_material_dark = 2131099683;
   public static final int background_floating_material_light = 2131099684;
   public static final int background_material_dark = 2131099685;
   public static final int background_material_light = 2131099686;
   public static final int background_sliding = 2131099687;
   public static final int background_splash_screen = 2131099688;
   public static final int background_white = 2131099689;
   public static final int base_amber = 2131099690;
   public static final int base_amber_dark = 2131099691;
   public static final int base_amber_light = 2131099692;
   public static final int base_background_grey = 2131099693;
   /**
    * Ordering is by character code, not by number. '0' sorts before '_', so base_black_100_percent
    * (2131099694) precedes base_black_10_percent (2131099695), and the 20 to 90 steps follow in
    * numeric order. Code that walks these by value must not assume that 100 comes last.
    */
   public static final int base_black_100_percent = 2131099694;
   public static final int base_black_10_percent = 2131099695;
   public static final int base_black_20_percent = 2131099696;
   public static final int base_black_30_percent = 2131099697;
   public static final int base_black_40_percent = 2131099698;
   public static final int base_black_50_percent = 2131099699;
   public static final int base_black_60_percent = 2131099700;
   public static final int base_black_70_percent = 2131099701;
   public static final int base_black_80_percent = 2131099702;
   public static final int base_black_90_percent = 2131099703;
   public static final int base_brown_light = 2131099704;
   public static final int base_color_dark_gray = 2131099705;
   public static final int base_color_dim_light_gray = 2131099706;
   public static final int base_color_extra_extra_light_gray = 2131099707;
   public static final int base_color_extra_light_gray = 2131099708;
   public static final int base_color_gray = 2131099709;
   public static final int base_color_light_gray = 2131099710;
   public static final int base_color_medium_gray = 2131099711;
   public static final int base_deep_brown = 2131099712;
   public static final int base_deep_brown_extra_extra_little_light = 2131099713;
   public static final int base_deep_brown_extra_little_light = 2131099714;
   public static final int base_deep_brown_little_light = 2131099715;
   public static final int base_deep_purple = 2131099716;
   public static final int base_deep_purple_dark = 2131099717;
   public static final int base_deep_purple_light = 2131099718;
   public static final int base_deep_purple_text = 2131099719;
   public static final int base_pink = 2131099720;
   public static final int base_pink_dark = 2131099721;
   public static final int base_pink_extra_light = 2131099722;
   public static final int base_pink_light = 2131099723;
   public static final int base_purple = 2131099724;
   public static final int base_purple_dark = 2131099725;
   public static final int base_purple_light = 2131099726;
   public static final int base_red = 2131099727;
   public static final int base_red_alert = 2131099728;
   public static final int base_red_dark = 2131099729;
   public static final int base_red_light = 2131099730;
   /**
    * The base_white percent series follows the same rule as the black one: 100 comes first at
    * 2131099731, then 10 through 90 take 2131099732 to 2131099740.
    */
   public static final int base_white_100_percent = 2131099731;
   public static final int base_white_10_percent = 2131099732;
   public static final int base_white_20_percent = 2131099733;
   public static final int base_white_30_percent = 2131099734;
   public static final int base_white_40_percent = 2131099735;
   public static final int base_white_50_percent = 2131099736;
   public static final int base_white_60_percent = 2131099737;
   public static final int base_white_70_percent = 2131099738;
   public static final int base_white_80_percent = 2131099739;
   public static final int base_white_90_percent = 2131099740;
   /**
    * blue (2131099741) comes after the whole base_ group because 'l' follows 'a' at the second
    * letter. Short names get no special place in the order.
    */
   public static final int blue = 2131099741;
   public static final int bottom_bar = 2131099742;
   public static final int bright_foreground_disabled_material_dark = 2131099743;
   public static final int bright_foreground_disabled_material_light = 2131099744;
   public static final int bright_foreground_inverse_material_dark = 2131099745;
   public static final int bright_foreground_inverse_material_light = 2131099746;
   public static final int bright_foreground_material_dark = 2131099747;
   public static final int bright_foreground_material_light = 2131099748;
   public static final int browser_actions_bg_grey = 2131099749;
   public static final int browser_actions_divider_color = 2131099750;
   public static final int browser_actions_text_color = 2131099751;
   public static final int browser_actions_title_color = 2131099752;
   /**
    * button_crop_dark and button_inactive_dark each sort directly after their base name, at
    * 2131099754 and 2131099756.
    */
   public static final int button_crop = 2131099753;
   public static final int button_crop_dark = 2131099754;
   public static final int button_inactive = 2131099755;
   public static final int button_inactive_dark = 2131099756;
   public static final int button_material_dark = 2131099757;
   public static final int button_material_light = 2131099758;
   public static final int camera_tools_background = 2131099759;
   public static final int cardview_dark_background = 2131099760;
   public static final int cardview_light_background = 2131099761;
   public static final int cardview_shadow_end_color = 2131099762;
   public static final int cardview_shadow_start_color = 2131099763;
   public static final int cpb_default_color = 2131099764;
   public static final int design_bottom_navigation_shadow_color = 2131099765;
   public static final int design_default_color_primary = 2131099766;
   public static final int design_default_color_primary_dark = 2131099767;
   public static final int design_error = 2131099768;
   public static final int design_fab_shadow_end_color = 2131099769;
   public static final int design_fab_shadow_mid_color = 2131099770;
   public static final int design_fab_shadow_start_color = 2131099771;
   public static final int design_fab_stroke_end_inner_color = 2131099772;
   public static final int design_fab_stroke_end_outer_color = 2131099773;
   public static final int design_fab_stroke_top_inner_color = 2131099774;
   public static final int design_fab_stroke_top_outer_color = 2131099775;
   public static final int design_snackbar_background_color = 2131099776;
   public static final int design_tint_password_toggle = 2131099777;
   /**
    * Java does not check that two constants hold different values. Distinctness here rests only on
    * the one-step sequence. A duplicate would surface as a compile error only if both names were
    * used as case labels in the same switch.
    */
   public static final int dialog_button_background_grey_focused = 2131099778;
   public static final int dialog_button_background_grey_normal = 2131099779;
   public static final int dialog_button_background_grey_pressed = 2131099780;
   public static final int dialog_loading_white = 2131099781;
   public static final int dialog_text_gray_disable = 2131099782;
   public static final int dialog_text_gray_normal = 2131099783;
   public static final int dialog_text_gray_pressed = 2131099784;
   public static final int dim_foreground_disabled_material_dark = 2131099785;
   public static final int dim_foreground_disabled_material_light = 2131099786;
   public static final int dim_foreground_material_dark = 2131099787;
   public static final int dim_foreground_material_light = 2131099788;
   /**
    * divider (2131099789) precedes divider_primary and divider_secondary, which take 2131099790
    * and 2131099791. A name that ends where a longer one continues sorts first.
    */
   public static final int divider = 2131099789;
   public static final int divider_primary = 2131099790;
   public static final int divider_secondary = 2131099791;
   public static final int error_color_material_dark = 2131099792;
   public static final int error_color_material_light = 2131099793;
   public static final int foreground_material_dark = 2131099794;
   public static final int foreground_material_light = 2131099795;
   public static final int green = 2131099796;
   public static final int highlighted_text_material_dark = 2131099797;
   /**
    * Last constant of the first run, at 2131099798, which is 2131099648 plus 150.
    */
   public static final int highlighted_text_material_light = 2131099798;
   /**
    * The sequence steps by two here: icon_alert holds 2131099800, and no name in this table uses
    * 2131099799. From this line on, a constant's value is 2131099649 plus its position counted
    * from the top. Code that turns a name's position into a value, or a value back into a
    * position, has to account for this step.
    */
   public static final int icon_alert = 2131099800;
   public static final int icon_inactive_white = 2131099801;
   public static final int icon_primary_white = 2131099802;
   public static final int icon_secondary_white = 2131099803;
   public static final int material_blue_grey_800 = 2131099804;
   public static final int material_blue_grey_900 = 2131099805;
   public static final int material_blue_grey_950 = 2131099806;
   public static final int material_deep_teal_200 = 2131099807;
   public static final int material_deep_teal_500 = 2131099808;
   /**
    * Numeric suffixes sort as text. So material_grey_50 lands after material_grey_300 and before
    * material_grey_600, taking 2131099811 between 2131099810 and 2131099812.
    */
   public static final int material_grey_100 = 2131099809;
   public static final int material_grey_300 = 2131099810;
   public static final int material_grey_50 = 2131099811;
   public static final int material_grey_600 = 2131099812;
   public static final int material_grey_800 = 2131099813;
   public static final int material_grey_850 = 2131099814;
   public static final int material_grey_900 = 2131099815;
   public static final int mtrl_bottom_nav_colored_item_tint = 2131099816;
   public static final int mtrl_bottom_nav_item_tint = 2131099817;
   public static final int mtrl_btn_bg_color_disabled = 2131099818;
   public static final int mtrl_btn_bg_color_selector = 2131099819;
   public static final int mtrl_btn_ripple_color = 2131099820;
   public static final int mtrl_btn_stroke_color_selector = 2131099821;
   public static final int mtrl_btn_text_btn_ripple_color = 2131099822;
   public static final int mtrl_btn_text_color_disabled = 2131099823;
   public static final int mtrl_btn_text_color_selector = 2131099824;
   public static final int mtrl_btn_transparent_bg_color = 2131099825;
   public static final int mtrl_chip_background_color = 2131099826;
   public static final int mtrl_chip_close_icon_tint = 2131099827;
   public static final int mtrl_chip_ripple_color = 2131099828;
   public static final int mtrl_chip_text_color = 2131099829;
   public static final int mtrl_fab_ripple_color = 2131099830;
   public static final int mtrl_scrim_color = 2131099831;
   public static final int mtrl_tabs_colored_ripple_color = 2131099832;
   public static final int mtrl_tabs_icon_color_selector = 2131099833;
   public static final int mtrl_tabs_icon_color_selector_colored = 2131099834;
   public static final int mtrl_tabs_legacy_text_color_selector = 2131099835;
   public static final int mtrl_tabs_ripple_color = 2131099836;
   /**
    * mtrl_text_btn_text_color_selector (2131099837) precedes the mtrl_textinput_ names, starting
    * at 2131099838, because '_' (0x5F) sorts before 'i' (0x69).
    */
   public static final int mtrl_text_btn_text_color_selector = 2131099837;
   public static final int mtrl_textinput_default_box_stroke_color = 2131099838;
   public static final int mtrl_textinput_disabled_color = 2131099839;
   public static final int mtrl_textinput_filled_box_default_background_color = 2131099840;
   public static final int mtrl_textinput_hovered_box_stroke_color = 2131099841;
   public static final int notification_action_color_filter = 2131099842;
   public static final int notification_icon_bg_color = 2131099843;
   public static final int notification_material_background_media_default_color = 2131099844;
   /**
    * Each package_ family has the same shape: gradient1 to gradient5, then stoke, then text, for
    * seven consecutive values. The blue family spans 2131099845 to 2131099851.
    */
   public static final int package_blue_gradient1 = 2131099845;
   public static final int package_blue_gradient2 = 2131099846;
   public static final int package_blue_gradient3 = 2131099847;
   public static final int package_blue_gradient4 = 2131099848;
   public static final int package_blue_gradient5 = 2131099849;
   public static final int package_blue_stoke = 2131099850;
   public static final int package_blue_text = 2131099851;
   public static final int package_dark_pink_gradient1 = 2131099852;
   public static final int package_dark_pink_gradient2 = 2131099853;
   public static final int package_dark_pink_gradient3 = 2131099854;
   public static final int package_dark_pink_gradient4 = 2131099855;
   public static final int package_dark_pink_gradient5 = 2131099856;
   public static final int package_dark_pink_stoke = 2131099857;
   public static final int package_dark_pink_text = 2131099858;
   /**
    * package_inactive sits between the dark_pink and light_pink families only because 'i' falls
    * between 'd' and 'l'. It is not part of either seven-value block.
    */
   public static final int package_inactive = 2131099859;
   public static final int package_light_pink_gradient1 = 2131099860;
   public static final int package_light_pink_gradient2 = 2131099861;
   public static final int package_light_pink_gradient3 = 2131099862;
   public static final int package_light_pink_gradient4 = 2131099863;
   public static final int package_light_pink_gradient5 = 2131099864;
   public static final int package_light_pink_stoke = 2131099865;
   public static final int package_light_pink_text = 2131099866;
   public static final int package_yellow_gradient1 = 2131099867;
   public static final int package_yellow_gradient2 = 2131099868;
   public static final int package_yellow_gradient3 = 2131099869;
   public static final int package_yellow_gradient4 = 2131099870;
   public static final int package_yellow_gradient5 = 2131099871;
   public static final int package_yellow_stoke = 2131099872;
   public static final int package_yellow_text = 2131099873;
   /**
    * primary (2131099874) opens a block that every longer name sharing the prefix follows.
    * progress_background, at 2131099885, comes after all the primary_ names because 'i' precedes
    * 'o'.
    */
   public static final int primary = 2131099874;
   public static final int primary_dark = 2131099875;
   public static final int primary_dark_material_dark = 2131099876;
   public static final int primary_dark_material_light = 2131099877;
   public static final int primary_material_dark = 2131099878;
   public static final int primary_material_light = 2131099879;
   public static final int primary_ripple = 2131099880;
   public static final int primary_text_default_material_dark = 2131099881;
   public static final int primary_text_default_material_light = 2131099882;
   public static final int primary_text_disabled_material_dark = 2131099883;
   public static final int primary_text_disabled_material_light = 2131099884;
   public static final int progress_background = 2131099885;
   public static final int ripple_material_dark = 2131099886;
   public static final int ripple_material_light = 2131099887;
   /**
    * A _dark variant sorts right after its base name. So rocket_pink_gradient1 and
    * rocket_pink_gradient1_dark take 2131099888 and 2131099889, before rocket_pink_gradient2 at
    * 2131099890.
    */
   public static final int rocket_pink_gradient1 = 2131099888;
   public static final int rocket_pink_gradient1_dark = 2131099889;
   public static final int rocket_pink_gradient2 = 2131099890;
   public static final int rocket_pink_gradient2_dark = 2131099891;
   public static final int rocket_pink_gradient3 = 2131099892;
   /**
    * rocket_progress_ falls between rocket_pink_ and rocket_purple_ because the letters after 'p'
    * run 'i', 'r', 'u'.
    */
   public static final int rocket_progress_gradient1 = 2131099893;
   public static final int rocket_progress_gradient2 = 2131099894;
   public static final int rocket_progress_gradient3 = 2131099895;
   public static final int rocket_progress_gradient4 = 2131099896;
   public static final int rocket_progress_gradient5 = 2131099897;
   public static final int rocket_purple_gradient1 = 2131099898;
   public static final int rocket_purple_gradient2 = 2131099899;
   public static final int rocket_purple_gradient3 = 2131099900;
   public static final int secondary_text_default_material_dark = 2131099901;
   public static final int secondary_text_default_material_light = 2131099902;
   public static final int secondary_text_disabled_material_dark = 2131099903;
   public static final int secondary_text_disabled_material_light = 2131099904;
   /**
    * selector_dialog_text_gray (2131099905) follows the secondary_text_ names because 'c' precedes
    * 'l' at the third letter.
    */
   public static final int selector_dialog_text_gray = 2131099905;
   public static final int switch_background = 2131099906;
   public static final int switch_thumb_disabled_material_dark = 2131099907;
   public static final int switch_thumb_disabled_material_light = 2131099908;
   public static final int switch_thumb_material_dark = 2131099909;
   public static final int switch_thumb_material_light = 2131099910;
   public static final int switch_thumb_normal_material_dark = 2131099911;
   public static final int switch_thumb_normal_material_light = 2131099912;
   public static final int tabbar = 2131099913;
   public static final int text_accent = 2131099914;
   public static final int text_accent_pink = 2131099915;
   public static final int text_primary_black = 2131099916;
   public static final int text_primary_white = 2131099917;
   public static final int text_secondary_black = 2131099918;
   public static final int text_secondary_white = 2131099919;
   /**
    * title comes after the text_ names and before toolbar, tooltip_ and transparent because the
    * second letters run 'e', 'i', 'o', 'r'.
    */
   public static final int title = 2131099920;
   public static final int toolbar = 2131099921;
   public static final int tooltip_background_dark = 2131099922;
   public static final int tooltip_background_light = 2131099923;
   /**
    * Highest value in the table, 2131099924. The span from 2131099648 covers 277 values, one more
    * than the 276 constants; the extra one is the unused step before icon_alert. A constant placed
    * after this one in order can take 2131099925 without moving any existing value.
    */
   public static final int transparent = 2131099924;
}
