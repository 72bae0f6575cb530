/*
 * Hosts the usage history screen and picks the fragment that fills its container. On a fresh start
 * it watches the repository's stored ID card check: a valid card opens the history tabs for that
 * card, and anything else opens the ID card form. On every start it also subscribes to the view
 * model and opens the tabs whenever an IdNumberRequest arrives. setupViewModel must have run
 * before setupData, because setupData reads viewModel.
 */
package th.com.braravia.android.numobile.module.sliding.history;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.braravia.common.module.profile.model.ValidateIdCard;
import com.braravia.common.widgets.AppToolbar;
import com.braravia.library.base.delegate.FragmentInitializer;

import app.base.BaseHttpActivity;

import java.util.HashMap;

import th.co.braravia.android.numobile.R;
import th.co.braravia.android.numobile.ViewIds;
import th.com.braravia.android.numobile.module.sliding.history.fragment.HistoryTabsFragment;
import th.com.braravia.android.numobile.module.sliding.history.fragment.VerifyIdCardFragment;
import th.com.braravia.android.numobile.module.sliding.history.request.IdNumberRequest;

public final class HistoryActivity extends BaseHttpActivity {

  private UsageHistoryViewModel viewModel;

  private final Observer<Object> historyObserver = new Observer<Object>() {
    @Override public final void onChanged(Object obj) {
      // Values of any other type are ignored.
      if (obj instanceof IdNumberRequest) {
        initFragment(HistoryTabsFragment.Companion.newInstance(((IdNumberRequest)obj).getIdNumber()), null);
      }
    }
  };
  private final Observer<ValidateIdCard> validateObserver = new Observer<ValidateIdCard>() {
    @Override public final void onChanged(ValidateIdCard card) {
      // The stored check picks the first screen only; a later save (each verification) must not add another.
      if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null) return;
      // A null card counts as not verified and leads to the ID card form.
      if (card != null && card.getIsValidate()) {
        FragmentInitializer.Defaults.initFragment(HistoryActivity.this,
            HistoryTabsFragment.Companion.newInstance(card.getIdCard()), null, 2, null);
      } else {
        FragmentInitializer.Defaults.initFragment(HistoryActivity.this,
            VerifyIdCardFragment.companion.newInstance(), null, 2, null);
      }
    }
  };
  private HashMap _$_findViewCache;

  @Override public void setupData(Bundle bundle) {
    super.setupData(bundle);
    setFragmentContainer(R.id.fragment_container);
    // After recreation the fragment manager restores the saved fragment, so the stored check is
    // observed only on a fresh start.
    if (bundle == null) {
      viewModel.getValidateResult().observe(this, validateObserver);
    }
  }

  public View _$_findCachedViewById(int id) {
    // The cache is created on the first lookup. A view that is not found is stored as null, so it
    // is looked up again on the next call.
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }

    View view = (View)this._$_findViewCache.get(id);
    if (view == null) {
      view = this.findViewById(id);
      this._$_findViewCache.put(id, view);
    }

    return view;
  }

  @Override public void setupView(Bundle savedInstanceState) {
    super.setupView(savedInstanceState);
    ((AppToolbar)this._$_findCachedViewById(ViewIds.history_toolbar)).bindViews(this);
  }

  @Override public void setupViewModel(Bundle savedInstanceState) {
    super.setupViewModel(savedInstanceState);
    this.viewModel = (UsageHistoryViewModel)this.getViewModel(UsageHistoryViewModel.class);
  }

  @Override protected void onStart() {
    super.onStart();
    viewModel.subscribe(this, historyObserver);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_history;
  }

}
