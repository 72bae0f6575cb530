/*
 * Adds logout handling to a LocalizedFragment. onSetup fetches a LoginManager, observes its logout
 * stream with the fragment as lifecycle owner, and stores the manager in loginViewModel. Logout
 * results are routed by status either to performLogout, which posts an EmptyHolder on RxBus and
 * reinitializes the manager with the fragment's context, or to a dialog. requireLogin and
 * showLoginDialog open dialogs, and mapWithLoginErrors attaches a rate-limit mapper to a LiveData
 * holder.
 */
package app.base.ui.logout;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import app.base.ui.localized.LocalizedFragment;
import app.dialog.DialogHelper;
import app.dialog.DialogManager;
import app.view.callbacks.ViewRestoreCallback;
import app.mapper.RateLimitResourceMapper;
import app.login.repository.LoginManager;
import app.util.EmptyHolder;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.login.model.Logout;
import com.braravia.library.base.mvvm.layer2ViewModel.bus.rx.RxBus;
import com.braravia.nextwork.engine.model.NetworkStatus;

import reactive.livedata.transformations.TriggerTransformations;
import reactive.livedata.trigger.LiveDataHolder;
import reactive.livedata.trigger.MappedLiveDataHolder;

public abstract class LogoutAwareFragment extends LocalizedFragment
    implements AuthGuard {

  /**
   * Null until onSetup; performLogout, getLoginViewModel and the requireLogin callback depend on
   * it.
   */
  public LoginManager loginViewModel;

  @Override
  public void onSetup(Bundle savedInstanceState) {
    super.onSetup(savedInstanceState);
    LoginManager loginRepository = getViewModel(LoginManager.class);
    loginRepository.getLogoutStream().observe(this, logoutObserver);
    loginViewModel = loginRepository;
  }

  @Override
  public void onDestroyView() {
    // super.onDestroyView() runs LocalizedFragment.onDestroyView(), which also calls clearViewCache.
    super.onDestroyView();
    clearViewCache();
  }

  private final Observer<AppResource<Logout>> logoutObserver = new Observer<AppResource<Logout>>() {
    @Override
    public final void onChanged(AppResource<Logout> resource) {
      // Null results are skipped, error and success both go through performLogout, and any other
      // status is ignored.
      if (resource == null) {
        return;
      }
      // 10 and 20 log out, 40 shows the dialog instead
      switch (resource.getStatus()) {
        case NetworkStatus.SUCCESS:
        case NetworkStatus.ERROR:
          performLogout();
          break;
        case NetworkStatus.LOADING_FROM_NETWORK:
          DialogHelper.showDialog(LogoutAwareFragment.this);
          break;
        default:
          break;
      }
    }
  };

  public final LoginManager getLoginViewModel() {
    return loginViewModel;
  }

  private final void performLogout() {
    RxBus.INSTANCE.post(new EmptyHolder());
    Context it = getContext();
    // getContext is null once the fragment is detached; the bus post still happens, but the
    // manager is then not reinitialized.
    if (it != null) {
      loginViewModel.initialize(it);
    }
  }

  public void showLoginDialog() {
    // Using the child fragment manager makes this fragment, not its host activity, the owner of
    // the dialog.
    DialogManager.showUnavailableDialog(DialogManager.instance, getChildFragmentManager(), null, null, 6, null);
  }

  public final <T> MappedLiveDataHolder<AppResource<T>, AppResource<T>> mapWithLoginErrors(LiveDataHolder<?, AppResource<T>> holder) {
    RateLimitResourceMapper<T> rateLimitResourceMapper = new RateLimitResourceMapper<>(this);
    TriggerTransformations.map(holder, rateLimitResourceMapper);
    // Returns the same holder object that was passed in, cast to the mapped type.
    return (MappedLiveDataHolder<AppResource<T>, AppResource<T>>) holder;
  }

  @Override
  public void requireLogin() {
    DialogHelper.showDialogWithCallback(this, new ViewRestoreCallback() {
      @Override
      public void onViewRestored(View view, Bundle bundle) {
        getLoginViewModel().logout();
      }
    });
  }
}
