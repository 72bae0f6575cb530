/*
 * Gives DiffUtil two BaseItem list snapshots so it can work out the inserts, removals, moves and
 * changes between them. Rows are matched by item id and compared by equality of the whole item.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.braravia.library.base.view.holder.base.BaseItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BaseItemDiffCallback extends DiffUtil.Callback {
    private final List<BaseItem> newItems;
    private final List<BaseItem> oldItems;

    public BaseItemDiffCallback(List<BaseItem> oldItems, List<BaseItem> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return this.oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Equal ids mark the same row, so DiffUtil can report a move or change instead of a
        // removal plus an insertion.
        return ((BaseItem) this.oldItems.get(oldItemPosition)).getItemId() == ((BaseItem) this.newItems.get(newItemPosition)).getItemId();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Intrinsics.areEqual is a null-aware equals. A same-id pair that compares unequal is
        // dispatched as a change and rebinds that row.
        return Intrinsics.areEqual((BaseItem) this.oldItems.get(oldItemPosition), (BaseItem) this.newItems.get(newItemPosition));
    }
}
