/*
 * Base row holder for a RecyclerView. The constructor inflates the row layout with the list as
 * parent, requires that the list already has a layout manager, and then passes the new view to
 * onViewCreated. Click handling and string lookup both go through the inflated itemView.
 */
package com.braravia.library.base.view.holder.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemViewHolder<I> extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    private final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Runs from the constructor, so an override executes before the subclass's own field
     * initializers and constructor body.
     */
    public void onViewCreated(View view) {
    }

    public ItemViewHolder(final ViewGroup parent, int layoutId) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only so the layout gets the right layout params.
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));

        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) parent;

        // the parent list must already have a layout manager
        if (this.recyclerView.getLayoutManager() == null)
            throw new NullPointerException();

        onViewCreated(this.itemView);
    }

    public interface OnItemClickListener {
        void onItemClick(androidx.recyclerview.widget.RecyclerView.ViewHolder holder);
    }

    /**
     * A null listener still installs a click handler, so the row becomes clickable but nothing
     * happens on click.
     */
    public final void setOnItemClickListener(final OnItemClickListener listener) {
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (listener != null)
                    listener.onItemClick(ItemViewHolder.this);
            }
        });
    }

    public final String getString2(int resId) {
        String string = this.itemView.getContext().getResources().getString(resId);

        return string;
    }

}
