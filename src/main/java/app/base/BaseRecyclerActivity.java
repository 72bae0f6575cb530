/*
 * Activity base that shows a subclass's BaseItem list in an AppRecyclerView under a toolbar.
 * setupView finds the views, builds the layout manager and adapter through overridable factories,
 * lets setupRecyclerView adjust things, and then attaches both to the view. The default adapter
 * holds no data: every count, id and view type is read from getItems on each call, and holder
 * creation and binding are sent back to the activity. Subclasses must therefore override
 * createViewHolder for each view type their items report. notifyItemChanged and refreshAdapter
 * only work after setupView has run.
 */
package app.base;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.GenericHolderAdapter;
import app.bus.error.InvalidViewTypeException;
import app.resources.ResourceIds;

import com.braravia.common.widgets.AppRecyclerView;
import com.braravia.common.widgets.AppToolbar;
import com.braravia.library.base.utils.DefaultLinearLayoutManager;
import com.braravia.library.base.view.holder.base.BaseItem;
import com.braravia.library.base.view.holder.base.ItemViewHolder;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import th.co.braravia.android.numobile.R;

public abstract class BaseRecyclerActivity<VH extends ItemViewHolder<?>> extends BaseHttpActivity {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Simple class name, passed to InvalidViewTypeException when a view type is not handled.
     */
    private static final String TAG;
    /**
     * Views keyed by id, created lazily on the first lookup.
     */
    private HashMap _$_findViewCache;
    /**
     * Public fields that are assigned only in setupView and stay null before it runs.
     */
    public RecyclerView.Adapter<VH> adapter;
    public RecyclerView.LayoutManager layoutManager;
    public AppRecyclerView recyclerView;

    /**
     * Reads host.getItems() afresh on every call, so a change to that list shows only after one of
     * the notify methods is called.
     */
    public static final class ActivityRecyclerAdapter<VH extends ItemViewHolder<?>> extends GenericHolderAdapter<VH> {
        private final BaseRecyclerActivity<VH> host;

        public ActivityRecyclerAdapter(BaseRecyclerActivity<VH> host) {
            super(host);
            this.host = host;
        }

        @Override
        public int getItemCount() {
            // An empty list gives zero rows, and the other callbacks are then never invoked.
            return this.host.getItems().size();
        }

        @Override
        public long getItemId(int position) {
            // The position must be inside getItems(), or List.get throws.
            return ((BaseItem) this.host.getItems().get(position)).getItemId();
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return this.host.createViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            // Base binding runs first, then onItemBound lets the activity add per-row work with
            // the full list and the position.
            super.onBindViewHolder(holder, position);
            BaseRecyclerActivity<VH> baseRecyclerActivity = this.host;
            baseRecyclerActivity.onItemBound(baseRecyclerActivity.getItems(), holder, position);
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

    public abstract List<BaseItem> getItems();

    /**
     * Searches the view tree once per id and reuses the result. A null result is stored as well,
     * but get returns null again for it, so a missing id is searched again on every call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    static {
        String simpleName = BaseRecyclerActivity.class.getSimpleName();
        TAG = simpleName;
    }

    /**
     * Throws if called before setupView has assigned recyclerView.
     */
    public final AppRecyclerView getRecyclerView$compose_release() {
        AppRecyclerView appRecyclerView = this.recyclerView;
        if (appRecyclerView != null) {
            return appRecyclerView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        throw null;
    }

    @Override
    public void setupView(Bundle savedInstanceState) {
        super.setupView(savedInstanceState);
        ((AppToolbar) _$_findCachedViewById(ResourceIds.activity_recycler_toolbar)).setBackAction(this);
        // The factories run before recyclerView is assigned, so overrides of createLayoutManager
        // or createAdapter must not use recyclerView.
        this.layoutManager = createLayoutManager();
        this.adapter = createAdapter();
        AppRecyclerView appRecyclerView = (AppRecyclerView) _$_findCachedViewById(ResourceIds.activity_recycler_view);
        this.recyclerView = appRecyclerView;
        AppRecyclerView appRecyclerView2 = (AppRecyclerView) _$_findCachedViewById(ResourceIds.activity_recycler_view);
        RecyclerView.Adapter<VH> adapter2 = this.adapter;
        if (adapter2 != null) {
            // The hook sees the view before the layout manager and adapter are attached, so any
            // layout manager or adapter it sets is replaced by the two calls below. If
            // createAdapter or createLayoutManager returns null, the matching
            // uninitialized-property exception is thrown here.
            setupRecyclerView(appRecyclerView2, adapter2);
            AppRecyclerView appRecyclerView3 = (AppRecyclerView) _$_findCachedViewById(ResourceIds.activity_recycler_view);
            RecyclerView.LayoutManager layoutManager2 = this.layoutManager;
            if (layoutManager2 != null) {
                appRecyclerView3.setLayoutManager(layoutManager2);
                AppRecyclerView appRecyclerView4 = (AppRecyclerView) _$_findCachedViewById(ResourceIds.activity_recycler_view);
                RecyclerView.Adapter<VH> adapter3 = this.adapter;
                if (adapter3 != null) {
                    appRecyclerView4.setAdapter(adapter3);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler_view;
    }

    /**
     * Goes through the view cache, so repeated calls do not search the tree again once the toolbar
     * has been found.
     */
    public final AppToolbar getToolbar() {
        AppToolbar appToolbar = (AppToolbar) _$_findCachedViewById(ResourceIds.activity_recycler_toolbar);
        return appToolbar;
    }

    /**
     * Empty hook for extra setup such as decorations. It runs before the layout manager and
     * adapter are attached.
     */
    public void setupRecyclerView(RecyclerView recyclerView2, RecyclerView.Adapter<VH> adapter) {
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        return new DefaultLinearLayoutManager(this);
    }

    public RecyclerView.Adapter<VH> createAdapter() {
        return new ActivityRecyclerAdapter<>(this);
    }

    public int getItemViewType(int position) {
        return getItems().get(position).getViewType();
    }

    public VH createViewHolder(ViewGroup parent, int viewType) {
        // By default every view type is rejected. Subclasses override this to build a holder for
        // each viewType their items return from getViewType.
        throw new InvalidViewTypeException(TAG, viewType);
    }

    /**
     * Empty hook called after each bind, with the item list, the holder and its position.
     */
    public void onItemBound(List<?> list, ItemViewHolder<?> itemViewHolder, int i) {
    }

    /**
     * Throws if called before setupView has created the adapter.
     */
    public final void notifyItemChanged(int index) {
        RecyclerView.Adapter<VH> recyclerAdapter = this.adapter;
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyItemChanged(index);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    /**
     * Rebinds every row with no animation. notifyItemChanged is the narrower choice when one index
     * changed.
     */
    public final void refreshAdapter() {
        RecyclerView.Adapter<VH> recyclerAdapter = this.adapter;
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    // Only applied on API 24+ outside multi-window mode.
    @Override
    public void lockOrientation() {
        if (Build.VERSION.SDK_INT >= 24 && !isInMultiWindowMode()) {
            super.lockOrientation();
        }
    }

    @Override
    public void unlockOrientation() {
        // Same guard as lockOrientation, so lock and unlock are always skipped together.
        if (Build.VERSION.SDK_INT >= 24 && !isInMultiWindowMode()) {
            super.unlockOrientation();
        }
    }
}
