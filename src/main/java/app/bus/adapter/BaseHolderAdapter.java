package app.bus.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.braravia.library.base.view.holder.base.ItemViewHolder;

/**
 * Recycler adapter base of the list screens, built on the fragment or activity that hosts the
 * list. Holders bind themselves in the hosts' onItemBound, so the base binding does nothing.
 */
public abstract class BaseHolderAdapter<VH extends ItemViewHolder<?>> extends RecyclerView.Adapter<VH> {
    private final Fragment fragment;
    private final FragmentActivity activity;

    public BaseHolderAdapter(Fragment fragment) {
        this.fragment = fragment;
        this.activity = null;
    }

    public BaseHolderAdapter(FragmentActivity activity) {
        this.fragment = null;
        this.activity = activity;
    }

    public Context getContext() {
        return fragment != null ? fragment.getContext() : activity;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
    }
}
