/*
 * String checks for email shape, signed decimal numbers, 13-digit ID numbers with a check digit,
 * and 10-digit numbers starting with 0. Every method returns a boolean, and the two negated
 * helpers just invert their positive counterparts.
 */
package com.braravia.library.extension;

import java.util.regex.Pattern;

public final class ValidationExtKt {
    public static final boolean isValidEmail(String str) {
        boolean valid = false;
        if (str == null) {
            return false;
        }
        if (Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+").matcher(str).matches()) {
            valid = true;
        }
        return valid;
    }

    public static final boolean isNotValidEmail(String str) {
        return !isValidEmail(str);
    }

    public static final boolean isDecimalNumber(String str) {
        boolean valid = false;
        // Digits with an optional sign and fraction, so "5", "12" and "5.0" pass while "1." fails.
        // A null string throws.
        if (Pattern.matches("^([+-]?\\d+(\\.\\d+)?)$", str)) {
            valid = true;
        }
        return valid;
    }

    public static final boolean isValidIdCardNumber(String str) {
        // A null string throws here; any 13-character string goes on to the digit checks.
        if (str.length() != 13) {
            return false;
        }
        int sum = 0;
        try {
            // Weighted sum of the first twelve digits, weights 13 down to 2
            for (int index = 0; index <= 11; index++) {
                // A non-digit among the first twelve characters makes parseInt throw, and the
                // catch turns that into false.
                sum += Integer.parseInt(String.valueOf(str.charAt(index))) * (13 - index);
            }
            // Subtracting 48 turns the ASCII digit into its value. For 1234567890121 the weighted
            // sum is 352, 352 % 11 is 0, and (11 - 0) % 10 is 1, which matches the last digit 1,
            // so the number passes.
            if (str.charAt(12) - 48 != (11 - sum % 11) % 10) {
                return false;
            }
            return true;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static final boolean isDigitsOnly(String str) {
        boolean valid = false;
        // \d+ needs at least one digit and must cover the whole string, so an empty string fails.
        if (Pattern.matches("\\d+", str)) {
            valid = true;
        }
        return valid;
    }

    public static final boolean isTenDigitsWithLeadingZero(String str) {
        // The length, the first character and that every character is a digit are checked.
        if (str != null && str.length() == 10 && str.charAt(0) == '0' && isDigitsOnly(str)) {
            return true;
        }
        return false;
    }

    public static final boolean isNotTenDigitsWithLeadingZero(String str) {
        return !isTenDigitsWithLeadingZero(str);
    }
}
