/*
 * Binds one on-top voice package row by inflating the voice item layout and copying four item
 * fields into four text views on each bind.
 */
package th.com.braravia.android.numobile.module.packages.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import app.common.PhoneFormatter;

import com.braravia.library.base.view.holder.base.ItemViewHolder;
import com.braravia.library.extension.NullSafetyKt;

import th.co.braravia.android.numobile.R;
import th.co.braravia.android.numobile.ViewIds;
import th.com.braravia.android.numobile.module.packages.item.OntopPackageVoiceItem;

public final class OntopPackageVoiceViewHolder
        extends ItemViewHolder<OntopPackageVoiceItem> {

    public OntopPackageVoiceViewHolder(ViewGroup parent) {
        super(parent, R.layout.ontop_package_view_holder_voice_item);
    }

    /**
     * The duration view is filled from getVoice, passed through NullSafetyKt.orEmpty before
     * display.
     */
    private void setDuration(OntopPackageVoiceItem item) {
        TextView tvDuration = itemView.findViewById(ViewIds.ontop_package_view_holder_tv_duration);
        tvDuration.setText(NullSafetyKt.orEmpty(item.getVoice()));
    }

    private void setPrice(OntopPackageVoiceItem item) {
        TextView tvPrice = itemView.findViewById(ViewIds.ontop_package_view_holder_tv_price);
        tvPrice.setText(PhoneFormatter.formatPrice(item.getPrice()));
    }

    /**
     * The voice view shows the item's speed value, and the unit view below shows its validity
     * value.
     */
    private void setVoice(OntopPackageVoiceItem item) {
        TextView tvVoice = itemView.findViewById(ViewIds.ontop_package_view_holder_tv_voice);
        tvVoice.setText(NullSafetyKt.orEmpty(item.getSpeed()));
    }

    private void setVoiceUnit(OntopPackageVoiceItem item) {
        TextView tvVoiceUnit = itemView.findViewById(ViewIds.ontop_package_view_holder_tv_voice_unit);
        tvVoiceUnit.setText(NullSafetyKt.orEmpty(item.getValidity()));
    }

    /**
     * Each setter writes a different view, so their order has no effect. Every view is rewritten
     * on each bind, which replaces values left from the item a reused holder showed before.
     */
    public void bind(OntopPackageVoiceItem item) {
        setPrice(item);
        setVoice(item);
        setVoiceUnit(item);
        setDuration(item);
    }
}
