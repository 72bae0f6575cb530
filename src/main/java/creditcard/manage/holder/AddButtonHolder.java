/*
 * A list row that inflates the add-button layout and, on bind, sets the button's label. It passes
 * the item's button type to getString2, so the label follows that value.
 */
package creditcard.manage.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.braravia.common.widgets.AppButton;
import com.braravia.library.base.view.holder.base.ItemViewHolder;

import th.co.braravia.android.numobile.R;
import th.co.braravia.android.numobile.ViewIds;
import th.com.braravia.android.numobile.module.creditcard.adapter.manage.creditcard.item.ButtonItem;

public final class AddButtonHolder extends ItemViewHolder<ButtonItem> {
    public AddButtonHolder(ViewGroup parent) {
        super(parent, R.layout.credit_card_manage_view_holder_add_button_credit_card);
    }

    public void bind(ButtonItem item) {
        View itemView = this.itemView;
        // The view is looked up as AppButton and used only through Button's setText.
        Button button = (AppButton) itemView.findViewById(ViewIds.credit_card_manage_button);
        button.setText(getString2(item.getButtonType()));
    }
}
