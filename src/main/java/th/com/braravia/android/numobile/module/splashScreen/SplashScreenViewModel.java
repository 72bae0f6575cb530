/*
 * Declares a view model that adds nothing to BaseBusViewModel.
 */
package th.com.braravia.android.numobile.module.splashScreen;

import app.bus.base.BaseBusViewModel;

public final class SplashScreenViewModel extends BaseBusViewModel {
}
