/*
 * Hosts the port-out flow. Once the view model exists, setupData observes the stored id-card
 * validation result and puts either the port-out screen or the id-card verification screen in the
 * fragment container. On each start the activity also subscribes to the view model's navigation
 * events, so an OpenPortOutEvent swaps in the port-out screen. setupViewModel must run before
 * setupData, because viewModel is only assigned there.
 */
package th.com.braravia.android.numobile.module.portout;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import app.base.BaseHttpActivity;
import app.base.BaseResumeFragment;

import shared.app.core.bus.event.navigation.action.OpenPortOutEvent;

import com.braravia.common.module.profile.model.ValidateIdCard;
import com.braravia.common.widgets.AppToolbar;
import com.braravia.library.base.delegate.FragmentInitializer;

import java.util.HashMap;

import th.co.braravia.android.numobile.R;
import th.co.braravia.android.numobile.ViewIds;
import th.com.braravia.android.numobile.module.sliding.history.fragment.VerifyIdCardFragment;
import th.com.braravia.android.numobile.module.sliding.history.UsageHistoryViewModel;

public final class PortOutActivity extends BaseHttpActivity {

   /**
    * Assigned in setupViewModel; setupData and onStart dereference it without a null check.
    */
   private UsageHistoryViewModel viewModel;

   private HashMap viewsById;

   // Switches to the port-out screen when the matching event arrives
   private final Observer<Object> navigationObserver = new Observer<Object>() {
      @Override
      public final void onChanged(Object event) {
         if (event instanceof OpenPortOutEvent) {
            PortOutActivity.this.initFragment(PortOutFragment.factory.newInstance(), null);
         }
      }
   };

   // A validated id card opens the port-out screen, otherwise the id card has to be verified first
   private final Observer<ValidateIdCard> validateIdCardObserver = new Observer<ValidateIdCard>() {
      @Override
      public final void onChanged(ValidateIdCard card) {
         // The stored check picks the first screen only; a later save (each verification) must not add another.
         if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null) return;
         PortOutActivity activity;
         androidx.fragment.app.Fragment fragment;
         if (card != null && card.getIsValidate()) {
            activity = PortOutActivity.this;
            fragment = PortOutFragment.factory.newInstance();
         } else {
            activity = PortOutActivity.this;
            fragment = VerifyIdCardFragment.companion.newInstance(1);
         }

         FragmentInitializer.Defaults.initFragment(activity, fragment, null, 2, null);
      }
   };

   @Override
   public void setupData(Bundle savedInstanceState) {
      super.setupData(savedInstanceState);
      setFragmentContainer(R.id.fragment_container);
      // This runs only on a fresh start. After recreation the fragment manager already holds the
      // restored screen, so the first screen is not chosen again.
      if (savedInstanceState == null) {
         UsageHistoryViewModel model = this.viewModel;
         model.getValidateResult().observe(this, this.validateIdCardObserver);
      }
   }

   /**
    * Looks up each view by id once and keeps it in viewsById. A null from findViewById is stored
    * but reads back as null, so a missing view is searched for again on the next call.
    */
   public View findCachedView(int from) {

      if (this.viewsById == null) {
         this.viewsById = new HashMap<>();
      }

      View floater = (View) this.viewsById.get(from);
      if (floater == null) {
         floater = this.findViewById(from);
         this.viewsById.put(from, floater);
      }

      return floater;
   }

   @Override
   public void setupView(Bundle savedInstanceData) {
      super.setupView(savedInstanceData);
      // The toolbar is bound to this activity after the base setupView has run.
      AppToolbar toobar = (AppToolbar) this.findCachedView(ViewIds.port_out_toolbar);
      toobar.bindViews(this);
   }

   @Override
   public void setupViewModel(Bundle savedInstanceState) {
      super.setupViewModel(savedInstanceState);
      this.viewModel = this.getViewModel(UsageHistoryViewModel.class);
   }

   @Override
   protected void onStart() {
      super.onStart();
      UsageHistoryViewModel model = this.viewModel;
      // Runs again on every onStart, with this activity as the lifecycle owner.
      model.subscribe(this, this.navigationObserver);
   }

   @Override
   public int getLayoutId() {
      return R.layout.activity_portout;
   }

}
