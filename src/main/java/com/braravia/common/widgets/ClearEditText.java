/*
 * Extends an EditText with a clear icon in the left or right compound-drawable slot, plus a
 * shimmer placeholder drawn by ShimmerDrawer. The icon shows only while the field has focus and
 * holds text. The internal focus listener, text watcher and touch listener keep it in step. A
 * release inside the icon's strip empties the text and calls the ClearListener. Focus and touch
 * listeners set from outside are stored and called from the internal ones, so setting them does
 * not remove the clear behaviour. The shimmer is drawn over the text in onDraw and fades out
 * whenever setText runs.
 */
package com.braravia.common.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import lib.shared.common.R;
import app.common.ShimmerDrawer;
import app.text.TextSizeHelper;

public class ClearEditText extends AppCompatEditText implements ShimmerDrawer.Callback {

    /**
     * The icon used for the clear slot is either the drawable already in that slot when
     * setIconLocation ran, or the default cancel icon; it is set to half opacity (alpha 128 of
     * 255).
     */
    private Drawable clearIcon;

    /**
     * Read from the loading XML attribute before the ShimmerDrawer is built, since the helper
     * receives it at construction; it stays false when the view is created from code only.
     */
    private boolean loading;
    private ShimmerDrawer drawHelper;
    private IconLocation iconLocation;
    private ClearListener clearListener;

    /**
     * Supplied by callers through the overridden setters; the internal listeners call them after
     * doing their own work.
     */
    private View.OnFocusChangeListener userFocusListener;
    private View.OnTouchListener userTouchListener;


    public ClearEditText(Context context) {
        super(context);
        initHelper(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attribute must be read before initHelper, which passes loading to the ShimmerDrawer
        // constructor.
        readLoadingAttr(attrs, 0, 0);
        initHelper(context, attrs);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readLoadingAttr(attrs, defStyleAttr, 0);
        initHelper(context, attrs);
    }

    /**
     * Whatever drawable currently fills the chosen slot becomes the clear icon, then the minimum
     * height grows so the icon fits: top and bottom padding of 10 with a 36 px icon gives 56,
     * applied only if the suggested minimum is smaller.
     */
    private void updateClearIcon() {
        clearIcon = null;
        if (iconLocation != null) {
            clearIcon = getCompoundDrawables()[iconLocation.index];
        }
        if (clearIcon == null) {
            clearIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_cancel_white_18dp);
        }
        if (clearIcon != null) {
            clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
            clearIcon.setAlpha(128);
        }

        int new_min_height = getPaddingTop() + clearIcon.getIntrinsicHeight() + getPaddingBottom();
        if (getSuggestedMinimumHeight() < new_min_height) {
            setMinimumHeight(new_min_height);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initHelper(Context context, AttributeSet attrs) {
        // This view is handed to ShimmerDrawer as its callback for isAttached and setRectColor.
        drawHelper = new ShimmerDrawer(this, loading);
        TextSizeHelper.adjustTextSize(this);
        setupListeners();
    }

    private void readLoadingAttr(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.TextViewLoading, defStyleAttr, defStyleRes);
        loading = array.getBoolean(R.styleable.TextViewLoading_loading, false);
        array.recycle();
    }

    private void setupListeners() {
        // RIGHT adopts any right drawable given in XML as the clear icon, which is then hidden
        // until focus and text make it visible.
        setIconLocation(IconLocation.RIGHT);
        setClearIconVisible(false);
        // super is used because this class's overrides only store caller listeners. Field
        // initializers run before the constructor body, so the three listener objects already
        // exist here.
        super.setOnFocusChangeListener(focusChangeListener);
        super.setOnTouchListener(touchListener);
        super.addTextChangedListener(textWatcher);
    }

    /**
     * Any drawable occupying the clear slot counts as the displayed clear icon.
     */
    private Drawable getDisplayedDrawable() {
        return (iconLocation != null) ? getCompoundDrawables()[iconLocation.index] : null;
    }

    @Override
    public boolean isAttached() {
        // Reports true once the field holds any text.
        return !TextUtils.isEmpty(getText());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The compound paddings confine the shimmer to the text area, inside any drawables.
        drawHelper.draw(canvas, getCompoundPaddingLeft(), getCompoundPaddingTop(),
                getCompoundPaddingRight(), getCompoundPaddingBottom());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient depends on the view size, so it is rebuilt on each resize.
        drawHelper.resetGradient();
    }


    /**
     * Sets whether this ClearEditText can be edited and focused.
     */
    public void setEditable(boolean editable) {
        setEnabled(editable);
        setFocusable(editable);
        setFocusableInTouchMode(editable);
        setClickable(editable);
    }


    public void setIconLocation(IconLocation iconAt) {
        this.iconLocation = iconAt;
        updateClearIcon();
    }

    public void setClearIconVisible(boolean visible) {
        Drawable[] cds = getCompoundDrawables();
        // The drawables are rebuilt only when the wanted state differs from what the slot shows,
        // and only the iconLocation slot changes; the other three are passed back as they are.
        if (visible != (getDisplayedDrawable() != null)) {
            Drawable displayedDrawable = visible ? clearIcon : null;
            super.setCompoundDrawables(
                    (iconLocation == IconLocation.LEFT) ? displayedDrawable : cds[0],
                    cds[1],
                    (iconLocation == IconLocation.RIGHT) ? displayedDrawable : cds[2],
                    cds[3]);
        }
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener listener) {
        // Stored, not registered, so the internal focus listener stays in place and forwards to
        // it.
        this.userFocusListener = listener;
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener listener) {
        this.userTouchListener = listener;
    }

    @Override
    public void setRectColor(Paint paint) {
        Typeface typeface = getTypeface();
        // Bold text gets the mid gray placeholder; every other style gets light gray.
        int color = (typeface != null && typeface.getStyle() == Typeface.BOLD) ?
                ShimmerDrawer.COLOR_MID_GRAY :
                ShimmerDrawer.COLOR_LIGHT_GRAY;
        paint.setColor(color);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // drawHelper can be null here because the TextView constructor calls setText before this
        // class's constructor body assigns it.
        if (drawHelper != null) drawHelper.fadeOut();
    }

    public void setOnClearListener(ClearListener listener) {
        this.clearListener = listener;
    }

    public void setOnSelectOtherListener(SelectOtherListener listener) {
    }

    // listeners

    private OnFocusChangeListener focusChangeListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Losing focus hides the icon; gaining focus shows it only if there is text.
            setClearIconVisible(hasFocus ? !getText().toString().isEmpty() : false);

            if (userFocusListener != null) {
                userFocusListener.onFocusChange(v, hasFocus);
            }
        }
    };

    private OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            final Drawable displayedClearIcon = getDisplayedDrawable();
            if (displayedClearIcon != null) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // The hit strip spans the full height. For RIGHT it runs from the icon's left edge
                // to the view's right edge: width 400, right padding 20 and a 36 px icon give x
                // from 344 to 400. For LEFT it runs from 0 to the left padding plus the icon
                // width.
                int leftEdge = (iconLocation == IconLocation.LEFT) ?
                        0
                        : getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth();
                int rightEdge = (iconLocation == IconLocation.LEFT) ?
                        getPaddingLeft() + clearIcon.getIntrinsicWidth()
                        : getWidth();
                boolean isInnerWidth = x >= leftEdge && x <= rightEdge;
                boolean isInnerHeight = y >= 0 && y <= (getBottom() - getTop());
                if (isInnerWidth && isInnerHeight) {
                    // Every event in the strip is consumed so it never reaches the EditText's own
                    // touch handling, but only the release clears. setText("") also fires the
                    // watcher, which hides the icon while focused.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        setText("");
                        if (clearListener != null) {
                            clearListener.onClear();
                        }
                    }
                    return true;
                }
            }
            // Outside the strip, or with the icon hidden, the caller's listener decides; with no
            // listener, false lets normal EditText handling run.
            return userTouchListener != null && userTouchListener.onTouch(v, event);
        }
    };


    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only a focused field shows the icon, matching the focus listener, so text set while
            // unfocused leaves it hidden.
            if (isFocused()) {
                setClearIconVisible(!getText().toString().isEmpty());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    // inner class

    public interface ClearListener {
        void onClear();
    }

    public interface SelectOtherListener {

    }

    /**
     * The values are indices into getCompoundDrawables, which orders drawables left, top, right,
     * bottom.
     */
    public enum IconLocation {
        LEFT(0), RIGHT(2);

        final int index;

        IconLocation(int index) {
            this.index = index;
        }
    }

}
