/*
 * Abstract adapter base that fixes the holder type to an ItemViewHolder subtype and passes a
 * hosting fragment or activity straight to BaseHolderAdapter.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.braravia.library.base.view.holder.base.ItemViewHolder;

import app.bus.adapter.BaseHolderAdapter;

public abstract class GenericHolderAdapter<VH extends ItemViewHolder<?>> extends BaseHolderAdapter<VH> {
    public GenericHolderAdapter(Fragment fragment) {
        super(fragment);
    }

    public GenericHolderAdapter(FragmentActivity activity) {
        super(activity);
    }
}
