/*
 * A title row that inflates a fixed layout and draws nothing from its item.
 */
package creditcard.manage.holder;

import android.view.ViewGroup;

import com.braravia.library.base.view.holder.base.ItemViewHolder;

import th.co.braravia.android.numobile.R;
import th.com.braravia.android.numobile.module.creditcard.adapter.manage.creditcard.item.CreditCardTitleItem;

public final class CreditCardTitleHolder extends ItemViewHolder<CreditCardTitleItem> {
    public CreditCardTitleHolder(ViewGroup parent) {
        super(parent, R.layout.credit_card_manage_view_holder_title);
    }

    /**
     * Left empty on purpose: the row shows only what the layout itself holds.
     */
    public void bind(CreditCardTitleItem item) {

    }
}
