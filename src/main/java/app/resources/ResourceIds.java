/*
 * Holds a flat table of named int identifiers as public static final fields, read by other code
 * through the class name. Most fields get their value from a constant expression on the
 * declaration, while 22 are blank finals given their values in the static block at the end. Values
 * rise strictly in declaration order, from 0x7f0a0002 to 0x7f0a026c, so no two fields share a
 * value. A new entry must keep that order and reuse no value, or the strict rise and uniqueness no
 * longer hold.
 */
package app.resources;

/**
 * The class is final and declares only static fields, so it cannot be subclassed and is only read
 * through the fields themselves; no method or shared mutable state is involved.
 */
public final class ResourceIds {
	/**
	 * A field initialized with a literal like this is a compile-time constant, so javac copies the
	 * value into each class that reads it and the value can serve as a switch case label; after
	 * changing it here, every reading class must be recompiled or it keeps the old number.
	 */
	public static final int CropOverlayView = 0x7f0a0002;
	public static final int CropProgressBar = 0x7f0a0003;
	public static final int ImageView_image = 0x7f0a0005;
	public static final int action0 = 0x7f0a0009;
	public static final int action_bar = 0x7f0a000a;
	public static final int action_bar_activity_content = 0x7f0a000b;
	public static final int action_bar_container = 0x7f0a000c;
	public static final int action_bar_root = 0x7f0a000d;
	public static final int action_bar_spinner = 0x7f0a000e;
	public static final int action_bar_subtitle = 0x7f0a000f;
	public static final int action_bar_title = 0x7f0a0010;
	public static final int action_container = 0x7f0a0011;
	public static final int action_context_bar = 0x7f0a0012;
	public static final int action_divider = 0x7f0a0013;
	public static final int action_image = 0x7f0a0014;
	public static final int action_menu_divider = 0x7f0a0015;
	public static final int action_menu_presenter = 0x7f0a0016;
	public static final int action_mode_bar = 0x7f0a0017;
	public static final int action_mode_bar_stub = 0x7f0a0018;
	public static final int action_mode_close_button = 0x7f0a0019;
	public static final int action_text = 0x7f0a001a;
	public static final int actions = 0x7f0a001b;
	public static final int activity_chooser_view_content = 0x7f0a001c;
	/**
	 * Blank final, assigned 0x7f0a001d in the static block; because it is not a constant
	 * expression it cannot be a switch case label, and a read from another class loads the field
	 * at run time, first triggering this class's initialization.
	 */
	public static final int activity_recycler_toolbar;
	public static final int activity_recycler_view;
	/**
	 * 0x7f0a001f follows the 0x7f0a001e that the static block gives activity_recycler_view, so the
	 * strict rise holds across both kinds of field.
	 */
	public static final int add = 0x7f0a001f;
	public static final int alertTitle = 0x7f0a0020;
	public static final int all = 0x7f0a0021;
	public static final int always = 0x7f0a0022;
	public static final int async = 0x7f0a0024;
	public static final int auto = 0x7f0a0025;
	public static final int back = 0x7f0a0026;
	public static final int beginning = 0x7f0a0029;
	public static final int blocking = 0x7f0a002a;
	public static final int bottom = 0x7f0a002b;
	public static final int browser_actions_header_text = 0x7f0a0030;
	public static final int browser_actions_menu_item_icon = 0x7f0a0031;
	public static final int browser_actions_menu_item_text = 0x7f0a0032;
	public static final int browser_actions_menu_items = 0x7f0a0033;
	public static final int browser_actions_menu_view = 0x7f0a0034;
	public static final int buttonPanel = 0x7f0a003d;
	public static final int cancel_action = 0x7f0a0050;
	public static final int center = 0x7f0a0051;
	public static final int centerCrop = 0x7f0a0052;
	public static final int centerInside = 0x7f0a0053;
	public static final int center_horizontal = 0x7f0a0054;
	public static final int center_vertical = 0x7f0a0055;
	public static final int checkbox = 0x7f0a007f;
	public static final int chronometer = 0x7f0a0080;
	public static final int clip_horizontal = 0x7f0a0081;
	public static final int clip_vertical = 0x7f0a0082;
	public static final int collapseActionView = 0x7f0a0083;
	public static final int container = 0x7f0a009b;
	public static final int container_side_menu = 0x7f0a00a5;
	public static final int content = 0x7f0a00a7;
	public static final int contentPanel = 0x7f0a00a8;
	public static final int coordinator = 0x7f0a00a9;
	public static final int cropImageView = 0x7f0a00c9;
	public static final int crop_image_menu_crop = 0x7f0a00cc;
	public static final int crop_image_menu_flip = 0x7f0a00cd;
	public static final int crop_image_menu_flip_horizontally = 0x7f0a00ce;
	public static final int crop_image_menu_flip_vertically = 0x7f0a00cf;
	public static final int crop_image_menu_rotate_left = 0x7f0a00d0;
	public static final int crop_image_menu_rotate_right = 0x7f0a00d1;
	public static final int current_scene = 0x7f0a00d3;
	public static final int custom = 0x7f0a00d4;
	public static final int customPanel = 0x7f0a00d5;
	public static final int customactivityoncrash_error_activity_image = 0x7f0a00d6;
	public static final int customactivityoncrash_error_activity_more_info_button = 0x7f0a00d7;
	public static final int customactivityoncrash_error_activity_restart_button = 0x7f0a00d8;
	public static final int decor_content_parent = 0x7f0a00db;
	public static final int default_activity_button = 0x7f0a00dc;
	public static final int design_bottom_sheet = 0x7f0a00dd;
	public static final int design_menu_item_action_area = 0x7f0a00de;
	public static final int design_menu_item_action_area_stub = 0x7f0a00df;
	public static final int design_menu_item_text = 0x7f0a00e0;
	public static final int design_navigation_view = 0x7f0a00e1;
	/**
	 * This and the next two buttons receive 0x7f0a00e2, 0x7f0a00e3 and 0x7f0a00e4 in the static
	 * block, so the run from here through dialog_simple_title covers six consecutive values, e2 to
	 * e7.
	 */
	public static final int dialog_simple_button_1;
	public static final int dialog_simple_button_2;
	public static final int dialog_simple_button_3;
	/**
	 * Unlike its neighbours in this group, this field is a compile-time constant, so code could
	 * switch on 0x7f0a00e5 here but could not use the three buttons, message or title as case
	 * labels.
	 */
	public static final int dialog_simple_container = 0x7f0a00e5;
	/**
	 * Assigned 0x7f0a00e6 in the static block, right after the container's 0x7f0a00e5; the title
	 * below gets 0x7f0a00e7.
	 */
	public static final int dialog_simple_message;
	public static final int dialog_simple_title;
	public static final int disableHome = 0x7f0a00ea;
	public static final int edit_query = 0x7f0a00ed;
	public static final int end = 0x7f0a00ee;
	public static final int end_padder = 0x7f0a00ef;
	public static final int enterAlways = 0x7f0a00f0;
	public static final int enterAlwaysCollapsed = 0x7f0a00f1;
	public static final int exitUntilCollapsed = 0x7f0a00f2;
	public static final int expand_activities_button = 0x7f0a00f3;
	public static final int expanded_menu = 0x7f0a00f4;
	public static final int fade_in = 0x7f0a00f5;
	public static final int fade_in_out = 0x7f0a00f6;
	public static final int fade_out = 0x7f0a00f7;
	public static final int fill = 0x7f0a00f8;
	public static final int fill_horizontal = 0x7f0a00f9;
	public static final int fill_vertical = 0x7f0a00fa;
	public static final int filled = 0x7f0a00fb;
	public static final int fitCenter = 0x7f0a00fc;
	public static final int fixed = 0x7f0a00fd;
	public static final int forever = 0x7f0a00fe;
	/**
	 * Gets 0x7f0a0100 in the static block, which places it between forever at 0x7f0a00fe and front
	 * at 0x7f0a0101 and keeps the order intact.
	 */
	public static final int fragment_recycler_view;
	public static final int front = 0x7f0a0101;
	public static final int fullscreen = 0x7f0a0102;
	public static final int ghost_view = 0x7f0a0103;
	public static final int glide_custom_view_target_tag = 0x7f0a0104;
	public static final int gone = 0x7f0a0105;
	public static final int group_divider = 0x7f0a0106;
	public static final int group_layouttransition_backup = 0x7f0a0107;
	public static final int home = 0x7f0a011b;
	public static final int homeAsUp = 0x7f0a011c;
	public static final int icon = 0x7f0a0126;
	public static final int icon_group = 0x7f0a0127;
	public static final int ifRoom = 0x7f0a0128;
	public static final int image = 0x7f0a0129;
	public static final int info = 0x7f0a012e;
	public static final int invisible = 0x7f0a012f;
	public static final int italic = 0x7f0a0130;
	public static final int item_touch_helper_previous_elevation = 0x7f0a0131;
	public static final int labeled = 0x7f0a0133;
	public static final int largeLabel = 0x7f0a0134;
	public static final int left = 0x7f0a0135;
	public static final int line1 = 0x7f0a0136;
	public static final int line3 = 0x7f0a0137;
	public static final int listMode = 0x7f0a013b;
	public static final int list_item = 0x7f0a013c;
	public static final int loading_circular = 0x7f0a013d;
	public static final int loading_dot = 0x7f0a013e;
	public static final int loading_text_view = 0x7f0a013f;
	public static final int login_progress_gradient = 0x7f0a0143;
	public static final int margin = 0x7f0a014b;
	public static final int masked = 0x7f0a014c;
	public static final int media_actions = 0x7f0a014d;
	public static final int menu_container = 0x7f0a0150;
	/**
	 * Assigned 0x7f0a0151 and, for menu_tv_title, 0x7f0a0152, both falling between menu_container
	 * at 0x7f0a0150 and message at 0x7f0a0155.
	 */
	public static final int menu_icon;
	public static final int menu_tv_title;
	public static final int message = 0x7f0a0155;
	public static final int middle = 0x7f0a0156;
	public static final int mini = 0x7f0a0157;
	public static final int mtrl_child_content_container = 0x7f0a015a;
	public static final int mtrl_internal_children_alpha_tag = 0x7f0a015b;
	public static final int multiply = 0x7f0a015c;
	public static final int navigation_header_container = 0x7f0a015d;
	public static final int never = 0x7f0a015e;
	public static final int next = 0x7f0a015f;
	public static final int none = 0x7f0a0160;
	public static final int normal = 0x7f0a0161;
	public static final int nothing = 0x7f0a0162;
	public static final int notification_background = 0x7f0a0163;
	public static final int notification_main_column = 0x7f0a0164;
	public static final int notification_main_column_container = 0x7f0a0165;
	public static final int off = 0x7f0a0166;
	public static final int on = 0x7f0a0167;
	public static final int onTouch = 0x7f0a0168;
	public static final int outline = 0x7f0a017a;
	public static final int oval = 0x7f0a017b;
	public static final int overlay_layout_params_backup = 0x7f0a017c;
	public static final int overlay_view = 0x7f0a017d;
	public static final int packed = 0x7f0a018d;
	public static final int parallax = 0x7f0a018e;
	public static final int parent = 0x7f0a018f;
	public static final int parentMatrix = 0x7f0a0190;
	public static final int parentPanel = 0x7f0a0191;
	public static final int parent_matrix = 0x7f0a0192;
	public static final int percent = 0x7f0a0193;
	public static final int pin = 0x7f0a0194;
	public static final int prev = 0x7f0a019a;
	public static final int progress_circular = 0x7f0a01ad;
	public static final int progress_horizontal = 0x7f0a01ae;
	public static final int radio = 0x7f0a01af;
	public static final int rectangle = 0x7f0a01b0;
	public static final int redEye = 0x7f0a01b1;
	public static final int revert = 0x7f0a01b2;
	public static final int right = 0x7f0a01b3;
	public static final int right_icon = 0x7f0a01b4;
	public static final int right_side = 0x7f0a01b5;
	/**
	 * The four image entries take 0x7f0a01b6 to 0x7f0a01b9 and rocket_knob_package takes
	 * 0x7f0a01ba, all in the static block; the constant max and min fields then continue the run
	 * with 0x7f0a01bb and 0x7f0a01bc.
	 */
	public static final int rocket_knob_img_package_1;
	public static final int rocket_knob_img_package_2;
	public static final int rocket_knob_img_package_3;
	public static final int rocket_knob_img_package_4;
	public static final int rocket_knob_package;
	/**
	 * Constant 0x7f0a01bb directly follows the blank-final rocket_knob_package value, so inserting
	 * a new id between them would have to shift values on both sides.
	 */
	public static final int rocket_knob_tv_max = 0x7f0a01bb;
	public static final int rocket_knob_tv_min = 0x7f0a01bc;
	public static final int runningTransitions = 0x7f0a01bd;
	public static final int save_image_matrix = 0x7f0a01be;
	public static final int save_non_transition_alpha = 0x7f0a01bf;
	public static final int save_scale_type = 0x7f0a01c0;
	public static final int scene_layoutid_cache = 0x7f0a01c1;
	public static final int screen = 0x7f0a01c2;
	public static final int scroll = 0x7f0a01c3;
	public static final int scrollIndicatorDown = 0x7f0a01c4;
	public static final int scrollIndicatorUp = 0x7f0a01c5;
	public static final int scrollView = 0x7f0a01c6;
	public static final int scrollable = 0x7f0a01c7;
	public static final int search_badge = 0x7f0a01c8;
	public static final int search_bar = 0x7f0a01c9;
	public static final int search_button = 0x7f0a01ca;
	public static final int search_close_btn = 0x7f0a01cb;
	public static final int search_edit_frame = 0x7f0a01cc;
	public static final int search_go_btn = 0x7f0a01cd;
	public static final int search_mag_icon = 0x7f0a01ce;
	public static final int search_plate = 0x7f0a01cf;
	public static final int search_src_text = 0x7f0a01d0;
	public static final int search_voice_btn = 0x7f0a01d1;
	public static final int select_dialog_listview = 0x7f0a01d4;
	public static final int selected = 0x7f0a01d5;
	public static final int selected_view = 0x7f0a01d6;
	public static final int sequential = 0x7f0a01d7;
	public static final int shortcut = 0x7f0a01d8;
	public static final int showCustom = 0x7f0a01d9;
	public static final int showHome = 0x7f0a01da;
	public static final int showTitle = 0x7f0a01db;
	public static final int slidingmenumain = 0x7f0a01df;
	public static final int smallLabel = 0x7f0a01e0;
	public static final int snackbar_action = 0x7f0a01e1;
	public static final int snackbar_text = 0x7f0a01e2;
	public static final int snap = 0x7f0a01e3;
	public static final int spacer = 0x7f0a01e5;
	public static final int split_action_bar = 0x7f0a01e6;
	public static final int spread = 0x7f0a01e7;
	public static final int spread_inside = 0x7f0a01e8;
	public static final int src_atop = 0x7f0a01e9;
	public static final int src_in = 0x7f0a01ea;
	public static final int src_over = 0x7f0a01eb;
	public static final int standard = 0x7f0a01ec;
	public static final int start = 0x7f0a01ed;
	public static final int status_bar_latest_event_content = 0x7f0a01ee;
	public static final int stretch = 0x7f0a01ef;
	public static final int submenuarrow = 0x7f0a01f1;
	public static final int submit_area = 0x7f0a01f2;
	public static final int surface_view = 0x7f0a0208;
	/**
	 * These three switch fields are assigned 0x7f0a020a, 0x7f0a020b and 0x7f0a020c in the static
	 * block, just above tabMode at 0x7f0a020d and after surface_view at 0x7f0a0208.
	 */
	public static final int switch_tv_off;
	public static final int switch_tv_on;
	public static final int switch_value;
	public static final int tabMode = 0x7f0a020d;
	public static final int tab_credit_card = 0x7f0a020e;
	public static final int tab_help = 0x7f0a020f;
	public static final int tab_home = 0x7f0a0210;
	public static final int tab_package = 0x7f0a0211;
	public static final int tag_transition_group = 0x7f0a0212;
	public static final int tag_unhandled_key_event_manager = 0x7f0a0213;
	public static final int tag_unhandled_key_listeners = 0x7f0a0214;
	public static final int text = 0x7f0a0215;
	public static final int text2 = 0x7f0a0216;
	public static final int textSpacerNoButtons = 0x7f0a0217;
	public static final int textSpacerNoTitle = 0x7f0a0218;
	public static final int text_input_password_toggle = 0x7f0a021a;
	public static final int textinput_counter = 0x7f0a021b;
	public static final int textinput_error = 0x7f0a021c;
	public static final int textinput_helper_text = 0x7f0a021d;
	public static final int texture_view = 0x7f0a021e;
	public static final int time = 0x7f0a021f;
	public static final int title = 0x7f0a0220;
	public static final int titleDividerNoCustom = 0x7f0a0221;
	public static final int title_template = 0x7f0a0222;
	public static final int together = 0x7f0a0223;
	/**
	 * Gets 0x7f0a0224; toolbar_container is a constant at 0x7f0a0226 and toolbar_tv_title a blank
	 * final at 0x7f0a0227, so constants and blank finals alternate inside this group.
	 */
	public static final int toolbar_btn_back;
	public static final int toolbar_container = 0x7f0a0226;
	public static final int toolbar_tv_title;
	public static final int top = 0x7f0a0228;
	public static final int topPanel = 0x7f0a0229;
	public static final int torch = 0x7f0a022a;
	public static final int touch_outside = 0x7f0a022b;
	public static final int transitionAlpha = 0x7f0a022c;
	public static final int transitionName = 0x7f0a022d;
	public static final int transitionPosition = 0x7f0a022e;
	public static final int transitionTransform = 0x7f0a022f;
	public static final int transition_current_scene = 0x7f0a0230;
	public static final int transition_layout_save = 0x7f0a0231;
	public static final int transition_position = 0x7f0a0232;
	public static final int transition_scene_layoutid_cache = 0x7f0a0233;
	public static final int transition_transform = 0x7f0a0234;
	public static final int tvName = 0x7f0a0235;
	public static final int uniform = 0x7f0a0253;
	public static final int unlabeled = 0x7f0a0254;
	public static final int up = 0x7f0a0255;
	public static final int useLogo = 0x7f0a0256;
	public static final int user = 0x7f0a0257;
	public static final int view_offset_helper = 0x7f0a0264;
	public static final int visible = 0x7f0a0265;
	/**
	 * Assigned 0x7f0a0267 in the static block; with webview_progress as a constant at 0x7f0a0268
	 * and webview_toolbar a blank final at 0x7f0a0269, the three interleave by kind while staying
	 * in order.
	 */
	public static final int webview;
	public static final int webview_progress = 0x7f0a0268;
	public static final int webview_toolbar;
	public static final int withText = 0x7f0a026a;
	public static final int wrap = 0x7f0a026b;
	/**
	 * 0x7f0a026c is the largest value in the table, so a field appended after this one needs a
	 * value above it to keep the strict rise.
	 */
	public static final int wrap_content = 0x7f0a026c;

	// These ids are assigned at class initialization rather than as compile-time constants.
	static {
		// Java's definite-assignment rule requires each of the 22 blank finals declared above to
		// be assigned exactly once before this block finishes, so dropping a line here or
		// assigning one twice stops compilation. No assignment reads another field, so the order
		// of these lines has no effect on the results.
		activity_recycler_toolbar = 0x7f0a001d;
		activity_recycler_view = 0x7f0a001e;
		dialog_simple_button_1 = 0x7f0a00e2;
		dialog_simple_button_2 = 0x7f0a00e3;
		dialog_simple_button_3 = 0x7f0a00e4;
		dialog_simple_message = 0x7f0a00e6;
		dialog_simple_title = 0x7f0a00e7;
		// The block runs once, when the class is first initialized, so any reader outside the
		// class sees 0x7f0a0100 here and never the default zero.
		fragment_recycler_view = 0x7f0a0100;
		menu_icon = 0x7f0a0151;
		menu_tv_title = 0x7f0a0152;
		rocket_knob_img_package_1 = 0x7f0a01b6;
		rocket_knob_img_package_2 = 0x7f0a01b7;
		rocket_knob_img_package_3 = 0x7f0a01b8;
		rocket_knob_img_package_4 = 0x7f0a01b9;
		// Assigned after the four image entries, matching the value order 0x7f0a01b6 to
		// 0x7f0a01ba, though correctness does not depend on that line order.
		rocket_knob_package = 0x7f0a01ba;
		switch_tv_off = 0x7f0a020a;
		switch_tv_on = 0x7f0a020b;
		switch_value = 0x7f0a020c;
		toolbar_btn_back = 0x7f0a0224;
		toolbar_tv_title = 0x7f0a0227;
		webview = 0x7f0a0267;
		// This is the 22nd and last assignment; a new blank final added above needs its own line
		// in this block, or the class no longer compiles.
		webview_toolbar = 0x7f0a0269;
	}
}
