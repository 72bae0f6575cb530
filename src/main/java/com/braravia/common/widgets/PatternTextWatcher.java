/*
 * Reformats an EditText's digits into separator-delimited groups as the user types, following a
 * pattern such as ####-####. After each change it strips the separators and builds the pattern
 * prefix that fits the current digit count. It then regroups the digits with a regular expression
 * and moves the cursor by the change in length. beforeTextChanged keeps the prior text, which
 * afterTextChanged falls back to when too many digits are entered.
 */
package com.braravia.common.widgets;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * EditText 按指定的格式显示内容
 */

public class PatternTextWatcher implements TextWatcher {

    private final String format;
    private final String separator;

    /**
     * The number of digits the pattern holds: 16 for ####-####-####-####.
     */
    private int digitCount;

    private String currentText;
    private String previousText;

    private int selection;
    private EditText editText;

    /**
     * Constructs a new pattern TextWatcher.
     *
     * @param editText Reference to the simple number EditText.
     * @param pattern  Pattern to apply, example: ####-####-####-#### for cards.
     * @param sep      Pattern separator, example: - for cards.
     */
    public PatternTextWatcher(EditText editText, String pattern, String sep) {
        this.format = pattern;
        this.editText = editText;
        this.separator = sep;

        digitCount = format.replace(separator, "").length();
    }

    /**
     * For the prefix ####-## the regex becomes (\d{4})(\d{2}) and the replacement $1-$2, turning
     * 123456 into 1234-56; when the input does not match, replaceFirst returns it unchanged.
     */
    private String applyPattern(String input, String pattern) {
        StringBuilder regex = new StringBuilder();
        StringBuilder formattedNumber = new StringBuilder();
        String[] splitMask = pattern.split(separator);
        for (int index = 0; index < splitMask.length; index++) {
            String masks = splitMask[index];
            regex.append("(\\d{").append(masks.length()).append("})");
            if (index != 0) {
                formattedNumber.append(separator);
            }
            formattedNumber.append("$").append(index + 1);
        }

        return input.replaceFirst(regex.toString(), formattedNumber.toString());
    }

    /**
     * Returns the pattern prefix covering number.length digits. Each separator reached is emitted
     * with one extra # and shifts later positions by one, so six digits against ####-#### give
     * ####-##. Only the separator's first character is compared.
     */
    private String insertSeparators(char[] number) {
        int index = format.length();
        StringBuilder returningFormat = new StringBuilder();
        int afterPattern = 0;
        for (int i = 0; i < number.length; i++) {
            int total = i + afterPattern;
            if (total < index) {
                char item = format.toCharArray()[total];
                if (item == separator.charAt(0)) {
                    returningFormat.append(format.toCharArray()[total]).append("#");
                    afterPattern++;
                } else {
                    returningFormat.append(format.toCharArray()[total]);
                }
            }
        }

        return returningFormat.toString();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Purposely ignored
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The watcher is detached while s is edited, because clear and append would otherwise call
        // it again; it is re-added at the end, also when the text is empty.
        editText.removeTextChangedListener(PatternTextWatcher.this);

        String str = s.toString();
        if (!str.equals("")) {

            selection = editText.getSelectionStart();

            currentText = str;

            int lengthBefore = currentText.length();

            currentText = currentText.replaceAll(separator, "");

            // Input that is too long is dropped in favour of the text from before the edit.
            if (currentText.length() > digitCount) {
                currentText = previousText;
            }

            String inserted = insertSeparators(currentText.toCharArray());

            String formatted = applyPattern(currentText, inserted);

            int lengthAfter = formatted.length();
            // The cursor shifts by the length change: typing a fifth digit gives 12345 with the
            // cursor at 5, which becomes 1234-5, so the cursor moves to 6.
            selection += lengthAfter > lengthBefore ? (lengthAfter - lengthBefore) : -(lengthBefore - lengthAfter);

            s.clear();
            s.append(formatted);

            // A position past the end of the new text throws, and the cursor then goes to the
            // start.
            try {
                editText.setSelection(selection);
            } catch (IndexOutOfBoundsException e) {
                editText.setSelection(0);
            }
        }

        editText.addTextChangedListener(PatternTextWatcher.this);
    }
}
