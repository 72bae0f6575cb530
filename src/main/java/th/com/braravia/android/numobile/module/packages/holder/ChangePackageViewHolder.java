/*
 * Fills one package row of the change-package list from a ChangePackageItem. bind sets the package
 * name itself and then passes the item to one helper per area, such as speed, FUP, price, SMS,
 * voice, the buy button and the divider. Each helper looks up its own views in itemView on every
 * call, and no two helpers set the same property of the same view, so their order does not change
 * the result. The color resource from getPosition is shared by most labels and the divider.
 */
package th.com.braravia.android.numobile.module.packages.holder;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.braravia.common.widgets.AppButton;
import com.braravia.common.widgets.AppTextView;
import com.braravia.library.base.view.holder.base.ItemViewHolder;

import th.co.braravia.android.numobile.R;
import th.co.braravia.android.numobile.ViewIds;
import th.com.braravia.android.numobile.module.packages.item.ChangePackageItem;

public final class ChangePackageViewHolder extends ItemViewHolder<ChangePackageItem> {
    /**
     * Parses the whole string as an int: "" gives false without parsing, "0" and "-3" give false,
     * and "12" gives true. Text that Integer.parseInt cannot read, such as "12.5", throws
     * NumberFormatException, and a null string throws NullPointerException at length().
     */
    private final boolean isPositiveNumber(String speed) {
        return speed.length() > 0 && Integer.parseInt(speed) > 0;
    }

    /**
     * getCount is used as a string resource id for the label and getPriority as a drawable
     * resource id for the background, so both must name existing resources or the lookups throw.
     */
    private final void bindButton(ChangePackageItem item) {
        AppButton appButton = (AppButton) this.itemView.findViewById(ViewIds.package_view_holder_btn_buy);
        View view = itemView;
        appButton.setText(view.getContext().getString(item.getCount()));
        ((AppButton) this.itemView.findViewById(ViewIds.package_view_holder_btn_buy)).setBackgroundResource(item.getPriority());
    }

    private final void bindBackground(ChangePackageItem item) {
        ((ConstraintLayout) this.itemView.findViewById(ViewIds.package_view_holder_container)).setBackgroundResource(item.getDuration());
    }

    private final void bindDivider(ChangePackageItem item) {
        View findViewById = this.itemView.findViewById(ViewIds.package_view_holder_divider);
        View view = this.itemView;
        findViewById.setBackgroundColor(view.getContext().getResources().getColor(item.getPosition()));
    }

    /**
     * Only an enabled item recolors the name, FUP, SMS-unit and voice-unit labels. For a disabled
     * item they keep whatever color they already had, from the layout or an earlier bind. The
     * other labels get the getPosition color in their own helpers whatever the flag.
     */
    private final void bindTextColors(ChangePackageItem item) {
        if (item.isEnabled()) {
            AppTextView appTextView = (AppTextView) this.itemView.findViewById(ViewIds.package_view_holder_tv_package_name);
            View view = this.itemView;
            appTextView.setTextColor(view.getContext().getResources().getColor(item.getPosition()));
            AppTextView appTextView2 = (AppTextView) this.itemView.findViewById(ViewIds.package_view_holder_tv_fup);
            View view2 = this.itemView;
            appTextView2.setTextColor(view2.getContext().getResources().getColor(item.getPosition()));
            AppTextView appTextView3 = (AppTextView) this.itemView.findViewById(ViewIds.package_view_holder_tv_sms_unit);
            View view3 = this.itemView;
            appTextView3.setTextColor(view3.getContext().getResources().getColor(item.getPosition()));
            AppTextView appTextView4 = (AppTextView) this.itemView.findViewById(ViewIds.package_view_holder_tv_voice_unit);
            View view4 = this.itemView;
            appTextView4.setTextColor(view4.getContext().getResources().getColor(item.getPosition()));
        }
    }

    @SuppressLint("SetTextI18n")
    private final void bindFup(ChangePackageItem item) {
        boolean isEmpty = false;
        CharSequence validity = item.getValidity();
        // A null or empty validity hides the FUP label and skips building its text.
        if (validity == null || validity.length() == 0) {
            isEmpty = true;
        }
        if (isEmpty) {
            TextView textView = (TextView) this.itemView.findViewById(ViewIds.package_view_holder_tv_fup);
            // 4 is View.INVISIBLE, so the hidden label still keeps its space in the layout.
            textView.setVisibility(4);
            return;
        }
        TextView textView2 = (TextView) this.itemView.findViewById(ViewIds.package_view_holder_tv_fup);
        // 0 is View.VISIBLE; setting it here undoes any INVISIBLE left by an earlier bind of this
        // holder to an item without validity.
        textView2.setVisibility(0);
        TextView textView3 = (TextView) this.itemView.findViewById(ViewIds.package_view_holder_tv_fup);
        // The text is the prefix, validity and speed joined by single spaces, with a trailing
        // space: prefix "P", validity "A" and speed "B" give "P A B ".
        StringBuilder sb = new StringBuilder();
        View view = this.itemView;
        sb.append(view.getContext().getString(R.string.package_fup_prefix));
        sb.append(" ");
        sb.append(item.getValidity());
        sb.append(" ");
        sb.append(item.getSpeed());
        sb.append(" ");
        textView3.setText(sb.toString());
    }

    @SuppressLint("SetTextI18n")
    private final void bindInternet(ChangePackageItem item) {
        TextView textView = (TextView) this.itemView.findViewById(ViewIds.package_view_holder_tv_internet);
        // Title and description are joined by one space; Java concatenation writes a null part as
        // the text "null".
        textView.setText(item.getTitle() + " " + item.getDescription());
        TextView textView2 = (TextView) this.itemView.findViewById(ViewIds.package_view_holder_tv_internet);
        View view = this.itemView;
        textView2.setTextColor(view.getContext().getResources().getColor(item.getPosition()));
    }

    @SuppressLint("SetTextI18n")
    private final void bindPrice(ChangePackageItem item) {
        TextView textView = (TextView) this.itemView.findViewById(ViewIds.package_view_holder_tv_price);
        String data2 = item.getData();
        View view = this.itemView;
        // The price suffix is appended with no space: data "299" and suffix "S" give "299S".
        textView.setText(data2 + view.getContext().getString(R.string.package_price_suffix));
        TextView textView2 = (TextView) this.itemView.findViewById(ViewIds.package_view_holder_tv_price);
        View view2 = this.itemView;
        textView2.setTextColor(view2.getContext().getResources().getColor(item.getPosition()));
    }

    private final void bindSms(ChangePackageItem item) {
        TextView textView = (TextView) this.itemView.findViewById(ViewIds.package_view_holder_tv_sms);
        // tv_sms shows the item's voice value and tv_sms_unit shows its sms value. Only tv_sms is
        // recolored here; the unit's color is left to bindTextColors.
        textView.setText(item.getVoice());
        TextView textView2 = (TextView) this.itemView.findViewById(ViewIds.package_view_holder_tv_sms);
        View view = this.itemView;
        textView2.setTextColor(view.getContext().getResources().getColor(item.getPosition()));
        TextView textView3 = (TextView) this.itemView.findViewById(ViewIds.package_view_holder_tv_sms_unit);
        textView3.setText(item.getSms());
    }

    @SuppressLint("SetTextI18n")
    private final void bindSpeed(ChangePackageItem item) {
        // getIconUrl decides the speed line. "4" gives the speed prefix, "4" and getDetail joined
        // by spaces with no trailing space, while "" or "0" gives the max_speed string alone.
        // Non-numeric text throws from isPositiveNumber before any text is set.
        if (isPositiveNumber(item.getIconUrl())) {
            TextView textView = (TextView) this.itemView.findViewById(ViewIds.package_view_holder_tv_speed);
            StringBuilder sb = new StringBuilder();
            View view = this.itemView;
            sb.append(view.getContext().getString(R.string.package_speed_prefix));
            sb.append(" ");
            sb.append(item.getIconUrl());
            sb.append(" ");
            sb.append(item.getDetail());
            textView.setText(sb.toString());
        } else {
            TextView textView2 = (TextView) this.itemView.findViewById(ViewIds.package_view_holder_tv_speed);
            View view2 = this.itemView;
            textView2.setText(view2.getContext().getString(R.string.max_speed));
        }
        // This runs after both branches, so numeric text and max_speed text get the same color.
        TextView textView3 = (TextView) this.itemView.findViewById(ViewIds.package_view_holder_tv_speed);
        View view3 = this.itemView;
        textView3.setTextColor(view3.getContext().getResources().getColor(item.getPosition()));
    }

    private final void bindVoice(ChangePackageItem item) {
        TextView textView = (TextView) this.itemView.findViewById(ViewIds.package_view_holder_tv_voice);
        // tv_voice shows the item's price value and tv_voice_unit shows its period value; the
        // unit's color again comes from bindTextColors.
        textView.setText(item.getPrice());
        TextView textView2 = (TextView) this.itemView.findViewById(ViewIds.package_view_holder_tv_voice);
        View view = this.itemView;
        textView2.setTextColor(view.getContext().getResources().getColor(item.getPosition()));
        TextView textView3 = (TextView) this.itemView.findViewById(ViewIds.package_view_holder_tv_voice_unit);
        textView3.setText(item.getPeriod());
    }

    @SuppressLint("SetTextI18n")
    public void bind(ChangePackageItem item) {
        // Only the name's text is set here; its color depends on the enabled flag and is set later
        // by bindTextColors.
        TextView textView = (TextView) this.itemView.findViewById(ViewIds.package_view_holder_tv_package_name);
        textView.setText(item.getPackageName());
        bindBackground(item);
        bindInternet(item);
        bindSpeed(item);
        bindFup(item);
        bindPrice(item);
        bindSms(item);
        bindVoice(item);
        bindButton(item);
        bindTextColors(item);
        bindDivider(item);
    }

    public ChangePackageViewHolder(ViewGroup parent) {
        super(parent, R.layout.change_package_view_holder_item);
    }
}
