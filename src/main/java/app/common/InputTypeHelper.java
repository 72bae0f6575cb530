package app.common;

import com.braravia.library.extension.ValidationExtKt;

/** Helper for input type checks. */
public final class InputTypeHelper {

    /**
     * Retrieves the input type that is appropriate to the text of the field.
     * @param text the input text of the field
     * @return input type as an int
     */
    public static final int getEmailInputType(String text) {
        // Null text throws. Returns 18 when empty, 4098 when the email is invalid and 1 when it is
        // valid.
        boolean check = text.length() == 0;
        if (check) {
            return 18;
        } else {
            check = ValidationExtKt.isNotValidEmail(text);
            return check ? 4098 : 1;
        }
    }

    /**
     * Checks whether the 0x2 bit of the input type is set.
     * @param inputType the input type
     * @return true when the bit is set
     */
    public static final boolean isFlagSet(int inputType) {
        // 18 (16 + 2), 4098 (4096 + 2) and 258 (256 + 2) all have this bit and 1 does not. So this
        // picks out the empty and invalid results of both getters.
        boolean isSet = (inputType & 2) == 2;
        return isSet;
    }

    /**
     * Retrieves the input type that is appropriate to the text of the field.
     * @param text input text of the field
     * @return input type based on text of the field
     * represented as an int
     */
    public static final int getPhoneNumberInputType(String text) {
        boolean check = text.length() == 0;
        if (check) {
            return 18;
        } else {
            check = ValidationExtKt.isNotTenDigitsWithLeadingZero(text);
            return check ? 258 : 1;
        }
    }
}
