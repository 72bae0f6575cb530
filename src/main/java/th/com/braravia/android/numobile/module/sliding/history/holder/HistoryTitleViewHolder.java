/*
 * Binds the header row of a history list, picking the text of its second column from the section's
 * category title.
 */
package th.com.braravia.android.numobile.module.sliding.history.holder;

import android.view.ViewGroup;

import com.braravia.common.widgets.AppTextView;
import com.braravia.library.base.view.holder.base.ItemViewHolder;

import th.co.braravia.android.numobile.R;
import th.co.braravia.android.numobile.ViewIds;
import th.com.braravia.android.numobile.module.sliding.history.adapter.item.HistoryTitleItem;

public final class HistoryTitleViewHolder extends ItemViewHolder<HistoryTitleItem> {

    /**
     * Constructs a new view holder.
     *
     * @param parent The parent view group.
     */
    public HistoryTitleViewHolder(ViewGroup parent) {
        super(parent, R.layout.history_view_holder_title);
    }

    /**
     * The title acts as a category key ("vas", "voice" or "internet") selecting the matching
     * column label; any other title leaves the column text unchanged.
     */
    public void bind(HistoryTitleItem item) {
        if("vas".equals(item.getTitle())) {
            AppTextView tvCol2 = (AppTextView)itemView.findViewById(ViewIds.history_tv_col_2);
            tvCol2.setText(itemView.getContext().getString(R.string.history_sms_time));
        } else if("voice".equals(item.getTitle())) {
            AppTextView tvCol2 = (AppTextView)itemView.findViewById(ViewIds.history_tv_col_2);
            tvCol2.setText(itemView.getContext().getString(R.string.history_voice_time));
        } else if("internet".equals(item.getTitle())) {
            AppTextView tvCol2 = (AppTextView)itemView.findViewById(ViewIds.history_tv_col_2);
            tvCol2.setText(itemView.getContext().getString(R.string.history_internet_time));
        }
    }
}
