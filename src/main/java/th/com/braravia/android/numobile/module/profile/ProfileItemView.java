/*
 * A labelled row that shows a title, a formatted value field and an optional divider beneath them.
 * onReadAttributes copies the XML attributes into the title, value and dividerVisible fields.
 * initData then pushes those fields into the views found in onInitViews, with editing turned off.
 * Callers switch editing with setEditable, change the text with setTitle and setValue, and read
 * the value without its display format through getValue.
 */
package th.com.braravia.android.numobile.module.profile;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.braravia.common.widgets.AppFormatEditText;
import com.braravia.library.base.view.BaseViewGroup;

import th.co.braravia.android.numobile.R;

public class ProfileItemView extends BaseViewGroup {

  private TextView titleView;
  private AppFormatEditText valueView;
  private String title;
  private String value;
  private boolean dividerVisible;
  private View divider;

  public ProfileItemView(Context context) {
    super(context);
  }

  public ProfileItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ProfileItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public ProfileItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override protected void onInitViews() {
    // A tap moves focus to the value field only while that field is enabled, so a read-only row
    // never takes focus. valueView is assigned a few lines below, and the listener reads it only
    // when a tap arrives.
    getRootView().setOnClickListener(v -> {
      if (valueView.isEnabled()) {
        valueView.requestFocus();
      }
    });
    titleView = findViewById(R.id.profile_tv_title);
    valueView = findViewById(R.id.profile_tv_value);
    divider = findViewById(R.id.credit_card_manage_divider);
  }

  @Override protected void onReadAttributes(AttributeSet set, int defStyleAttr, int defStyleRes) {
    // The indexes must follow the R.styleable.ProfileItemView order: 0 is the divider, 1 the title
    // and 2 the value.
    final TypedArray a = getContext().obtainStyledAttributes(set, R.styleable.ProfileItemView, defStyleAttr, defStyleRes);
    title = a.getString(1);
    value = a.getString(2);
    // The divider shows unless the attribute turns it off, because the default passed here is
    // true.
    dividerVisible = a.getBoolean(0, true);
    // The TypedArray is recycled only after all three values have been copied into fields.
    a.recycle();
  }

  public void setValueWithFormat(String format, String spaceFormat) {
    valueView.setFormat(format, spaceFormat);
  }

  public void setDividerVisible(boolean visible) {
    divider.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  /**
   * Shows whatever onReadAttributes stored. Editing starts off whatever the attributes say and
   * must be turned on with setEditable.
   */
  @Override protected void initData() {
    setTitle(title);
    setValue(value);
    setEditable(false);
    setDividerVisible(dividerVisible);
  }

  /**
   * Only moves focus to the value field; nothing is inflated here.
   */
  public void inflateLayout() {
    valueView.requestFocus();
  }

  @Override protected int getLayoutRes() {
    return R.layout.widget_profile_item;
  }

  public String getValue() {
    // Returns the stored text with the format from setValueWithFormat taken out, not the formatted
    // text on screen.
    return valueView.getTextNoFormat().toString();
  }

  public void setEditable(boolean editable) {
    valueView.setEditable(editable);
  }

  public void setTitle(String title) {
    // The field is kept in step with the view, so a later initData shows the same title again.
    this.title = title;
    titleView.setText(title);
  }

  public void setValue(String value) {
    this.value = value;
    valueView.setText(value);
  }
}
