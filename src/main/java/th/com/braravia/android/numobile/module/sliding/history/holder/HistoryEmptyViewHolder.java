/*
 * Binds the history list's empty-state row; it only inflates its layout and does no data binding.
 */
package th.com.braravia.android.numobile.module.sliding.history.holder;

import android.view.ViewGroup;

import th.co.braravia.android.numobile.R;
import th.com.braravia.android.numobile.module.sliding.history.adapter.item.HistoryEmptyItem;

import com.braravia.library.base.view.holder.base.ItemViewHolder;

public final class HistoryEmptyViewHolder extends ItemViewHolder<HistoryEmptyItem> {

    /**
     * Constructs a new view holder.
     *
     * @param parent The parent view group.
     */
    public HistoryEmptyViewHolder(ViewGroup parent) {
        super(parent, R.layout.history_view_holder_empty);
    }

}
