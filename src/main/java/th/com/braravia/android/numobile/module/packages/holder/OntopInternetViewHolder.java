/*
 * Fills one on-top internet package row from an OntopPackageInternetItem. bind calls four helpers,
 * and each writes only its own labels, so none depends on another and their order does not matter.
 * The price goes through PhoneFormatter.formatPrice, the internet and duration values go through
 * orEmpty, and the speed pair is set as returned.
 */
package th.com.braravia.android.numobile.module.packages.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.braravia.library.base.view.holder.base.ItemViewHolder;
import com.braravia.library.extension.NullSafetyKt;

import app.common.PhoneFormatter;

import th.co.braravia.android.numobile.R;
import th.co.braravia.android.numobile.ViewIds;
import th.com.braravia.android.numobile.module.packages.item.OntopPackageInternetItem;

public final class OntopInternetViewHolder extends ItemViewHolder<OntopPackageInternetItem> {
    private final void bindPrice(OntopPackageInternetItem item) {
        TextView textView = (TextView) this.itemView.findViewById(ViewIds.ontop_package_view_holder_tv_price);
        String price = item.getSubtitle();
        // The displayed price comes from the item's subtitle, formatted by PhoneFormatter before
        // it is set.
        textView.setText(PhoneFormatter.formatPrice(price));
    }

    private final void bindInternet(OntopPackageInternetItem item) {
        TextView textView = (TextView) this.itemView.findViewById(ViewIds.ontop_package_view_holder_tv_internet);
        textView.setText(NullSafetyKt.orEmpty(item.getSpeed()));
        TextView textView2 = (TextView) this.itemView.findViewById(ViewIds.ontop_package_view_holder_tv_internet_unit);
        textView2.setText(NullSafetyKt.orEmpty(item.getData()));
    }

    private final void bindDuration(OntopPackageInternetItem item) {
        TextView textView = (TextView) this.itemView.findViewById(ViewIds.ontop_package_view_holder_tv_duration);
        textView.setText(NullSafetyKt.orEmpty(item.getValidity()));
    }

    private final void bindSpeed(OntopPackageInternetItem item) {
        TextView textView = (TextView) this.itemView.findViewById(ViewIds.ontop_package_view_holder_tv_speed);
        // The speed labels take the item's voice and period values; unlike the internet and
        // duration helpers, these are set without orEmpty.
        textView.setText(item.getVoice());
        TextView textView2 = (TextView) this.itemView.findViewById(ViewIds.ontop_package_view_holder_tv_speed_unit);
        textView2.setText(item.getPeriod());
    }

    public void bind(OntopPackageInternetItem item) {
        bindPrice(item);
        bindInternet(item);
        bindDuration(item);
        bindSpeed(item);
    }

    public OntopInternetViewHolder(ViewGroup parent) {
        super(parent, R.layout.ontop_package_view_holder_internet_item);
    }
}
