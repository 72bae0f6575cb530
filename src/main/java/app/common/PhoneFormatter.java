package app.common;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Display formats of the screens: prices, amounts, card and phone numbers, names and dates.
 * Dates from the backend are ISO-8601 ("2020-01-31T10:00:00.000Z"): the date and time of day are read
 * as they stand, a trailing fraction or zone is not.
 */
public final class PhoneFormatter {
    private static final String ISO_DATE = "yyyy-MM-dd";
    private static final String ISO_DATE_TIME = "yyyy-MM-dd'T'HH:mm:ss";
    private static final String DEFAULT_DATE = "dd/MM/yyyy";

    private PhoneFormatter() {
    }

    /**
     * "1299" gives "1,299.00"; a value that is not a number is returned as it is.
     */
    public static final String formatPrice(String price) {
        try {
            return new DecimalFormat("#,##0.00").format(Double.parseDouble(price));
        } catch (NumberFormatException e) {
            return price;
        }
    }

    /**
     * 12.5 gives "12.5", 1024.0 gives "1,024".
     */
    public static final String formatDouble(double value) {
        return new DecimalFormat("#,##0.##").format(value);
    }

    /**
     * Groups of four: "411111xxxxxx1111" (or "4111 11xx xxxx 1111") gives "4111 11xx xxxx 1111".
     */
    public static final String formatCardNumber(String cardNumber) {
        String digits = cardNumber.replaceAll("\\s", "");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                builder.append(' ');
            }
            builder.append(digits.charAt(i));
        }
        return builder.toString();
    }

    /**
     * A ten-digit number "0812345678" gives "081-234-5678"; other values are returned as they are.
     */
    public static final String formatPhoneNumber(String phoneNumber) {
        if (phoneNumber == null || !phoneNumber.matches("\\d{10}")) {
            return phoneNumber;
        }
        return phoneNumber.substring(0, 3) + '-' + phoneNumber.substring(3, 6) + '-' + phoneNumber.substring(6);
    }

    /**
     * English names get a capital at the start of each word; other languages keep the name as
     * given.
     */
    public static final String formatName(String name, String language) {
        String trimmed = name.trim();
        if (!"en".equals(language)) {
            return trimmed;
        }
        StringBuilder builder = new StringBuilder();
        for (String word : trimmed.split(" +")) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(word.isEmpty() ? word : Character.toUpperCase(word.charAt(0)) + word.substring(1));
        }
        return builder.toString();
    }

    /**
     * A remaining count with its unit, the count written for the language: 1500 and "SMS" give
     * "1,500 SMS".
     */
    public static final String formatColumn2(int remaining, String unit, String language) {
        return NumberFormat.getIntegerInstance(new Locale(language)).format(remaining) + ' ' + unit;
    }

    public static final String formatColumn3(int remaining, String unit, String language) {
        return formatColumn2(remaining, unit, language);
    }

    /**
     * The date of an ISO-8601 value in the given pattern (null: dd/MM/yyyy) and locale (null: the
     * app's).
     */
    public static final String formatDate(String iso, String pattern, Locale locale) {
        return formatDate(iso, isoPattern(iso), pattern, locale);
    }

    public static final String formatDate(String value, String inputPattern, String outputPattern, Locale locale) {
        Date date = parseDate(value, inputPattern);
        Locale outputLocale = locale != null ? locale : AppLanguage.Companion.getInstance().getLocale();
        return new SimpleDateFormat(outputPattern != null ? outputPattern : DEFAULT_DATE, outputLocale).format(date);
    }

    /**
     * Default-argument bridges: a set mask bit, or a null argument, takes that argument's default.
     * The date is the receiver of an extension and takes no bit, so bit 1 is the first argument after it.
     */
    public static String formatDate$default(String iso, String pattern, Locale locale, int mask, Object marker) {
        return formatDate(iso, (mask & 1) != 0 ? null : pattern, (mask & 2) != 0 ? null : locale);
    }

    public static String formatDate$default(String value, String inputPattern, String outputPattern, Locale locale, int mask, Object marker) {
        return formatDate(value, (mask & 1) == 0 && inputPattern != null ? inputPattern : isoPattern(value), (mask & 2) != 0 ? null : outputPattern, (mask & 4) != 0 ? null : locale);
    }

    public static final Date parseDate(String iso) {
        return parseDate(iso, isoPattern(iso));
    }

    private static String isoPattern(String iso) {
        return iso.indexOf('T') > 0 ? ISO_DATE_TIME : ISO_DATE;
    }

    /**
     * Throws the ParseException of a value that does not match the pattern.
     */
    public static final Date parseDate(String value, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(value);
        } catch (ParseException e) {
            throw PhoneFormatter.<RuntimeException>sneakyThrow(e);
        }
    }

    /**
     * The day of the given time, as written in the locale and read back (the time of day is
     * dropped).
     */
    public static final Date format(Date time, Locale locale) {
        return parseDate(new SimpleDateFormat(DEFAULT_DATE, locale).format(time), DEFAULT_DATE);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
