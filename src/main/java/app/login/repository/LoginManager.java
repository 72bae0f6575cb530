/*
 * Runs login, token login, logout and profile refresh through four LiveDataHolder fields. Each
 * holder is given a switchMap function from a trigger object to a repository call's LiveData. The
 * public actions only wrap their arguments in trigger objects and push them with trigger().
 * Observers read the results through the get...Stream accessors. initialize is separate: it sets
 * up GCMDriver, clears the image disk cache off the calling thread and clears ProfileRepository.
 */
package app.login.repository;

import android.content.Context;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.module.login.model.Login;
import com.braravia.common.module.login.model.Logout;
import com.braravia.common.module.login.network.model.request.LogoutBody;
import com.braravia.common.module.profile.model.AllData;

import app.ratelimit.alltab.AllTabRepository;
import app.base.BasePlainViewModel;
import app.common.JwtToken;
import app.data.gcm.GCMDriver;
import reactive.livedata.trigger.LiveDataHolder;
import app.glide.GlideAppKt;
import app.login.api.LoginRepository;
import app.module.login.trigger.LoginTrigger;
import app.module.login.trigger.LogoutTrigger;
import app.module.login.trigger.MsisdnTrigger;
import app.profile.ProfileRepository;
import app.resources.PantryUrl;
import app.settings.ProfileTrigger;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

public final class LoginManager extends BasePlainViewModel {

	private  LoginRepository apiRepository;

	private final LiveDataHolder<ProfileTrigger, AppResource<AllData>> profileTrigger;

	private final LiveDataHolder<LoginTrigger, AppResource<Login>> loginTrigger;

	private final LiveDataHolder<MsisdnTrigger, AppResource<Login>> tokenLoginTrigger;

	private final LiveDataHolder<LogoutTrigger, AppResource<Logout>> logoutTrigger;


	public LoginManager() {
		apiRepository = LoginRepository.companion.getInstance();
		// Profile data comes from AllTabRepository, not from the login repository held in
		// apiRepository.
		profileTrigger =(LiveDataHolder<ProfileTrigger,
					AppResource<AllData>>) new LiveDataHolder<ProfileTrigger, AppResource<AllData>>().
					switchMap(trigger->{
					AllTabRepository repo = AllTabRepository.Companion.getInstance();
					return repo.getAllResource(trigger);
				});
		loginTrigger = new LiveDataHolder<LoginTrigger,
				AppResource<Login>>().switchMap(trigger->{
					// These lambdas look up the LoginRepository singleton at each trigger instead
					// of using the apiRepository field.
					LoginRepository loginRepo = LoginRepository.companion.getInstance();
					return loginRepo.fetchLogin(trigger);
				});
		tokenLoginTrigger = new LiveDataHolder<MsisdnTrigger,
				AppResource<Login>>().switchMap(trigger->{
					LoginRepository repo = LoginRepository.companion.getInstance();
					return repo.fetchLoginMsisdn(trigger);
				});
		logoutTrigger = new LiveDataHolder<LogoutTrigger,
				AppResource<Logout>>().switchMap(trigger->{
					LoginRepository repo = LoginRepository.companion.getInstance();
					return repo.fetchLogout(trigger);
				});
	}

	// Uses true for flag when bit 0 of mask is set.
	public static void refreshProfileDefault(LoginManager instance, boolean flag, String value, int mask, Object marker)
	{
		if ((mask & 1) != 0) {
			flag = true;
		}
		// Example: mask 1 with flag false refreshes with flag true; mask 2 keeps the caller's flag
		// because bit 0 is clear.
		instance.refreshProfile(flag,value);
	}

	public final void initialize(Context context)
	{
		GCMDriver driver = GCMDriver.getInstance();
		driver.init(context);
		// The cache clear is subscribed on Schedulers.io() and not awaited, so initialize goes on
		// to clear the profile repository before it finishes.
		Completable.fromAction(() -> GlideAppKt.with(context).clearDiskCache()).subscribeOn(Schedulers.io()).subscribe();
		ProfileRepository profileRepo =
				ProfileRepository.companion.getInstance();
		profileRepo.clearAll();
	}

	public final void loginWithToken(String token)
	{
		// The raw token is wrapped in an MsisdnTrigger and handled by fetchLoginMsisdn.
		tokenLoginTrigger.trigger(new MsisdnTrigger(token));
	}

	public final void login(JwtToken jwt, String msisdn) {
		loginTrigger.trigger(new LoginTrigger(jwt,msisdn));
	}

	public final void refreshProfile(boolean flag, String value)
	{
		// The first ProfileTrigger argument is always true here; only the second and third come
		// from the caller.
		profileTrigger.trigger(new ProfileTrigger(true,flag,value));
	}

	public final LiveDataHolder<ProfileTrigger, AppResource<AllData>> getProfileStream()
	{
		return profileTrigger;
	}

	public final LiveDataHolder<LoginTrigger, AppResource<Login>> getLoginStream()
	{
		return loginTrigger;
	}

	public final LiveDataHolder<LogoutTrigger, AppResource<Logout>> getLogoutStream()
	{
		return logoutTrigger;
	}

	public final LiveDataHolder<MsisdnTrigger, AppResource<Login>> getTokenLoginStream()
	{
		return tokenLoginTrigger;
	}

	public final void logout() {
		LiveDataHolder<LogoutTrigger, AppResource<Logout>> logoutStream = logoutTrigger;
		String clientId = PantryUrl.INSTANCE.getClientId();
		String phoneNumber = apiRepository.getPhoneNumber();
		// A null phone number or token is replaced with an empty string, so the LogoutBody never
		// carries null for either; the client id is passed as returned.
		String phone = phoneNumber != null ? phoneNumber : "";
		String token = apiRepository.getToken();
		if (token == null) { token = ""; }
		logoutStream.trigger(new LogoutTrigger(new LogoutBody(clientId, phone, token)));
	}

}
