/*
 * Shows the port-out screen and reports the outcome of its two actions: requesting a port-out and
 * cancelling it. onSetup gets PortOutViewModel and attaches observers to its authen, revoke and
 * profile streams. onActivityCreated then starts the profile load, and the profile observer stores
 * the loaded profile in the view model. The two buttons trigger the authen and revoke streams.
 * Their observers show a loading dialog during the network call, then either a message with the
 * formatted main number from the stored profile or an error. View lookups go through a cache that
 * is cleared when the view is destroyed.
 */
package th.com.braravia.android.numobile.module.portout;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import app.base.BaseResumeFragment;
import app.settings.PrimaryConfig;
import app.settings.ProfileInfoRequest;
import app.dialog.DialogHelper;
import app.common.PhoneFormatter;
import reactive.livedata.trigger.LiveDataHolder;
import app.error.ErrorHandler;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.base.repository.base.network.checker.AppResponseCheckerKt;
import com.braravia.common.module.profile.model.Profile;
import com.braravia.common.widgets.AppButton;
import com.braravia.nextwork.engine.model.NetworkStatus;

import java.util.HashMap;

import th.co.braravia.android.numobile.R;
import th.co.braravia.android.numobile.ViewIds;

public final class PortOutFragment extends BaseResumeFragment {

   /**
    * Null until onSetup runs, and stays null if getViewModel returned null; every use goes through
    * a null check.
    */
   private PortOutViewModel viewModel;

   /**
    * Handles the port-out request result by status. Loading shows the progress dialog; success or
    * error hides it before showing the outcome.
    */
   private final Observer<AppResource<Boolean>> authenObserver = new Observer<AppResource<Boolean>>() {
      @Override
      public final void onChanged(AppResource<Boolean> resource) {
         // Stays null if the profile has not been loaded yet, and the success message is then
         // formatted with null.
         String mainPhoneNumber = null;

         if (resource != null && resource.getStatus() == NetworkStatus.SUCCESS) {
            Boolean b0 = resource.getData();
            // A success with null data is ignored.
            if (b0 != null) {
               DialogHelper.hideDialog(PortOutFragment.this);
               // true shows the request-success message with the main number; false shows the
               // default error.
               if (b0) {
                  PortOutFragment i1 = PortOutFragment.this;
                  PortOutViewModel model = PortOutFragment.getViewModel(i1);
                  if (model != null) {
                     Profile profile = model.getProfile();
                     if (profile != null) {
                        String result = profile.getMainNumber();
                        if (result != null) {
                           mainPhoneNumber = PhoneFormatter.formatPhoneNumber(result);
                        }
                     }
                  }
                  String s = i1.getString(R.string.port_out_request_success_message, new Object[]{mainPhoneNumber});
                  // The success text is shown through the same helper that the error paths use.
                  DialogHelper.showErrorDialog(PortOutFragment.this, s);
               } else {
                  PortOutFragment.this.showDefaultError();
               }
            }
         } else if (resource != null && resource.getStatus() == NetworkStatus.LOADING_FROM_NETWORK) {
            DialogHelper.showDialog(PortOutFragment.this);
         } else if (resource != null && resource.getStatus() == NetworkStatus.ERROR) {
            DialogHelper.hideDialog(PortOutFragment.this);
            Throwable throwable = resource.getException();
            if (throwable != null) {
               // A non-empty message taken from the exception is shown as it is. An empty or null
               // message, or a missing exception, leads to the default error.
               CharSequence result = AppResponseCheckerKt.isNoDataMessageException(throwable);
               if (result != null && result.length() > 0) {
                  PortOutFragment object02 = PortOutFragment.this;
                  Throwable exception = resource.getException();
                  String t0;
                  if (exception != null) {
                     t0 = AppResponseCheckerKt.isNoDataMessageException(exception);
                  } else {
                     t0 = null;
                  }
                  DialogHelper.showErrorDialog(object02, t0);
               } else {
                  PortOutFragment.this.showDefaultError();
               }
            } else {
               PortOutFragment.this.showDefaultError();
            }

            // Runs after either dialog on every error, with the screen's container and the
            // exception, which may be null.
            ErrorHandler.handle((LinearLayout) PortOutFragment.this.findCachedView(ViewIds.port_out_container), resource.getException());
         }

      }
   };

   /**
    * Same flow as authenObserver, for the cancel result; only the success message string differs.
    */
   private final Observer<AppResource<Boolean>> cancelObserver = new Observer<AppResource<Boolean>>() {
      @Override
      public final void onChanged(AppResource<Boolean> resource) {
         String faker = null;

         if (resource != null && resource.getStatus() == NetworkStatus.SUCCESS) {
            Boolean b0 = resource.getData();
            if (b0 != null) {
               DialogHelper.hideDialog(PortOutFragment.this);
               if (b0) {
                  PortOutFragment f0 = PortOutFragment.this;
                  PortOutViewModel model = PortOutFragment.getViewModel(f0);
                  if (model != null) {
                     Profile profile = model.getProfile();
                     if (profile != null) {
                        String result = profile.getMainNumber();
                        if (result != null) {
                           faker = PhoneFormatter.formatPhoneNumber(result);
                        }
                     }
                  }
                  String s = f0.getString(R.string.port_out_cancel_success_message, new Object[]{faker});
                  DialogHelper.showErrorDialog(PortOutFragment.this, s);
               } else {
                  PortOutFragment.this.showDefaultError();
               }
            }
         } else if (resource != null && resource.getStatus() == NetworkStatus.LOADING_FROM_NETWORK) {
            DialogHelper.showDialog(PortOutFragment.this);
         } else if (resource != null && resource.getStatus() == NetworkStatus.ERROR) {
            DialogHelper.hideDialog(PortOutFragment.this);
            Throwable object1 = resource.getException();
            if (object1 != null) {
               CharSequence result = AppResponseCheckerKt.isNoDataMessageException(object1);
               if (result != null && result.length() > 0) {
                  PortOutFragment object02 = PortOutFragment.this;
                  Throwable throwable = resource.getException();
                  String message;
                  if (throwable != null) {
                     message = AppResponseCheckerKt.isNoDataMessageException(throwable);
                  } else {
                     message = null;
                  }
                  DialogHelper.showErrorDialog(object02, message);
               } else {
                  PortOutFragment.this.showDefaultError();
               }
            } else {
               PortOutFragment.this.showDefaultError();
            }

            ErrorHandler.handle((LinearLayout) PortOutFragment.this.findCachedView(ViewIds.port_out_container), resource.getException());
         }

      }
   };

   /**
    * Stores a loaded profile in the view model for the success messages; this stream shows no
    * loading dialog.
    */
   private final Observer<AppResource<Profile>> profileObserver = new Observer<AppResource<Profile>>() {
      @Override
      public final void onChanged(AppResource<Profile> resource) {
         if (resource != null && resource.getStatus() == NetworkStatus.SUCCESS) {
            Profile object = resource.getData();
            if (object != null) {
               PortOutViewModel model = PortOutFragment.getViewModel(PortOutFragment.this);
               if (model != null) {
                  model.setProfile(object);
               }
            }
         } else if ((resource == null || resource.getStatus() != NetworkStatus.LOADING_FROM_DATABASE) && (resource == null || resource.getStatus() != NetworkStatus.LOADING_FROM_NETWORK) && resource != null && resource.getStatus() == NetworkStatus.ERROR) {
            Throwable object1 = resource.getException();
            if (object1 != null) {
               CharSequence result = AppResponseCheckerKt.isNoDataMessageException(object1);
               if (result != null && result.length() > 0) {
                  PortOutFragment object02 = PortOutFragment.this;
                  Throwable throwable = resource.getException();
                  String message;
                  if (throwable != null) {
                     message = AppResponseCheckerKt.isNoDataMessageException(throwable);
                  } else {
                     message = null;
                  }
                  DialogHelper.showErrorDialog(object02, message);
               } else {
                  PortOutFragment.this.showDefaultError();
               }
            } else {
               PortOutFragment.this.showDefaultError();
            }

            ErrorHandler.handle((LinearLayout) PortOutFragment.this.findCachedView(ViewIds.port_out_container), resource.getException());
         }

      }
   };
   /**
    * Views cached by id for the current view hierarchy; emptied in onDestroyView.
    */
   private HashMap viewsById;

   /**
    * Static accessor that the anonymous observers and click listeners use to reach the private
    * viewModel field.
    */
   public static final PortOutViewModel getViewModel(PortOutFragment fragment) {
      return fragment.viewModel;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // The cached views belong to the destroyed hierarchy. Clearing them makes the next lookups
      // search the new view.
      this.clearViewCache();
   }

   /**
    * Returns null without caching anything while the fragment has no view. Otherwise each lookup
    * result is cached by id.
    */
   public View findCachedView(int from) {

      if (this.viewsById == null) {
         this.viewsById = new HashMap<>();
      }

      View floater = (View) this.viewsById.get(from);
      if (floater == null) {
         View floaters = this.getView();
         if (floaters == null) {
            return null;
         }

         floater = floaters.findViewById(from);
         this.viewsById.put(from, floater);
      }

      return floater;
   }

   @Override
   public void clearViewCache() {
      HashMap cache = this.viewsById;
      if (cache != null) {
         cache.clear();
      }

   }

   /**
    * Depends on viewModel having already been set by onSetup; if it is still null, the profile is
    * never requested.
    */
   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      PortOutViewModel model = this.viewModel;
      if (model != null) {
         model.loadProfile();
      }

   }

   @Override
   public int getLayoutId() {
      return R.layout.fragment_portout;
   }

   /**
    * Each button forwards to the view model, and the result arrives through the observers attached
    * in onSetup.
    */
   @Override
   public void onViewCreated(Bundle savedInstanceState) {
      super.onViewCreated(savedInstanceState);
      ((AppButton) this.findCachedView(ViewIds.port_out_bt_authen)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View v) {
            PortOutViewModel blarlThemed = PortOutFragment.getViewModel(PortOutFragment.this);
            if (blarlThemed != null) {
               blarlThemed.triggerAuthen();
            }
         }
      });
      ((AppButton) this.findCachedView(ViewIds.port_out_bt_revoke)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View v) {
            PortOutViewModel t1 = PortOutFragment.getViewModel(PortOutFragment.this);
            if (t1 != null) {
               t1.triggerRevoke();
            }
         }
      });
   }

   @Override
   public void onSetup(Bundle savedInstanceState) {
      super.onSetup(savedInstanceState);
      // This is the base class getViewModel overload that takes a class, not the static accessor
      // of the same name.
      PortOutViewModel model = this.getViewModel(PortOutViewModel.class);
      if (model != null) {
         LiveDataHolder<PrimaryConfig, AppResource<Boolean>> authenStream = model.getAuthenStream();
         // Each stream passes through mapWithLoginErrors before its observer is attached, with the
         // fragment as the lifecycle owner.
         this.mapWithLoginErrors(authenStream);
         authenStream.observe(this, this.authenObserver);
         LiveDataHolder<PrimaryConfig, AppResource<Boolean>> revokeStream = model.getRevokeStream();
         this.mapWithLoginErrors(revokeStream);
         revokeStream.observe(this, this.cancelObserver);
         LiveDataHolder<ProfileInfoRequest, AppResource<Profile>> profileStream = model.getProfileStream();
         this.mapWithLoginErrors(profileStream);
         profileStream.observe(this, this.profileObserver);
      } else {
         model = null;
      }

      // Assigned after the observers are attached; until then the null checks skip any work that
      // needs it.
      this.viewModel = model;
   }

   public static final class Factory {
      private Factory() {
      }

      /**
       * Creates the fragment with an empty arguments bundle.
       */
      public final PortOutFragment newInstance() {
         PortOutFragment fragment = new PortOutFragment();
         Bundle bundle = new Bundle();
         fragment.setArguments(bundle);

         return fragment;
      }
   }

   /**
    * PortOutActivity uses this to create the port-out screen.
    */
   public static final Factory factory = new Factory();
}
