/*
 * Adds logout handling to a LocalizedActivity. onSetup fetches a LoginManager, observes its logout
 * stream with this activity as lifecycle owner, and keeps the manager in loginViewModel. Each
 * logout result is routed by status either to performLogout, which posts an EmptyHolder on RxBus
 * and reinitializes the manager, or to a dialog. requireLogin routes its dialog callback through
 * the stored manager, and mapWithLoginErrors attaches a rate-limit mapper to a LiveData holder.
 */
package app.base.ui.logout;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import app.base.ui.localized.LocalizedActivity;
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

public abstract class LogoutAwareActivity extends LocalizedActivity
    implements AuthGuard {

  /**
   * Null until onSetup runs; getLoginViewModel, performLogout and the requireLogin callback all
   * read it.
   */
  public LoginManager loginViewModel;

  @Override
  public void onSetup(Bundle savedInstanceState) {
    super.onSetup(savedInstanceState);
    LoginManager loginRepository = getViewModel(LoginManager.class);
    // logoutObserver is a field initializer, so it already exists when onSetup runs; observing
    // with this as owner ties delivery to the activity's lifecycle.
    loginRepository.getLogoutStream().observe(this, logoutObserver);
    loginViewModel = loginRepository;
  }

  private final Observer<AppResource<Logout>> logoutObserver = new Observer<AppResource<Logout>>() {
    @Override
    public final void onChanged(AppResource<Logout> resource) {
      // A null value is ignored, an error status takes the same performLogout path as success, and
      // any other status does nothing.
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
          DialogHelper.showActivityDialog(LogoutAwareActivity.this);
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
    loginViewModel.initialize(this);
  }

  public void showLoginDialog() {
    DialogManager.showUnavailableDialog(DialogManager.instance, getSupportFragmentManager(), null, null, 6, null);
  }

  public final <T> MappedLiveDataHolder<AppResource<T>, AppResource<T>> mapWithLoginErrors(LiveDataHolder<?, AppResource<T>> holder) {
    RateLimitResourceMapper<T> rateLimitResourceMapper = new RateLimitResourceMapper<>(this);
    TriggerTransformations.map(holder, rateLimitResourceMapper);
    return (MappedLiveDataHolder<AppResource<T>, AppResource<T>>) holder;
  }

  @Override
  public void requireLogin() {
    DialogHelper.showActivitySessionExpiredDialog(this, new ViewRestoreCallback() {
      @Override
      public void onViewRestored(View view, Bundle bundle) {
        getLoginViewModel().logout();
      }
    });
  }
}
