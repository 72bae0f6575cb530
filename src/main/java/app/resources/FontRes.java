/*
 * Maps nine font names to int constants running from 2131296256 to 2131296264 with no gaps, a
 * range wholly above every DrawableRes value, so the two sets never share a number.
 */
package app.resources;

public final class FontRes {
	public static final int akrobat_bold = 2131296256;

	public static final int db_heavent_bold = 2131296257;

	public static final int db_heavent_cond = 2131296258;

	public static final int db_heavent_light = 2131296259;

	public static final int db_heavent_med = 2131296260;

	public static final int font_application = 2131296261;

	public static final int font_application_extra_large = 2131296262;

	public static final int font_application_large = 2131296263;

	public static final int font_number_bold = 2131296264;
}
