/*
 * Profile screen that shows the user's name, phone number and picture, along with a language
 * switch and menu entries that post navigation events to the activity-scoped MainViewModel.
 * onSetup gets both view models, passes the profile stream through mapWithLoginErrors and observes
 * it. refreshContent subscribes to MainViewModel and requests the profile. On SUCCESS the profile
 * is stored in MainViewModel and bound to the views; on ERROR a dialog or the default error is
 * shown and ErrorHandler is notified. Views come from an id-keyed cache that onDestroyView clears.
 */
package app.profile2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.base.BaseResumeFragment;
import app.base.ui.localized.LocalizedFragment;
import app.bus.base.BusViewModelHost;
import app.common.FileUtils;
import app.common.ImageLoader;
import app.common.PhoneFormatter;
import app.dialog.DialogHelper;
import app.settings.ProfileInfoRequest;
import reactive.livedata.trigger.LiveDataHolder;

import com.braravia.common.base.repository.base.model.AppResource;
import com.braravia.common.base.repository.base.network.checker.AppResponseCheckerKt;
import com.braravia.common.module.profile.model.Profile;
import com.braravia.common.widgets.AppMenuView;
import com.braravia.common.widgets.AppSwitch;
import com.braravia.common.widgets.AppTextView;
import com.braravia.nextwork.engine.model.NetworkStatus;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.error.ErrorHandler;
import com.thekhaeng.pushdownanim.PushDownAnim;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

import th.co.braravia.android.numobile.R;
import th.co.braravia.android.numobile.ViewIds;
import th.com.braravia.android.numobile.main.MainViewModel;
import th.com.braravia.android.numobile.main.model.OpenHistory;
import th.com.braravia.android.numobile.main.model.OpenProfile;
import th.com.braravia.android.numobile.main.model.RequestLogout;
import th.com.braravia.android.numobile.main.model.RequestToken;
import th.com.braravia.android.numobile.main.model.OpenYourPackage;

public final class ProfileFragment extends BaseResumeFragment {

    private ProfileViewModel viewModel;

    private MainViewModel mainViewModel;

    /**
     * Id-to-View cache filled by getCachedView and emptied in onDestroyView.
     */
    private HashMap viewCache;

    /** Event */

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super so that later lookups re-query the new view hierarchy.
        clearViewCache();
    }

    @Override
    public void refreshContent() {
        super.refreshContent();

        BusViewModelHost mainViewModel = this.mainViewModel;
        if (mainViewModel != null) {
            mainViewModel.subscribe(this, profileObserver);
        }

        // Bit 1 of the mask makes the helper pass false for includesSubs, whatever the boolean
        // argument is.
        ProfileViewModel.requestProfile$default(this.viewModel, false, 1, null);
    }

    /** Internal */

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public boolean hasToolbar() {
        // Tells the base fragment that this screen has no toolbar.
        return false;
    }

    /** Init */

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sliding;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        AppSwitch swLanguage = (AppSwitch) getCachedView(ViewIds.sw_language);
        // Checked means English. The state is set before the listener is attached, so this initial
        // setChecked does not trigger a language change.
        swLanguage.setChecked("en".equals(getLanguage()));
        AppCompatImageView imgProfile = (AppCompatImageView) getCachedView(ViewIds.img_profile);
        // A placeholder is shown until showProfile loads the real picture.
        ImageLoader.showPlaceholder(imgProfile);
        ((AppSwitch) getCachedView(ViewIds.sw_language)).setOnCheckedChangeListener(createLanguageSwitchListener());
        ((AppMenuView) getCachedView(ViewIds.menu_your_package)).setOnClickListener(createMenuClickListener());
        ((AppMenuView) getCachedView(ViewIds.menu_1)).setOnClickListener(createMenuClickListener());
        ((AppMenuView) getCachedView(ViewIds.menu_2)).setOnClickListener(createMenuClickListener());
        ((AppMenuView) getCachedView(ViewIds.menu_wifi)).setOnClickListener(createMenuClickListener());
        // The profile image gets its click listener through PushDownAnim, so a tap on it reaches
        // the menu listener and posts OpenProfile.
        PushDownAnim clickEffect = PushDownAnim.setPushDownAnimTo((AppCompatImageView) getCachedView(ViewIds.img_profile));
        clickEffect.setScale(1, 2.0f);
        clickEffect.setOnClickListener(createMenuClickListener());
    }

    @Override
    public void onSetup(Bundle savedInstanceState) {
        super.onSetup(savedInstanceState);
        // Must be set before the profile observer or the menu listener run, because both read it
        // through the accessor.
        this.mainViewModel = getActivityViewModel(MainViewModel.class);
        ProfileViewModel vm = getViewModel(ProfileViewModel.class);
        LiveDataHolder<ProfileInfoRequest, AppResource<Profile>> profileStream = vm.getProfileStream();
        mapWithLoginErrors(profileStream);
        // The observer is tied to this fragment's lifecycle.
        profileStream.observe(this, createProfileObserver());
        // Stored after observing; refreshContent later uses it to request the profile.
        this.viewModel = vm;
    }

    /** UI */

    @SuppressLint("SetTextI18n")
    private void showProfile(Profile profile) {
        AppTextView tvName = (AppTextView) getCachedView(ViewIds.tv_name);
        // First and last name are joined with one space and then formatted for the current
        // language.
        tvName.setText(PhoneFormatter.formatName(profile.getFirstName() + ' ' + profile.getLastName(), getLanguage()));
        AppTextView tvPhoneNumber = (AppTextView) getCachedView(ViewIds.tv_phone_number);
        tvPhoneNumber.setText(PhoneFormatter.formatPhoneNumber(profile.getMainNumber()));
        AppCompatImageView imgProfile = (AppCompatImageView) getCachedView(ViewIds.img_profile);
        Context context = getContext();
        // Without a context, a null path is passed to the image loader.
        ImageLoader.loadImage(imgProfile, context != null ? FileUtils.getProfileImagePath(context, profile.getMainNumber()) : null, null, 2, null);
    }

    public View getCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // On a miss the view is looked up under the root and cached, including a null result; with
        // no root view it returns null.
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

    /** Listener */

    private View.OnClickListener createMenuClickListener() {
        return new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BusViewModelHost host;
                Object event;
                // Views are checked in order: your_package opens the package, img_profile the
                // profile, menu_1 the history, menu_2 logs out and menu_wifi requests a token. Any
                // other view, or a missing main view model, posts nothing.
                if (Objects.equals(view, (AppMenuView) getCachedView(ViewIds.menu_your_package))) {
                    host = access$getMainViewModel$p(ProfileFragment.this);
                    if (host == null) {
                        return;
                    }
                    event = new OpenYourPackage();
                } else if (Objects.equals(view, (AppCompatImageView) getCachedView(ViewIds.img_profile))) {
                    host = access$getMainViewModel$p(ProfileFragment.this);
                    if (host == null) {
                        return;
                    }
                    event = new OpenProfile();
                } else if (Objects.equals(view, (AppMenuView) getCachedView(ViewIds.menu_1))) {
                    host = access$getMainViewModel$p(ProfileFragment.this);
                    if (host == null) {
                        return;
                    }
                    event = new OpenHistory();
                } else if (Objects.equals(view, (AppMenuView) getCachedView(ViewIds.menu_2))) {
                    host = access$getMainViewModel$p(ProfileFragment.this);
                    if (host == null) {
                        return;
                    }
                    event = new RequestLogout();
                } else {
                    if (!Objects.equals(view, (AppMenuView) getCachedView(ViewIds.menu_wifi))) {
                        return;
                    }
                    host = access$getMainViewModel$p(ProfileFragment.this);
                    if (host == null) {
                        return;
                    }
                    event = new RequestToken();
                }
                // Exactly one event is posted per matched click.
                host.post(event);
            }
        };
    }

    /**
     * Returns the language switch listener.
     */
    private CompoundButton.OnCheckedChangeListener createLanguageSwitchListener() {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton button, final boolean isChecked) {
                // Switch the language after a short delay so the switch animation can finish
                Observable.timer(200L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new io.reactivex.functions.Function() {
                    public final void applyLanguage(Long tick) {
                        LocalizedFragment fragment;
                        String language;
                        // A checked switch selects "en"; otherwise "th".
                        if (isChecked) {
                            fragment = ProfileFragment.this;
                            language = "en";
                        } else {
                            fragment = ProfileFragment.this;
                            language = "th";
                        }
                        fragment.setLanguage(language);
                    }

                    @Override
                    public Object apply(Object o) {
                        applyLanguage((Long) o);
                        // Returns Unit because map must produce a value.
                        return Unit.INSTANCE;
                    }
                }).subscribe();
            }
        };
    }

    private Observer<AppResource<Profile>> createProfileObserver() {
        return new Observer<AppResource<Profile>>() {
            @Override
            public final void onChanged(AppResource<Profile> resource) {
                // Only a non-null SUCCESS resource that carries data is stored and bound; null
                // resources and both loading states do nothing.
                if (resource != null && resource.getStatus() == NetworkStatus.SUCCESS) {
                    Profile data = resource.getData();
                    if (data != null) {
                        MainViewModel mainViewModel = access$getMainViewModel$p(ProfileFragment.this);
                        if (mainViewModel != null) {
                            mainViewModel.setProfile(data);
                        }
                        access$bindProfile(ProfileFragment.this, data);
                    }
                } else if ((resource == null || resource.getStatus() != NetworkStatus.LOADING_FROM_DATABASE)
                        && (resource == null || resource.getStatus() != NetworkStatus.LOADING_FROM_NETWORK) && resource != null
                        && resource.getStatus() == NetworkStatus.ERROR) {
                    resource.getException();
                    resource.getException();
                    Throwable exception = resource.getException();
                    if (exception != null) {
                        // A non-empty no-data message is shown in an error dialog; a null or empty
                        // one, or a null exception, falls back to showDefaultError.
                        CharSequence noDataMessage = AppResponseCheckerKt.isNoDataMessageException(exception);
                        if (noDataMessage != null && noDataMessage.length() > 0) {
                            Throwable currentException = resource.getException();
                            String message;
                            if (currentException != null) {
                                message = AppResponseCheckerKt.isNoDataMessageException(currentException);
                            } else {
                                message = null;
                            }
                            DialogHelper.showErrorDialog(ProfileFragment.this, message);
                        } else {
                            showDefaultError();
                        }
                    } else {
                        showDefaultError();
                    }
                    // Runs for every ERROR, whichever dialog branch ran, with the sliding
                    // container and an exception that may be null.
                    ErrorHandler.handle((ConstraintLayout) getCachedView(ViewIds.sliding_container),
                            resource.getException());
                }
            }
        };
    }

    /** Profile */

    private final Observer<Object> profileObserver = new Observer<Object>() {
        @Override
        public final void onChanged(Object value) {
        }
    };

    /** New instance */

    public static final Factory factory = new Factory(null);

    /** Inner */

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final ProfileFragment newInstance() {
            ProfileFragment fragment = new ProfileFragment();
            // An empty Bundle keeps getArguments non-null.
            fragment.setArguments(new Bundle());
            return fragment;
        }
    }

    /**
     * Static bridge that lets the inner observer call the private showProfile.
     */
    public static final void access$bindProfile(ProfileFragment $this, Profile receiver) {
        $this.showProfile(receiver);
    }

    /**
     * Static read of the private mainViewModel for the inner listeners; it can return null.
     */
    public static final MainViewModel access$getMainViewModel$p(ProfileFragment $this) {
        return $this.mainViewModel;
    }
}
