/*
 * Text field built on ClearEditText that shows digits grouped by a pattern and a separator, and
 * can return the text with separators stripped. In the attribute-taking constructors, format and
 * separator come from XML. initHelper then passes them to setFormat, which attaches a
 * PatternTextWatcher and limits key input to digits plus the separator. The context-only
 * constructor starts with no format until setFormat is called with both values. Format and
 * separator are also written to and read back from instance state through SavedState.
 */
package com.braravia.common.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

import com.braravia.library.base.view.BaseViewGroup;

import th.co.braravia.android.numobile.R;
import app.common.ShimmerDrawer;

public class AppFormatEditText extends ClearEditText implements ShimmerDrawer.Callback {

    // Data.
    private String separator;
    private String format;
    /**
     * The watcher currently attached, kept so setFormat can detach it before adding the next one;
     * null until setFormat first succeeds.
     */
    private PatternTextWatcher formatWatcher;

    public AppFormatEditText(Context context) {
        super(context);

        // Initializer.
        initHelper(context, null);
    }

    public AppFormatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Data preparation.
        readLoadingAttr(attrs, 0, 0);

        // Initializer.
        initHelper(context, attrs);
    }

    public AppFormatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Data preparation.
        readLoadingAttr(attrs, defStyleAttr, 0);

        // Initializer.
        initHelper(context, attrs);
    }

    private void initHelper(Context context, AttributeSet attrs) {
        // Does nothing when either attribute was absent, because setFormat returns early when a
        // value is null.
        setFormat(this.format, this.separator);
    }

    private void readLoadingAttr(AttributeSet attrs, int defStyleRes, int defStyleAttr) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AppFormatEditText, defStyleAttr, 0);
        this.separator = a.getString(R.styleable.AppFormatEditText_separate);
        this.format = a.getString(R.styleable.AppFormatEditText_format);
        a.recycle();
    }

    // üëá APIs.
    //----------------------------------------------------------------------------------------------
    public void setFormat(String format, String separator) {
        // Both values are required; a call with either one null keeps the previous format,
        // separator, watcher and key listener.
        if (format == null || separator == null) {
            return;
        }

        this.format = format;
        this.separator = separator;

        // Formatting: the watcher of an earlier format is replaced, not kept beside the new one.
        this.removeTextChangedListener(formatWatcher);
        formatWatcher = new PatternTextWatcher(this, this.format, this.separator);
        this.addTextChangedListener(formatWatcher);
        // Accepted keys are the ten digits plus each character of the separator; with separator
        // "-", only 0 to 9 and '-' can be typed.
        this.setKeyListener(DigitsKeyListener.getInstance("0123456789" + this.separator));
    }

    @Deprecated
    @Override
    public Editable getText() {
        // Returns the displayed text with separators included; getTextNoFormat gives the stripped
        // form.
        return super.getText();
    }

    public Editable getTextNoFormat() {
        // With no format, separator or text there is nothing to strip, so the parent's value is
        // returned as is.
        if (format == null || separator == null || super.getText() == null) {
            return super.getText();
        }

        Editable editable = super.getText();
        // With separator "-", the text "12-34-56" becomes "123456" in a new builder, so edits to
        // it don't reach the field. Text without the separator comes back as the field's own
        // Editable.
        return editable.toString().contains(separator)
                ? new SpannableStringBuilder(super.getText().toString().replace(separator, ""))
                : super.getText();
    }

    // üõ† Parcel(s).
    //----------------------------------------------------------------------------------------------
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // State saved by another class is passed straight to the parent.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState ss = (SavedState) state;
        // The parent gets back the object it saved itself, not this wrapper.
        super.onRestoreInstanceState(ss.getSuperState());
        this.format = ss.format;
        this.separator = ss.separator;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.format = this.format;
        ss.separator = this.separator;
        return ss;
    }

    /**
     * Adds separator and then format after the parent's saved state. The Parcel constructor and
     * writeToParcel must keep that same order.
     */
    private static class SavedState extends BaseViewGroup.ChildSavedState {
        String separator;
        String format;

        /**
         * Reads the parent's part first through super, then the two strings in the order
         * writeToParcel wrote them.
         */
        private SavedState(Parcel source, ClassLoader loader) {
            super(source, loader);
            this.separator = source.readString();
            this.format = source.readString();
        }

        SavedState(Parcelable superState) {
            super(superState);
        }

        public static final Parcelable.ClassLoaderCreator<SavedState> CREATOR = new Parcelable.ClassLoaderCreator<SavedState>() {
            public SavedState createFromParcel(Parcel source) {
                return null;
            }
            public SavedState createFromParcel(Parcel source, ClassLoader loader) {
                return new SavedState(source, loader);
            }
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // The parent's fields go first so the Parcel constructor, which lets super read before
            // the two strings, lines up.
            super.writeToParcel(out, flags);
            out.writeString(separator);
            out.writeString(format);
        }
    }

}
