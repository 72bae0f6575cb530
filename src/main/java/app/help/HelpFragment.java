/*
 * Shows a help page in a web view and reports the page title to the activity-scoped MainViewModel.
 * onCreate builds a WebViewDelegate from the activity, and onSetup looks up MainViewModel.
 * onViewCreated attaches the delegate to the web view and progress bar, records each reported
 * title in the title field, installs the keyboard padding listener and loads the URL from
 * MainViewModel.getReference. onResume then posts that stored title as a HelpTitleEvent. Views
 * come from an id-keyed cache, which onDestroyView empties after it removes the layout listener.
 */
package app.help;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import app.base.BaseResumeFragment;
import app.bus.base.BusViewModelHost;
import app.common.WebViewDelegate;

import com.braravia.library.base.view.widgets.NestedWebView;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref;

import th.co.braravia.android.numobile.R;
import th.co.braravia.android.numobile.ViewIds;
import th.com.braravia.android.numobile.main.MainViewModel;
import th.com.braravia.android.numobile.module.help.events.HelpTitleEvent;

public final class HelpFragment extends BaseResumeFragment {

    /**
     * Bound to the help web view and progress bar in onViewCreated, then started and enabled
     * there.
     */
    private WebViewDelegate webviewDelegate;

    private MainViewModel mainViewModel;

    /**
     * Last title reported by the delegate's title listener; while it is null, onResume posts
     * nothing.
     */
    private String title;

    /**
     * Raw map from Integer view id to the View found under getView(); getCachedView creates it
     * lazily and clearViewCache empties it, so views from a destroyed hierarchy are not handed out
     * again.
     */
    private HashMap viewCache;

    /**
     * Kept so that onDestroyView can remove the same instance that was added; it stays null when
     * adjustPaddingForKeyboard returns early (API 24+ in multi-window mode or with no activity).
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;

    /** Event */

    @Override
    public void onDestroyView() {
        View root = getView();
        // Removal needs both the listener and a root view; the field is cleared in every case.
        if (keyboardLayoutListener != null && root != null) {
            root.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        }
        keyboardLayoutListener = null;
        super.onDestroyView();
        // Runs after super so that later getCachedView calls look the views up again instead of
        // returning detached ones.
        clearViewCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-posting on every resume lets the host show the help title again after navigating
        // back; it needs both a stored title and the view model.
        String title = this.title;
        if (title != null) {
            BusViewModelHost mainViewModel = this.mainViewModel;
            if (mainViewModel != null) {
                mainViewModel.post(new HelpTitleEvent(title));
            }
        }
    }

    /** Internal */

    /**
     * Keeps the web view above the soft keyboard by padding the container with the
     * height that the visible display frame lost. Skipped in multi-window mode.
     */
    private void adjustPaddingForKeyboard() {
        // isInMultiWindowMode exists only from API 24, so below that the listener is always
        // installed.
        if (Build.VERSION.SDK_INT >= 24) {
            Activity activity = getActivity();
            if (activity == null || activity.isInMultiWindowMode()) {
                return;
            }
        }
        // An IntRef lets the anonymous listener keep a value between layout passes: it starts at 0
        // and holds the latest negative heightDiff as a baseline offset.
        final Ref.IntRef heightDiffRef = new Ref.IntRef();
        heightDiffRef.element = 0;
        FrameLayout container = (FrameLayout) getCachedView(ViewIds.help_container);
        keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                Rect r = new Rect();
                FrameLayout container = (FrameLayout) getCachedView(ViewIds.help_container);
                // Once the cache no longer yields the container, for example after the view is
                // gone, the pass does nothing.
                if (container == null) {
                    return;
                }
                container.getWindowVisibleDisplayFrame(r);
                FrameLayout container2 = (FrameLayout) getCachedView(ViewIds.help_container);
                Context context = container2.getContext();
                Resources resources = context.getResources();
                int screenHeight = resources.getDisplayMetrics().heightPixels;
                // Example: with a screen height of 2000 and a visible frame bottom of 1200,
                // heightDiff is 800 and is treated as a keyboard; a bottom of 2050 gives -50,
                // which is stored as the baseline.
                int heightDiff = screenHeight - r.bottom;
                // A negative difference is the offset of the frame without a keyboard
                if (heightDiff < 0) {
                    heightDiffRef.element = heightDiff;
                }
                if (heightDiff > 0) {
                    FrameLayout container3 = (FrameLayout) getCachedView(ViewIds.help_container);
                    // pad only decides whether to touch the padding. The value applied is
                    // heightDiff minus the baseline minus the bottom nav height, e.g. 800 - (-50)
                    // - 150 = 700.
                    int pad = heightDiff - container3.getPaddingBottom();
                    if (pad != 0) {
                        ((FrameLayout) getCachedView(ViewIds.help_container)).setPadding(0, 0, 0, (heightDiff - heightDiffRef.element) - ((int) getResources().getDimension(R.dimen.bottom_nav_height)));
                    }
                } else {
                    FrameLayout container4 = (FrameLayout) getCachedView(ViewIds.help_container);
                    // At 0 or below the keyboard counts as hidden; skipping setPadding when the
                    // padding is already 0 avoids requesting another layout pass.
                    if (container4.getPaddingBottom() != 0) {
                        ((FrameLayout) getCachedView(ViewIds.help_container)).setPadding(0, 0, 0, 0);
                    }
                }
            }
        };
        // Fires on every global layout of the hierarchy until onDestroyView removes it.
        container.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /** Init */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity it = getActivity();
        // Without an activity the delegate stays null.
        if (it != null) {
            this.webviewDelegate = new WebViewDelegate(it);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_help;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        // Assumes onCreate created the delegate, which only happens when an activity was present then.
        this.webviewDelegate.attach((NestedWebView) getCachedView(ViewIds.help_webview), (CircularProgressBar) getCachedView(ViewIds.help_progress));
        this.webviewDelegate.start();
        // The listener stores each received title in this.title, which onResume later posts.
        this.webviewDelegate.setTitleListener(createTitleListener());
        this.webviewDelegate.setEnabled(true);
        // Installed once per view creation, matching the single removal in onDestroyView.
        adjustPaddingForKeyboard();
        NestedWebView nestedWebView = (NestedWebView) getCachedView(ViewIds.help_webview);
        MainViewModel mainViewModel = this.mainViewModel;
        // A missing view model makes loadUrl receive null.
        nestedWebView.loadUrl(mainViewModel != null ? mainViewModel.getReference() : null);
    }

    @Override
    public void onSetup(Bundle savedInstanceState) {
        super.onSetup(savedInstanceState);
        // Looked up on every creation, as ProfileFragment does, so a restored fragment (after the
        // language switch recreates the screen) still posts titles and loads the URL.
        this.mainViewModel = getActivityViewModel(MainViewModel.class);
    }

    /** Listener */

    private WebViewDelegate.TitleListener createTitleListener() {
        return new WebViewDelegate.TitleListener() {
            @Override
            public void onTitleChanged(String title) {
                // Goes through the static accessor so the inner listener can write the private
                // field.
                HelpFragment.access$setTitle$p(HelpFragment.this, title);
            }
        };
    }

    /** UI */

    public View getCachedView(int i) {
        // On a cache miss the view is found under the root and stored, even when findViewById
        // returns null; a stored null reads as a miss, so it is looked up again next time. With no
        // root view it returns null.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View G = getView();
            if (G == null) {
                return null;
            }
            view = G.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /** New instance */

    public static final Factory factory = new Factory(null);

    @Override
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        if (z) {
            // A visible hint can arrive before the view exists; getCachedView then returns null
            // and nothing is loaded.
            NestedWebView nestedWebView = (NestedWebView) getCachedView(ViewIds.help_webview);
            if (nestedWebView == null) {
                return;
            }
            MainViewModel mainViewModel = this.mainViewModel;
            // Reloads the reference URL every time the fragment becomes visible.
            nestedWebView.loadUrl(mainViewModel != null ? mainViewModel.getReference() : null);
        }
    }

    /** Inner */

    public static final class Factory {
        private Factory() {
        }

        /**
         * Public constructor that delegates to the private one; the static factory field is built
         * through it with null.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final HelpFragment newInstance() {
            HelpFragment fragment = new HelpFragment();
            // An empty Bundle keeps getArguments non-null.
            fragment.setArguments(new Bundle());
            return fragment;
        }
    }

    /**
     * Static setter that lets the title listener assign the private title field.
     */
    public static final void access$setTitle$p(HelpFragment $this, String receiver) {
        $this.title = receiver;
    }
}
