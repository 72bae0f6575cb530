/*
 * Fragment base that shows a subclass's BaseItem list in an AppRecyclerView. onActivityCreated
 * builds the layout manager and adapter through overridable factories, finds the recycler in the
 * fragment's own view, passes both to setupRecyclerView, and then attaches them. The adapter holds
 * no data: each count, id, view type and bind reads getItems afresh, and holder creation is
 * delegated to createViewHolder, which subclasses must override. updateItems diffs two lists by id
 * and equality and dispatches the changes, while notifyItemChanged and refreshAdapter cover
 * simpler updates. All three need onActivityCreated to have run first.
 */
package app.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseItemDiffCallback;
import app.adapter.GenericHolderAdapter;
import app.bus.error.InvalidViewTypeException;
import app.resources.ResourceIds;

import com.braravia.common.widgets.AppRecyclerView;
import com.braravia.library.base.utils.DefaultLinearLayoutManager;
import com.braravia.library.base.view.holder.base.BaseItem;
import com.braravia.library.base.view.holder.base.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import th.co.braravia.android.numobile.R;

/**
 * Fragment counterpart of BaseRecyclerActivity. The layout is fixed because getLayoutId is final.
 * Subclasses supply getItems.
 */
public abstract class BaseRecyclerFragment<VH extends ItemViewHolder<?>> extends BaseResumeFragment {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private static final String TAG;
    /**
     * Because FragmentRecyclerAdapter is final, a createAdapter override can only change how it is
     * built, not its class.
     */
    public FragmentRecyclerAdapter<VH> adapter;
    public RecyclerView.LayoutManager layoutManager;
    public AppRecyclerView recyclerView;

    /**
     * Holds no items of its own; every callback asks host.getItems(), so that list is the one
     * source of rows.
     */
    public static final class FragmentRecyclerAdapter<VH extends ItemViewHolder<?>> extends GenericHolderAdapter<VH> {
        private final BaseRecyclerFragment<VH> host;

        public FragmentRecyclerAdapter(BaseRecyclerFragment<VH> host) {
            super(host);
            this.host = host;
        }

        @Override
        public int getItemCount() {
            // Must match the list the last notify or diff described, or RecyclerView sees an
            // inconsistent count.
            return this.host.getItems().size();
        }

        @Override
        public long getItemId(int position) {
            return ((BaseItem) this.host.getItems().get(position)).getItemId();
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return this.host.createViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            super.onBindViewHolder(holder, position);
            BaseRecyclerFragment<VH> baseRecyclerFragment = this.host;
            baseRecyclerFragment.onItemBound(baseRecyclerFragment.getItems(), holder, position);
        }

        @Override
        public int getItemViewType(int position) {
            return ((BaseItem) this.host.getItems().get(position)).getViewType();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Finds views in this fragment's own layout. onActivityCreated casts the result for the
     * recycler id to AppRecyclerView.
     */
    public View findCachedViewById(int i) {
        // Returns null before the fragment's view exists or after it is destroyed. Nothing is
        // cached, so each call searches the tree.
        View view = getView();
        return view != null ? view.findViewById(i) : null;
    }

    public abstract List<BaseItem> getItems();

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_recycler_view;
    }

    static {
        String simpleName = BaseRecyclerFragment.class.getSimpleName();
        TAG = simpleName;
    }

    public final AppRecyclerView getRecyclerView$compose_release() {
        AppRecyclerView appRecyclerView = this.recyclerView;
        if (appRecyclerView != null) {
            return appRecyclerView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        throw null;
    }

    /**
     * Customise the list through createLayoutManager, createAdapter and setupRecyclerView;
     * overrides call super first.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.layoutManager = createLayoutManager();
        this.adapter = createAdapter();
        View findCachedViewById = findCachedViewById(ResourceIds.fragment_recycler_view);
        // If the id is missing, recyclerView becomes null and the check below throws. If the id
        // belongs to another view type, the cast throws ClassCastException.
        this.recyclerView = (AppRecyclerView) findCachedViewById;
        AppRecyclerView appRecyclerView = this.recyclerView;
        if (appRecyclerView != null) {
            FragmentRecyclerAdapter<VH> adapter2 = this.adapter;
            if (adapter2 != null) {
                // Runs before the layout manager and adapter are attached, so a layout manager or
                // adapter set inside setupRecyclerView is replaced on the following calls.
                setupRecyclerView(appRecyclerView, adapter2);
                AppRecyclerView appRecyclerView2 = this.recyclerView;
                if (appRecyclerView2 != null) {
                    RecyclerView.LayoutManager layoutManager2 = this.layoutManager;
                    if (layoutManager2 != null) {
                        // Uses the layoutManager field, so an override may swap it inside
                        // setupRecyclerView before this line reads it.
                        appRecyclerView2.setLayoutManager(layoutManager2);
                        AppRecyclerView appRecyclerView3 = this.recyclerView;
                        if (appRecyclerView3 != null) {
                            FragmentRecyclerAdapter<VH> adapter3 = this.adapter;
                            if (adapter3 != null) {
                                appRecyclerView3.setAdapter(adapter3);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        throw null;
    }

    /**
     * Empty hook. It receives the view and the adapter before they are connected.
     */
    public void setupRecyclerView(AppRecyclerView recyclerView2, FragmentRecyclerAdapter<VH> fragmentRecyclerAdapter) {
    }

    public FragmentRecyclerAdapter<VH> createAdapter() {
        return new FragmentRecyclerAdapter<>(this);
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        // getContext is non-null here because onActivityCreated runs while the fragment is
        // attached.
        return new DefaultLinearLayoutManager(getContext());
    }

    public int getItemViewType(int position) {
        return getItems().get(position).getViewType();
    }

    public VH createViewHolder(ViewGroup parent, int viewType) {
        // The default throws for every view type, so any list with rows needs an override.
        throw new InvalidViewTypeException(TAG, viewType);
    }

    public void onItemBound(List<?> list, ItemViewHolder<?> itemViewHolder, int i) {
    }

    /**
     * Throws an uninitialized-property exception if called before onActivityCreated has created
     * the adapter.
     */
    public final void notifyItemChanged(int index) {
        FragmentRecyclerAdapter<VH> fragmentRecyclerAdapter = this.adapter;
        if (fragmentRecyclerAdapter != null) {
            fragmentRecyclerAdapter.notifyItemChanged(index);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    /**
     * Rebinds every row without animation, which costs more than a diff when only a few items
     * changed.
     */
    public final void refreshAdapter() {
        FragmentRecyclerAdapter<VH> fragmentRecyclerAdapter = this.adapter;
        if (fragmentRecyclerAdapter != null) {
            fragmentRecyclerAdapter.notifyDataSetChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    // Null lists are diffed as empty lists.
    public final void updateItems(List<BaseItem> list, List<BaseItem> list1) {
        List oldItems = list != null ? list : new ArrayList();
        List newItems = list1 != null ? list1 : new ArrayList();
        // Runs synchronously on the calling thread, comparing the two lists through
        // BaseItemDiffCallback.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new BaseItemDiffCallback(oldItems, newItems));
        FragmentRecyclerAdapter<VH> fragmentRecyclerAdapter = this.adapter;
        if (fragmentRecyclerAdapter != null) {
            // Only notifications are sent, and the adapter still counts rows through getItems.
            // getItems must already return the new list here: for 3 old and 5 new items, two
            // insertions are dispatched and getItemCount must then return 5.
            diffResult.dispatchUpdatesTo(fragmentRecyclerAdapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }
}
